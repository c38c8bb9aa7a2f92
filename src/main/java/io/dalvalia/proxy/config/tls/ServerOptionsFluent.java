/*
 * Holds the client authentication mode for ServerOptions under construction, with a chained setter
 * that returns the self type A. copyInstance reads the mode from an existing ServerOptions.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

public class ServerOptionsFluent<A extends ServerOptionsFluent<A>> extends BaseFluent<A> {
    public ServerOptionsFluent() {
    }

    public ServerOptionsFluent(ServerOptions instance) {
        this.copyInstance(instance);
    }

    /**
     * Null means unset: hasClientAuth returns false, toString leaves the field out, and hashCode
     * hashes null.
     */
    private TlsClientAuth clientAuth;

    protected void copyInstance(ServerOptions instance) {
        if (instance != null) {
            this.withClientAuth(instance.clientAuth());
        }

    }

    /**
     * Requires the same runtime class and a passing superclass check before comparing modes with
     * Objects.equals, which treats two nulls as equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                ServerOptionsFluent that = (ServerOptionsFluent)o;
                if (!Objects.equals(this.clientAuth, that.clientAuth)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public TlsClientAuth getClientAuth() {
        return this.clientAuth;
    }

    public boolean hasClientAuth() {
        return this.clientAuth != null;
    }

    public int hashCode() {
        return Objects.hash(this.clientAuth);
    }

    /**
     * Prints the mode through its toString, giving {clientAuth:...} when set and {} otherwise.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (this.clientAuth != null) {
            sb.append("clientAuth:");
            sb.append(this.clientAuth);
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * Plain assignment: null is accepted and clears the mode.
     */
    public A withClientAuth(TlsClientAuth clientAuth) {
        this.clientAuth = clientAuth;
        return (A) this;
    }
}
