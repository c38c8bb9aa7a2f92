/*
 * Keeps the bind address, port and endpoints of a management setting while it is being edited;
 * copyInstance loads them from an existing record. The endpoints are stored as an
 * EndpointsConfigurationBuilder listed under the "endpoints" visitable key, so a visitor passed to
 * accept() here also walks into them. buildEndpoints() builds a new record from that builder each
 * time it is called.
 */
package io.dalvalia.proxy.config.admin;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

/**
 * Mutable holder for ManagementConfiguration values. The endpoints part is kept as a builder so it
 * is registered as a visitable.
 */
public class ManagementConfigurationFluent<A extends ManagementConfigurationFluent<A>> extends BaseFluent<A> {
    public ManagementConfigurationFluent() {
    }

    private String bindAddress;
    private int port;
    private EndpointsConfigurationBuilder endpoints;

    public EndpointsConfiguration buildEndpoints() {
        return this.endpoints != null ? this.endpoints.build() : null;
    }

    /**
     * Does nothing for a null record. Going through the setters rather than assigning fields keeps
     * the endpoints builder registered as a visitable.
     */
    protected void copyInstance(ManagementConfiguration instance) {
        if (instance != null) {
            this.withBindAddress(instance.bindAddress());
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
                ManagementConfigurationFluent that = (ManagementConfigurationFluent)o;
                if (!Objects.equals(this.bindAddress, that.bindAddress)) {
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

    public String getBindAddress() {
        return this.bindAddress;
    }

    public int getPort() {
        return this.port;
    }

    /**
     * Mixes in the endpoints builder's own hash, so equal builders must hash alike for this to
     * stay in line with equals().
     */
    public int hashCode() {
        return Objects.hash(this.bindAddress, this.port, this.endpoints);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (this.bindAddress != null) {
            sb.append("bindAddress:");
            sb.append(this.bindAddress + ",");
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

    public A withBindAddress(String bindAddress) {
        this.bindAddress = bindAddress;
        return (A) this;
    }

    /**
     * Wraps the value in a fresh builder after dropping the previous entry under the "endpoints"
     * visitable key, so visitors see the new builder.
     */
    public A withEndpoints(EndpointsConfiguration endpoints) {
        // Dropping the old entry before the null check means that clearing the endpoints also
        // stops accept() from visiting the former builder; get() then recreates an empty list for
        // the new one.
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
