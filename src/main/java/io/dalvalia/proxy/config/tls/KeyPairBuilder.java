/*
 * Builds KeyPair records from KeyPairFluent state, either its own or that of a fluent given to the
 * constructor.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.VisitableBuilder;

public class KeyPairBuilder extends KeyPairFluent<KeyPairBuilder> implements VisitableBuilder<KeyPair, KeyPairBuilder> {
    public KeyPairBuilder() {
        this.fluent = this;
    }

    public KeyPairBuilder(KeyPairFluent<?> fluent) {
        this.fluent = fluent;
    }

    public KeyPairBuilder(KeyPair instance) {
        this.fluent = this;
        this.copyInstance(instance);
    }

    /**
     * The instance is copied into the given fluent, not into this builder.
     */
    public KeyPairBuilder(KeyPairFluent<?> fluent, KeyPair instance) {
        this.fluent = fluent;
        fluent.copyInstance(instance);
    }

    KeyPairFluent<?> fluent;

    /**
     * Each call returns a new record; the fluent stays editable.
     */
    public KeyPair build() {
        return new KeyPair(fluent.getPrivateKeyFile(), fluent.getCertificateFile());
    }
}
