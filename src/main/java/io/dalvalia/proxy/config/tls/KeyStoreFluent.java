/*
 * Edits the file, password source and type of a KeyStore and loads them from a record with
 * copyInstance. The password source is kept as a builder under the "storePasswordProvider"
 * visitable key. That lets accept() reach it, so a visitor can change it before
 * buildStorePasswordProvider() makes a provider from it.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;
import io.dalvalia.proxy.config.model.VisitableBuilder;
import io.dalvalia.proxy.config.secret.PasswordProvider;

import java.util.Objects;

/**
 * Mutable editor for KeyStore. File and type are stored as plain strings. The password provider is
 * stored as a builder, made by TrustStoreFluent.builder, and built on demand.
 */
public class KeyStoreFluent<A extends KeyStoreFluent<A>> extends BaseFluent<A> {

    private String storeFile;
    /**
     * Null when no password source is set; otherwise the same object as the single entry in the
     * visitable list.
     */
    private VisitableBuilder<? extends PasswordProvider, ?> storePasswordProvider;
    private String storeType;

    public KeyStoreFluent() {

    }

    /**
     * Builds afresh on every call; gives null when no source is set.
     */
    public PasswordProvider buildStorePasswordProvider() {
        return this.storePasswordProvider != null ? this.storePasswordProvider.build() : null;
    }

    /**
     * A null record is ignored. A record with a null password source clears the held builder and
     * its visitable entry.
     */
    protected void copyInstance(KeyStore instance) {
        if (instance != null) {
            this.withStoreFile(instance.storeFile());
            this.withStorePasswordProvider(instance.storePasswordProvider());
            this.withStoreType(instance.storeType());

        }

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        KeyStoreFluent that = (KeyStoreFluent) o;

        if (!Objects.equals(storeFile, that.storeFile)) {
            return false;
        }
        // The password source is compared through its builder's equals().
        if (!Objects.equals(storePasswordProvider, that.storePasswordProvider)) {
            return false;
        }
        if (!Objects.equals(storeType, that.storeType)) {
            return false;
        }
        return true;
    }

    public String getStoreFile() {
        return this.storeFile;
    }

    public String getStoreType() {
        return this.storeType;
    }

    public int hashCode() {
        return Objects.hash(storeFile, storePasswordProvider, storeType);
    }

    /**
     * Null fields are omitted. storeType is printed without a trailing comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (storeFile != null) {
            sb.append("storeFile:");
            sb.append(storeFile + ",");
        }
        if (storePasswordProvider != null) {
            sb.append("storePasswordProvider:");
            // Example: file "a.p12" and type "PKCS12" with no password source print
            // {storeFile:a.p12,storeType:PKCS12}.
            sb.append(storePasswordProvider + ",");
        }
        if (storeType != null) {
            sb.append("storeType:");
            sb.append(storeType);
        }
        sb.append("}");
        return sb.toString();
    }

    public A withStoreFile(String storeFile) {
        this.storeFile = storeFile;
        return (A) this;
    }

    /**
     * Null clears the provider and removes its visitable entry. Otherwise the new builder replaces
     * the previous one.
     */
    public A withStorePasswordProvider(PasswordProvider storePasswordProvider) {
        if (storePasswordProvider == null) {
            this.storePasswordProvider = null;
            this._visitables.remove("storePasswordProvider");

        } else {
            // The builder is made before anything is changed, so if this throws the fluent keeps
            // its previous source.
            VisitableBuilder<? extends PasswordProvider, ?> builder = TrustStoreFluent.builder(storePasswordProvider);
            // Clearing the list keeps a single builder under the key, so accept() visits only the
            // current source.
            this._visitables.get("storePasswordProvider").clear();
            this._visitables.get("storePasswordProvider").add(builder);
            this.storePasswordProvider = builder;
        }
        return (A) this;
    }

    public A withStoreType(String storeType) {
        this.storeType = storeType;
        return (A) this;
    }
}
