package io.dalvalia.proxy.config.admin;

/**
 * Turns on the Prometheus metrics endpoint. It has no settings of its own.
 */
public record PrometheusMetricsConfig() {
}
