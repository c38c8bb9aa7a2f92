/*
 * Builds an EndpointsConfiguration from the state held in a fluent object, which is either this
 * builder or an outer fluent passed in. Constructors that take an instance first copy its
 * prometheus part into that fluent, and build() reads the part back through buildPrometheus().
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class EndpointsConfigurationBuilder extends EndpointsConfigurationFluent<EndpointsConfigurationBuilder> implements VisitableBuilder<EndpointsConfiguration, EndpointsConfigurationBuilder> {
    public EndpointsConfigurationBuilder() {
        this.fluent = this;
    }

    public EndpointsConfigurationBuilder(EndpointsConfigurationFluent<?> fluent) {
        this.fluent = fluent;
    }

    public EndpointsConfigurationBuilder(EndpointsConfiguration instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public EndpointsConfigurationBuilder(EndpointsConfigurationFluent<?> fluent, EndpointsConfiguration instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    /**
     * build() reads only from this object, so when it points at an outer fluent, values set on
     * this builder's own inherited fields are not seen.
     */
    EndpointsConfigurationFluent<?> fluent;

    public EndpointsConfiguration build() {
        return new EndpointsConfiguration(fluent.buildPrometheus());
    }
}
