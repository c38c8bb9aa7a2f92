/*
 * Builds KeyStore records from KeyStoreFluent state held by itself or by a fluent passed in.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class KeyStoreBuilder extends KeyStoreFluent<KeyStoreBuilder> implements VisitableBuilder<KeyStore, KeyStoreBuilder> {
    public KeyStoreBuilder() {
        this.fluent = this;
    }

    public KeyStoreBuilder(KeyStoreFluent<?> fluent) {
        this.fluent = fluent;
    }

    public KeyStoreBuilder(KeyStore instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    public KeyStoreBuilder(KeyStoreFluent<?> fluent, KeyStore instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    KeyStoreFluent<?> fluent;

    /**
     * The password provider is rebuilt from its builder on every call, so each record gets a
     * freshly built provider.
     */
    public KeyStore build() {
        return new KeyStore(fluent.getStoreFile(), fluent.buildStorePasswordProvider(), fluent.getStoreType());
    }
}
