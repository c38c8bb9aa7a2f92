/*
 * Holds the host, port and endpoints of an admin HTTP setting while it is edited, and copyInstance
 * loads them from an existing record. The endpoints are kept as a builder registered under the
 * "endpoints" visitable key, so accept() on this fluent reaches them. buildEndpoints() turns that
 * builder back into a record on each call, or gives null when none is set.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

/**
 * Mutable holder for AdminHttpConfiguration values. The endpoints part is kept as a builder so it
 * is registered as a visitable.
 */
public class AdminHttpConfigurationFluent<A extends AdminHttpConfigurationFluent<A>> extends BaseFluent<A> {
    public AdminHttpConfigurationFluent() {
    }

    private String host;
    /**
     * A primitive, so it is 0 until set and is always printed and compared.
     */
    private int port;
    private EndpointsConfigurationBuilder endpoints;

    public EndpointsConfiguration buildEndpoints() {
        return this.endpoints != null ? this.endpoints.build() : null;
    }

    /**
     * A null record is ignored and leaves the current values in place; otherwise each field goes
     * through its with... method, so the endpoints get wrapped and registered.
     */
    protected void copyInstance(AdminHttpConfiguration instance) {
        if (instance != null) {
            this.withHost(instance.host());
            this.withPort(instance.port());
            this.withEndpoints(instance.endpoints());
        }

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                AdminHttpConfigurationFluent that = (AdminHttpConfigurationFluent)o;
                if (!Objects.equals(this.host, that.host)) {
                    return false;
                } else if (this.port != that.port) {
                    return false;
                } else if (!Objects.equals(this.endpoints, that.endpoints)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public int hashCode() {
        return Objects.hash(this.host, this.port, this.endpoints);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (this.host != null) {
            sb.append("host:");
            sb.append(this.host + ",");
        }

        sb.append("port:");
        sb.append(this.port);
        if (this.endpoints != null) {
            sb.append(",endpoints:");
            sb.append(this.endpoints);
        }

        sb.append("}");
        return sb.toString();
    }

    public A withHost(String host) {
        this.host = host;
        return (A) this;
    }

    /**
     * Wraps the value in a fresh builder after dropping the previous entry under the "endpoints"
     * visitable key, so visitors see the new builder.
     */
    public A withEndpoints(EndpointsConfiguration endpoints) {
        // Removing the key first means a null argument leaves no stale builder for accept() to
        // visit; the get() below then makes a fresh empty list, so the list holds at most the one
        // new builder.
        this._visitables.remove("endpoints");
        if (endpoints != null) {
            this.endpoints = new EndpointsConfigurationBuilder(endpoints);
            this._visitables.get("endpoints").add(this.endpoints);
        } else {
            this.endpoints = null;
        }

        return (A) this;
    }

    public A withPort(int port) {
        this.port = port;
        return (A) this;
    }
}
