/*
 * Holds the password file path for a FilePassword under construction, with a chained setter that
 * returns the self type A. copyInstance reads the path from an existing FilePassword. The value
 * can then be read back, tested for presence, compared and printed.
 */
package io.dalvalia.proxy.config.secret;

import io.dalvalia.proxy.config.model.BaseFluent;

import java.util.Objects;

public class FilePasswordFluent<A extends FilePasswordFluent<A>> extends BaseFluent<A> {
    public FilePasswordFluent() {
    }

    public FilePasswordFluent(FilePassword instance) {
        this.copyInstance(instance);
    }

    /**
     * Null means unset: hasPasswordFile returns false, toString leaves the field out, and equals
     * treats two null paths as equal.
     */
    private String passwordFile;

    protected void copyInstance(FilePassword instance) {
        if (instance != null) {
            this.withPasswordFile(instance.passwordFile());
        }

    }

    /**
     * Matches only objects of exactly the same runtime class, so a subclass instance never equals
     * a plain fluent holding the same path.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            } else {
                FilePasswordFluent that = (FilePasswordFluent)o;
                if (!Objects.equals(this.passwordFile, that.passwordFile)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    public String getPasswordFile() {
        return this.passwordFile;
    }

    public boolean hasPasswordFile() {
        return this.passwordFile != null;
    }

    public int hashCode() {
        return Objects.hash(this.passwordFile);
    }

    /**
     * Prints the path, not the password: a path of /x gives {passwordFile:/x}, and with no path
     * set the result is just {}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (this.passwordFile != null) {
            sb.append("passwordFile:");
            sb.append(this.passwordFile);
        }

        sb.append("}");
        return sb.toString();
    }

    public A withPasswordFile(String passwordFile) {
        this.passwordFile = passwordFile;
        return (A) this;
    }
}
