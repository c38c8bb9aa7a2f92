/*
 * Holds the single password field while editing and loads it from an InlinePassword record. It
 * compares, hashes and prints by that one field.
 */
package io.dalvalia.proxy.config.secret;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

/**
 * Holds the password itself. Null means no password is set.
 */
public class InlinePasswordFluent<A extends InlinePasswordFluent<A>> extends BaseFluent<A> {
    public InlinePasswordFluent() {
    }

    private String password;

    /**
     * A null record is ignored; a record whose password is null clears the one held.
     */
    protected void copyInstance(InlinePassword instance) {
        if (instance != null) {
            this.withPassword(instance.password());
        }

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // The base equals only checks the class, which already matched here, so the password
            // decides.
            if (!super.equals(o)) {
                return false;
            } else {
                InlinePasswordFluent that = (InlinePasswordFluent)o;
                if (!Objects.equals(this.password, that.password)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public String getPassword() {
        return this.password;
    }

    public int hashCode() {
        // The hash uses only the password, matching equals().
        return Objects.hash(this.password);
    }

    /**
     * Prints the password as held, e.g. {password:abc}, and {} when it is null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (this.password != null) {
            sb.append("password:");
            sb.append(this.password);
        }

        sb.append("}");
        return sb.toString();
    }

    public A withPassword(String password) {
        this.password = password;
        return (A) this;
    }
}
