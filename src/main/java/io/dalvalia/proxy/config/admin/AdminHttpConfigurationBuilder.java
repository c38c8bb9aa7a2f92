/*
 * Builds AdminHttpConfiguration values from host, port and endpoints held either in this builder's
 * own fluent state or in another fluent object it delegates to.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class AdminHttpConfigurationBuilder extends AdminHttpConfigurationFluent<AdminHttpConfigurationBuilder> implements VisitableBuilder<AdminHttpConfiguration, AdminHttpConfigurationBuilder> {
    /**
     * Source that build() reads; this builder itself unless another fluent is passed in.
     */
    AdminHttpConfigurationFluent<?> fluent;

    public AdminHttpConfigurationBuilder() {
        this.fluent = this;
    }

    public AdminHttpConfigurationBuilder(AdminHttpConfigurationFluent<?> fluent) {
        this.fluent = fluent;
    }

    public AdminHttpConfigurationBuilder(AdminHttpConfigurationFluent<?> fluent, AdminHttpConfiguration instance) {
        this.fluent = fluent;
        // The instance is copied into the given fluent, not into this builder.
        fluent.copyInstance(instance);
    }

    public AdminHttpConfigurationBuilder(AdminHttpConfiguration instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    @Override
    public AdminHttpConfiguration build() {
        // Endpoints are built freshly on each call.
        return new AdminHttpConfiguration(fluent.getHost(), fluent.getPort(), fluent.buildEndpoints());
    }
}
