/*
 * Turns the trust-store settings gathered by a TrustStoreFluent into a TrustStore. The password
 * provider and trust options are built from their stored builders, while store file and type are
 * passed on as strings.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class TrustStoreBuilder extends TrustStoreFluent<TrustStoreBuilder>
        implements VisitableBuilder<TrustStore, TrustStoreBuilder> {

    /**
     * Fluent whose state build reads. It is this builder, or the enclosing nested fluent when one
     * is passed in, as TrustStoreTrustNested in TlsFluent does.
     */
    TrustStoreFluent<?> fluent;

    public TrustStoreBuilder() {
        this.fluent = this;

    }

    public TrustStoreBuilder(TrustStoreFluent<?> fluent) {
        this.fluent = fluent;

    }

    public TrustStoreBuilder(TrustStore instance) {
        fluent = this;
        this.copyInstance(instance);

    }

    public TrustStoreBuilder(TrustStoreFluent<?> fluent, TrustStore instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);

    }

    public TrustStore build() {
        return new TrustStore(fluent.getStoreFile(), fluent.buildStorePasswordProvider(), fluent.getStoreType(), fluent.buildTrustOptions());
    }

}
