package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.BaseFluent;

/**
 * PrometheusMetricsConfig has no fields, so there is nothing to hold or copy.
 */
public class PrometheusMetricsConfigFluent<A extends PrometheusMetricsConfigFluent<A>> extends BaseFluent<A> {
    public PrometheusMetricsConfigFluent() {
    }

    protected void copyInstance(PrometheusMetricsConfig instance) {
    }
}
