package io.dalvalia.proxy.config.admin;

/**
 * A null prometheus leaves the Prometheus metrics endpoint off.
 */
public record EndpointsConfiguration(PrometheusMetricsConfig prometheus) {
}
