/*
 * Builds a ManagementConfiguration from a fluent holding the bind address, port and endpoints; the
 * fluent is either this builder or an outer one passed in. Constructors that take an instance copy
 * its values into that fluent first. build() passes the three values in that order, and the
 * endpoints part is built anew on each call.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class ManagementConfigurationBuilder extends ManagementConfigurationFluent<ManagementConfigurationBuilder> implements VisitableBuilder<ManagementConfiguration, ManagementConfigurationBuilder> {
    public ManagementConfigurationBuilder() {
        this.fluent = this;
    }

    public ManagementConfigurationBuilder(ManagementConfigurationFluent<?> fluent) {
        this.fluent = fluent;
    }

    public ManagementConfigurationBuilder(ManagementConfiguration instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public ManagementConfigurationBuilder(ManagementConfigurationFluent<?> fluent, ManagementConfiguration instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    ManagementConfigurationFluent<?> fluent;

    public ManagementConfiguration build() {
        return new ManagementConfiguration(fluent.getBindAddress(), fluent.getPort(), fluent.buildEndpoints());
    }
}
