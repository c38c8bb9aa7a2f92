/*
 * Gathers the parts of a TLS setup (key provider, trust provider, cipher-suite and protocol
 * allow/deny rules) through chained with... calls that return the concrete subtype A. Key and
 * trust values are not kept as given. Each is wrapped in a builder chosen by builder(), stored in
 * a field and under the "key" or "trust" entry of the inherited _visitables, and built again on
 * each call to buildKey or buildTrust. The inner Nested classes let a caller fill in a KeyStore,
 * KeyPair, TrustStore or InsecureTls inline. Their and() builds that value, hands it to withKey or
 * withTrust on the enclosing fluent and returns control to it.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;
import io.dalvalia.proxy.config.model.Nested;
import io.dalvalia.proxy.config.model.VisitableBuilder;

import java.util.Objects;

public class TlsFluent<A extends TlsFluent<A>> extends BaseFluent<A> {

    private AllowDeny<String> cipherSuites;
    /**
     * Kept as a builder rather than a KeyProvider, so each buildKey call builds from the builder's
     * current state; null means no key is set.
     */
    private VisitableBuilder<? extends KeyProvider, ?> key;
    private AllowDeny<String> protocols;
    private VisitableBuilder<? extends TrustProvider, ?> trust;

    public TlsFluent() {

    }

    public TlsFluent(Tls instance) {
        this.copyInstance(instance);

    }

    /**
     * Returns null when no key is set; otherwise it calls build on the stored builder.
     */
    public KeyProvider buildKey() {
        return this.key != null ? this.key.build() : null;
    }

    public TrustProvider buildTrust() {
        return this.trust != null ? this.trust.build() : null;
    }

    /**
     * Picks a builder by the runtime class's simple name. Only classes named exactly KeyStore,
     * KeyPair, InsecureTls or TrustStore get their dedicated builders, and every other type falls
     * through to builderOf. The item must be non-null because getClass is called on it; withKey
     * and withTrust test for null before calling here. The casts are unchecked, so nothing
     * verifies that T matches the builder returned.
     */
    protected static <T> VisitableBuilder<T, ?> builder(Object item) {
        switch (item.getClass().getSimpleName()) {
            case "KeyStore":
                return (VisitableBuilder<T, ?>) new KeyStoreBuilder((KeyStore) item);
            case "KeyPair":
                return (VisitableBuilder<T, ?>) new KeyPairBuilder((KeyPair) item);
            case "InsecureTls":
                return (VisitableBuilder<T, ?>) new InsecureTlsBuilder((InsecureTls) item);
            case "TrustStore":
                return (VisitableBuilder<T, ?>) new TrustStoreBuilder((TrustStore) item);
            default:
                return builderOf(item);
        }
    }

    /**
     * A null instance leaves every field unchanged. Key and trust go through withKey and
     * withTrust, so they are wrapped in new builders and registered in _visitables. Cipher suites
     * and protocols are stored exactly as the instance's accessors return them.
     */
    protected void copyInstance(Tls instance) {
        if (instance != null) {
            this.withKey(instance.key());
            this.withTrust(instance.trust());
            this.withCipherSuites(instance.cipherSuites());
            this.withProtocols(instance.protocols());

        }

    }

    /**
     * Equality needs the same runtime class, so a TlsBuilder never equals a plain TlsFluent
     * holding the same settings. Key and trust are compared as builders, so the result depends on
     * the builders' own equals.
     */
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

        TlsFluent that = (TlsFluent) o;

        if (!Objects.equals(key, that.key)) {
            return false;
        }
        if (!Objects.equals(trust, that.trust)) {
            return false;
        }
        if (!Objects.equals(cipherSuites, that.cipherSuites)) {
            return false;
        }
        if (!Objects.equals(protocols, that.protocols)) {
            return false;
        }
        return true;
    }

    public AllowDeny<String> getCipherSuites() {
        return this.cipherSuites;
    }

    public AllowDeny<String> getProtocols() {
        return this.protocols;
    }

    public boolean hasCipherSuites() {
        return this.cipherSuites != null;
    }

    public boolean hasKey() {
        return this.key != null;
    }

    public boolean hasProtocols() {
        return this.protocols != null;
    }

    public boolean hasTrust() {
        return this.trust != null;
    }

    public int hashCode() {
        return Objects.hash(key, trust, cipherSuites, protocols);
    }

    /**
     * Emits only fields that are set, each followed by a comma except protocols. With only key set
     * the result is {key:<key>,}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (key != null) {
            sb.append("key:");
            sb.append(key + ",");
        }
        if (trust != null) {
            sb.append("trust:");
            sb.append(trust + ",");
        }
        if (cipherSuites != null) {
            sb.append("cipherSuites:");
            sb.append(cipherSuites + ",");
        }
        if (protocols != null) {
            sb.append("protocols:");
            sb.append(protocols);
        }
        sb.append("}");
        return sb.toString();
    }

    public A withCipherSuites(AllowDeny<String> cipherSuites) {
        this.cipherSuites = cipherSuites;
        return (A) this;
    }

    /**
     * Null clears both the field and the "key" entry of _visitables. Otherwise the value is
     * wrapped via builder(), and the "key" entry is emptied before the new builder is added, so
     * after this call it holds only the current key builder.
     */
    public A withKey(KeyProvider key) {
        if (key == null) {
            this.key = null;
            this._visitables.remove("key");

        } else {
            VisitableBuilder<? extends KeyProvider, ?> builder = builder(key);
            this._visitables.get("key").clear();
            this._visitables.get("key").add(builder);
            this.key = builder;
        }
        return (A) this;
    }

    /**
     * Starts an inline InsecureTls trust with no preset fields; the trust on this fluent changes
     * only when the nested object's and() or endInsecureTlsTrust runs.
     */
    public TlsFluent<A>.InsecureTlsTrustNested<A> withNewInsecureTlsTrust() {
        return new InsecureTlsTrustNested<>(null);
    }

    /**
     * Builds the InsecureTls at once and stores it through withTrust, returning this fluent with
     * no nested step.
     */
    public A withNewInsecureTlsTrust(boolean insecure) {
        return this.withTrust(new InsecureTls(insecure));
    }

    /**
     * Same as the no-argument form, but the nested fluent starts with item's settings loaded
     * through its InsecureTlsBuilder.
     */
    public TlsFluent<A>.InsecureTlsTrustNested<A> withNewInsecureTlsTrustLike(InsecureTls item) {
        return new InsecureTlsTrustNested<>(item);
    }

    public TlsFluent<A>.KeyPairKeyNested<A> withNewKeyPairKey() {
        return new KeyPairKeyNested<>(null);
    }

    public TlsFluent<A>.KeyPairKeyNested<A> withNewKeyPairKeyLike(KeyPair item) {
        return new KeyPairKeyNested<A>(item);
    }

    /**
     * The key-side factories follow the same pattern, and finishing either nested kind replaces
     * any key already set, whatever its type.
     */
    public TlsFluent<A>.KeyStoreKeyNested<A> withNewKeyStoreKey() {
        return new KeyStoreKeyNested<>(null);
    }

    public TlsFluent<A>.KeyStoreKeyNested<A> withNewKeyStoreKeyLike(KeyStore item) {
        return new KeyStoreKeyNested<A>(item);
    }

    public TlsFluent<A>.TrustStoreTrustNested<A> withNewTrustStoreTrust() {
        return new TrustStoreTrustNested<>(null);
    }

    public TlsFluent<A>.TrustStoreTrustNested<A> withNewTrustStoreTrustLike(TrustStore item) {
        return new TrustStoreTrustNested<A>(item);
    }

    public A withProtocols(AllowDeny<String> protocols) {
        this.protocols = protocols;
        return (A) this;
    }

    /**
     * Mirrors withKey for the "trust" slot. Replacing one kind of trust with another, such as a
     * TrustStore with an InsecureTls, also swaps the builder type kept in the field and in
     * _visitables.
     */
    public A withTrust(TrustProvider trust) {
        if (trust == null) {
            this.trust = null;
            this._visitables.remove("trust");

        } else {
            VisitableBuilder<? extends TrustProvider, ?> builder = builder(trust);
            this._visitables.get("trust").clear();
            this._visitables.get("trust").add(builder);
            this.trust = builder;
        }
        return (A) this;
    }

    /**
     * The nested object is itself the fluent its InsecureTlsBuilder reads from, so setters called
     * on it shape the value built in and().
     */
    public class InsecureTlsTrustNested<N> extends InsecureTlsFluent<TlsFluent<A>.InsecureTlsTrustNested<N>>
            implements Nested<N> {

        InsecureTlsBuilder builder;

        InsecureTlsTrustNested(InsecureTls item) {
            this.builder = new InsecureTlsBuilder(this, item);
        }

        @Override
        public N and() {
            // Builds from this nested object's state, installs the result as the enclosing
            // fluent's trust and returns the enclosing fluent cast to N. Through the withNew...
            // methods N is A, so the chain continues on the outer fluent.
            return (N) TlsFluent.this.withTrust(builder.build());

        }

        public N endInsecureTlsTrust() {
            return and();
        }

    }
    /**
     * Same pattern as InsecureTlsTrustNested, sending the built KeyPair to withKey.
     */
    public class KeyPairKeyNested<N> extends KeyPairFluent<TlsFluent<A>.KeyPairKeyNested<N>>
            implements Nested<N> {

        KeyPairBuilder builder;

        KeyPairKeyNested(KeyPair item) {
            this.builder = new KeyPairBuilder(this, item);
        }

        @Override
        public N and() {
            return (N) TlsFluent.this.withKey(builder.build());

        }

        public N endKeyPairKey() {
            return and();
        }

    }
    /**
     * Same pattern, sending the built KeyStore to withKey.
     */
    public class KeyStoreKeyNested<N> extends KeyStoreFluent<TlsFluent<A>.KeyStoreKeyNested<N>>
            implements Nested<N> {

        KeyStoreBuilder builder;

        KeyStoreKeyNested(KeyStore item) {
            this.builder = new KeyStoreBuilder(this, item);
        }

        @Override
        public N and() {
            return (N) TlsFluent.this.withKey(builder.build());

        }

        public N endKeyStoreKey() {
            return and();
        }

    }
    /**
     * Same pattern, sending the built TrustStore to withTrust.
     */
    public class TrustStoreTrustNested<N> extends TrustStoreFluent<TlsFluent<A>.TrustStoreTrustNested<N>>
            implements Nested<N> {

        TrustStoreBuilder builder;

        TrustStoreTrustNested(TrustStore item) {
            this.builder = new TrustStoreBuilder(this, item);
        }

        @Override
        public N and() {
            return (N) TlsFluent.this.withTrust(builder.build());

        }

        public N endTrustStoreTrust() {
            return and();
        }

    }
}
