/*
 * Checks that a visitor's type is found through an intermediate generic subclass and that accept()
 * changes only builders of that type.
 */
package io.dalvalia.proxy.config.model;

import io.dalvalia.proxy.config.tls.KeyStore;
import io.dalvalia.proxy.config.tls.KeyStoreBuilder;
import io.dalvalia.proxy.config.tls.TlsBuilder;
import io.dalvalia.proxy.config.tls.TrustStore;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VisitorsTest {

    /**
     * Leaves the type variable open, so the concrete type is bound one level further down.
     */
    abstract static class StoreVisitor<T> extends TypedVisitor<T> {
    }

    static class KeyStoreTypeVisitor extends StoreVisitor<KeyStoreBuilder> {
        @Override
        public void visit(KeyStoreBuilder keyStore) {
            keyStore.withStoreType("PKCS12");
        }
    }

    @Test
    void resolvesTheTypeThroughAGenericSubclassAndVisitsOnlyThatType() {
        KeyStoreTypeVisitor visitor = new KeyStoreTypeVisitor();
        assertEquals(KeyStoreBuilder.class, visitor.getType());

        TlsBuilder builder = new TlsBuilder()
                .withNewKeyStoreKey().withStoreFile("server.p12").endKeyStoreKey()
                .withNewTrustStoreTrust().withStoreFile("clients.jks").endTrustStoreTrust();
        builder.accept(visitor);

        // PKCS12 here comes from the visitor, not from the builder chain.
        assertEquals(new KeyStore("server.p12", null, "PKCS12"), builder.buildKey());
        // The trust store does not match the visitor's type, so its storeType stays null.
        assertEquals(new TrustStore("clients.jks", null, null, null), builder.buildTrust());
    }
}
