/*
 * Holds the insecure flag of an InsecureTls while editing; copyInstance loads it from a record.
 * equals, hashCode and toString all use only that flag.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

public class InsecureTlsFluent<A extends InsecureTlsFluent<A>> extends BaseFluent<A> {
    public InsecureTlsFluent() {
    }

    /**
     * Starts false, so a fresh fluent reads as not insecure until withInsecure(true).
     */
    private boolean insecure;

    /**
     * A null record is ignored and leaves the flag as it was.
     */
    protected void copyInstance(InsecureTls instance) {
        if (instance != null) {
            this.withInsecure(instance.insecure());
        }

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                InsecureTlsFluent that = (InsecureTlsFluent)o;
                if (this.insecure != that.insecure) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public boolean isInsecure() {
        return this.insecure;
    }

    public int hashCode() {
        return Objects.hash(this.insecure);
    }

    /**
     * The flag is always printed, e.g. {insecure:false} for a fresh fluent.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("insecure:");
        sb.append(this.insecure);
        sb.append("}");
        return sb.toString();
    }

    public A withInsecure(boolean insecure) {
        this.insecure = insecure;
        return (A) this;
    }
}
