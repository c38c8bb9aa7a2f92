/*
 * Builder for PrometheusMetricsConfig that directs its state into a chosen fluent, like the other
 * builders. The constructors without an instance seed that fluent from a newly created default
 * config rather than leaving it empty.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class PrometheusMetricsConfigBuilder extends PrometheusMetricsConfigFluent<PrometheusMetricsConfigBuilder> implements VisitableBuilder<PrometheusMetricsConfig, PrometheusMetricsConfigBuilder> {
    public PrometheusMetricsConfigBuilder() {
        this(new PrometheusMetricsConfig());
    }

    public PrometheusMetricsConfigBuilder(PrometheusMetricsConfigFluent<?> fluent) {
        this(fluent, new PrometheusMetricsConfig());
    }

    public PrometheusMetricsConfigBuilder(PrometheusMetricsConfig instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public PrometheusMetricsConfigBuilder(PrometheusMetricsConfigFluent<?> fluent, PrometheusMetricsConfig instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    PrometheusMetricsConfigFluent<?> fluent;

    /**
     * Each call returns a new default-constructed config, so repeated builds never share an
     * object.
     */
    public PrometheusMetricsConfig build() {
        return new PrometheusMetricsConfig();
    }
}
