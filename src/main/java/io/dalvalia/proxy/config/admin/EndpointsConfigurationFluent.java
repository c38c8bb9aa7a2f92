/*
 * Keeps the optional prometheus part of an endpoints configuration as a
 * PrometheusMetricsConfigBuilder, with chained setters that return the self type A. withPrometheus
 * wraps a given config in a new builder and records it under the "prometheus" key of the inherited
 * visitable registry; buildPrometheus turns it back into a config. The PrometheusNested inner
 * class allows inline editing: its and() builds the nested config and passes it to withPrometheus
 * on the enclosing fluent, which returns control to the outer chain. hashCode and toString depend
 * only on this part, and equals checks it after the superclass check.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.BaseFluent;
import io.dalvalia.proxy.config.model.Nested;

import java.util.Objects;
import java.util.Optional;

public class EndpointsConfigurationFluent<A extends EndpointsConfigurationFluent<A>> extends BaseFluent<A> {
    public EndpointsConfigurationFluent() {
    }

    public EndpointsConfigurationFluent(EndpointsConfiguration instance) {
        this.copyInstance(instance);
    }

    /**
     * Null means no prometheus part is set; buildPrometheus then returns null and the edit helpers
     * fall back as noted on each.
     */
    private PrometheusMetricsConfigBuilder prometheus;

    /**
     * Each call builds a new config, so changes to the returned object do not reach this fluent.
     */
    public PrometheusMetricsConfig buildPrometheus() {
        return this.prometheus != null ? this.prometheus.build() : null;
    }

    protected void copyInstance(EndpointsConfiguration instance) {
        if (instance != null) {
            this.withPrometheus(instance.prometheus());
        }

    }

    /**
     * Starts a nested edit seeded from the current part, or from a default-built config when none
     * is set; nothing here changes until and() is called on the result.
     */
    public EndpointsConfigurationFluent<A>.PrometheusNested<A> editOrNewPrometheus() {
        return this.withNewPrometheusLike(Optional.ofNullable(this.buildPrometheus()).orElse(new PrometheusMetricsConfigBuilder().build()));
    }

    public EndpointsConfigurationFluent<A>.PrometheusNested<A> editOrNewPrometheusLike(PrometheusMetricsConfig item) {
        // The given item is used only when no part is set; if a part is present, item is ignored.
        return this.withNewPrometheusLike(Optional.ofNullable(this.buildPrometheus()).orElse(item));
    }

    public EndpointsConfigurationFluent<A>.PrometheusNested<A> editPrometheus() {
        // With no part set, this seeds the nested edit from null, so it starts the same way as
        // withNewPrometheus.
        return this.withNewPrometheusLike(Optional.ofNullable(this.buildPrometheus()).orElse(null));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                EndpointsConfigurationFluent that = (EndpointsConfigurationFluent)o;
                if (!Objects.equals(this.prometheus, that.prometheus)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public boolean hasPrometheus() {
        return this.prometheus != null;
    }

    public int hashCode() {
        return Objects.hash(this.prometheus);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (this.prometheus != null) {
            sb.append("prometheus:");
            sb.append(this.prometheus);
        }

        sb.append("}");
        return sb.toString();
    }

    public EndpointsConfigurationFluent<A>.PrometheusNested<A> withNewPrometheus() {
        return new PrometheusNested<A>(null);
    }

    public EndpointsConfigurationFluent<A>.PrometheusNested<A> withNewPrometheusLike(PrometheusMetricsConfig item) {
        return new PrometheusNested<A>(item);
    }

    /**
     * Each non-null argument gets a new builder that replaces the old one; passing null clears the
     * part, so hasPrometheus then returns false.
     */
    public A withPrometheus(PrometheusMetricsConfig prometheus) {
        this._visitables.remove("prometheus");
        if (prometheus != null) {
            this.prometheus = new PrometheusMetricsConfigBuilder(prometheus);
            this._visitables.get("prometheus").add(this.prometheus);
        } else {
            this.prometheus = null;
            this._visitables.get("prometheus").remove(this.prometheus);
        }

        return (A) this;
    }

    /**
     * The builder is created with this object as its fluent, so setters called on the nested
     * editor fill the state that builder.build() reads.
     */
    public class PrometheusNested<N> extends PrometheusMetricsConfigFluent<EndpointsConfigurationFluent<A>.PrometheusNested<N>> implements Nested<N> {
        PrometheusMetricsConfigBuilder builder;

        PrometheusNested(PrometheusMetricsConfig item) {
            this.builder = new PrometheusMetricsConfigBuilder(this, item);
        }

        /**
         * Stores the built config on the enclosing fluent and returns that fluent cast to N, so
         * the outer chain can continue.
         */
        public N and() {
            return (N) EndpointsConfigurationFluent.this.withPrometheus(this.builder.build());
        }

        public N endPrometheus() {
            return this.and();
        }
    }
}
