/*
 * Checks that the endpoint, management and admin HTTP builders produce the expected records and
 * that equal builders are equal and hash alike. It also checks that a Prometheus setting set to
 * null is neither built nor visited.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.TypedVisitor;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class AdminBuildersTest {

    private static final EndpointsConfiguration PROMETHEUS_ON = new EndpointsConfiguration(new PrometheusMetricsConfig());

    @Test
    void buildsEndpointsWithAndWithoutPrometheus() {
        assertEquals(PROMETHEUS_ON, new EndpointsConfigurationBuilder().withNewPrometheus().endPrometheus().build());
        // editOrNewPrometheus on an empty builder must give the same result as withNewPrometheus.
        assertEquals(PROMETHEUS_ON, new EndpointsConfigurationBuilder().editOrNewPrometheus().endPrometheus().build());
        // With nothing set, prometheus builds as null.
        assertEquals(new EndpointsConfiguration(null), new EndpointsConfigurationBuilder().build());

        assertEquals(new EndpointsConfigurationBuilder(PROMETHEUS_ON), new EndpointsConfigurationBuilder(PROMETHEUS_ON));
        assertEquals(new EndpointsConfigurationBuilder(PROMETHEUS_ON).hashCode(), new EndpointsConfigurationBuilder(PROMETHEUS_ON).hashCode());
        assertNotEquals(new EndpointsConfigurationBuilder(PROMETHEUS_ON), new EndpointsConfigurationBuilder());
    }

    @Test
    void buildsManagementAndAdminHttpConfigurations() {
        assertEquals(new ManagementConfiguration("0.0.0.0", 9190, PROMETHEUS_ON),
                new ManagementConfigurationBuilder().withBindAddress("0.0.0.0").withPort(9190).withEndpoints(PROMETHEUS_ON).build());
        assertEquals(new AdminHttpConfiguration("localhost", 9193, PROMETHEUS_ON),
                new AdminHttpConfigurationBuilder().withHost("localhost").withPort(9193).withEndpoints(PROMETHEUS_ON).build());
    }

    @Test
    void prometheusSetToNullIsOffAndNoLongerVisited() {
        // A one-element array lets the anonymous visitor change a count that the test can read.
        int[] visits = {0};
        TypedVisitor<PrometheusMetricsConfigBuilder> counter = new TypedVisitor<>() {
            @Override
            public void visit(PrometheusMetricsConfigBuilder prometheus) {
                visits[0]++;
            }
        };
        // Building from a record makes copyInstance wrap the endpoints in a registered builder.
        ManagementConfigurationBuilder builder = new ManagementConfigurationBuilder(new ManagementConfiguration("::", 9190, PROMETHEUS_ON));

        builder.accept(counter);
        // One visit shows accept() passed through the endpoints builder down to the Prometheus
        // builder.
        assertEquals(1, visits[0]);

        EndpointsConfigurationBuilder endpoints = new EndpointsConfigurationBuilder(PROMETHEUS_ON).withPrometheus(null);
        endpoints.accept(counter);
        // withPrometheus(null) removed the nested builder, so the count stays at 1.
        assertEquals(1, visits[0]);
        assertEquals(new EndpointsConfiguration(null), endpoints.build());
    }
}
