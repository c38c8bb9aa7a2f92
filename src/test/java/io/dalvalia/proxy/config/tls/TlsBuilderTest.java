/*
 * Exercises the fluent TLS builder: opening and closing nested key and trust sections, copying a
 * built Tls back into a builder, and visitors that rewrite nested builders before build. It also
 * covers value-based equals, hashCode and toString, keys that must supply their own builder, and
 * clearing values with null. A shared helper assembles a key store and trust store setup, with
 * only the trust password varying, so several tests start from the same state. Results are checked
 * against records constructed directly.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.model.BaseFluent;
import io.dalvalia.proxy.config.model.Editable;
import io.dalvalia.proxy.config.model.TypedVisitor;
import io.dalvalia.proxy.config.model.VisitableBuilder;
import io.dalvalia.proxy.config.secret.FilePassword;
import io.dalvalia.proxy.config.secret.InlinePassword;
import io.dalvalia.proxy.config.secret.InlinePasswordBuilder;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TlsBuilderTest {

    /**
     * Used both as builder input and in expected Tls values, so tests compare against the very
     * value they passed in.
     */
    private static final AllowDeny<String> PROTOCOLS = new AllowDeny<>(List.of("TLSv1.3"), Set.of("TLSv1"));

    /**
     * Returns the unfinished builder: a PKCS12 key store, a trust store whose inline password is
     * the argument and which requires client auth, one allowed cipher suite with a null deny set,
     * and PROTOCOLS. Returning the builder lets callers visit, copy or compare it before build.
     */
    private static TlsBuilder keyStoreAndTrustStore(String trustPassword) {
        return new TlsBuilder()
                .withNewKeyStoreKey()
                    .withStoreFile("server.p12")
                    .withStorePasswordProvider(new InlinePassword("keypass"))
                    .withStoreType("PKCS12")
                .endKeyStoreKey()
                .withNewTrustStoreTrust()
                    .withStoreFile("clients.jks")
                    .withNewInlinePasswordStoreProvider()
                        .withPassword(trustPassword)
                    .endInlinePasswordStoreProvider()
                    .withNewServerOptionsTrust()
                        .withClientAuth(TlsClientAuth.REQUIRED)
                    .endServerOptionsTrust()
                .endTrustStoreTrust()
                .withCipherSuites(new AllowDeny<>(List.of("TLS_AES_128_GCM_SHA256"), null))
                .withProtocols(PROTOCOLS);
    }

    @Test
    void buildsKeyStoreKeyAndTrustStoreTrust() {
        // The helper never sets a trust store type, so the expected TrustStore holds null there.
        assertEquals(new Tls(
                        new KeyStore("server.p12", new InlinePassword("keypass"), "PKCS12"),
                        new TrustStore("clients.jks", new InlinePassword("trustpass"), null, new ServerOptions(TlsClientAuth.REQUIRED)),
                        new AllowDeny<>(List.of("TLS_AES_128_GCM_SHA256"), null),
                        PROTOCOLS),
                keyStoreAndTrustStore("trustpass").build());
    }

    @Test
    void buildsKeyPairKeyWithInsecureTrust() {
        Tls tls = new TlsBuilder()
                .withNewKeyPairKey().withPrivateKeyFile("key.pem").withCertificateFile("cert.pem").endKeyPairKey()
                .withNewInsecureTlsTrust().withInsecure(true).endInsecureTlsTrust()
                .build();

        // Neither cipher suites nor protocols are set, so both fields come out null.
        assertEquals(new Tls(new KeyPair("key.pem", "cert.pem"), new InsecureTls(true), null, null), tls);
    }

    @Test
    void buildsTrustStoreOnItsOwn() {
        // The file path passed to withNewFilePasswordStoreProvider becomes the FilePassword in the
        // built store.
        TrustStore trustStore = new TrustStoreBuilder()
                .withStoreFile("ca.jks")
                .withNewFilePasswordStoreProvider("/run/secrets/ca")
                .withStoreType("JKS")
                .withNewServerOptionsTrust().withClientAuth(TlsClientAuth.REQUESTED).endServerOptionsTrust()
                .build();

        assertEquals(new TrustStore("ca.jks", new FilePassword("/run/secrets/ca"), "JKS", new ServerOptions(TlsClientAuth.REQUESTED)),
                trustStore);
    }

    @Test
    void copiesAnExistingTlsAndEditsOnePart() {
        Tls tls = keyStoreAndTrustStore("trustpass").build();
        // Round trip: copying a built Tls into a new builder and building again must give an equal
        // value.
        assertEquals(tls, new TlsBuilder(tls).build());

        // The trust section starts from the existing trust store, so only the store type changes
        // while the password and client auth carry over.
        Tls edited = new TlsBuilder(tls)
                .withNewTrustStoreTrustLike((TrustStore) tls.trust()).withStoreType("JKS").endTrustStoreTrust()
                .build();

        assertEquals(new TrustStore("clients.jks", new InlinePassword("trustpass"), "JKS", new ServerOptions(TlsClientAuth.REQUIRED)),
                edited.trust());
        // Editing the trust section must leave the other sections as they were.
        assertEquals(tls.key(), edited.key());
        assertEquals(tls.protocols(), edited.protocols());
    }

    @Test
    void visitorChangesNestedValuesBeforeBuild() {
        TlsBuilder builder = keyStoreAndTrustStore("trustpass");

        // The password visitor reaches both inline passwords, the key store's and the trust
        // store's, which is why both read rotated afterwards.
        builder.accept(new TypedVisitor<InlinePasswordBuilder>() {
            @Override
            public void visit(InlinePasswordBuilder password) {
                password.withPassword("rotated");
            }
        }, new TypedVisitor<ServerOptionsBuilder>() {
            @Override
            public void visit(ServerOptionsBuilder options) {
                options.withClientAuth(TlsClientAuth.NONE);
            }
        });

        Tls tls = builder.build();
        assertEquals(new TrustStore("clients.jks", new InlinePassword("rotated"), null, new ServerOptions(TlsClientAuth.NONE)), tls.trust());
        assertEquals(new InlinePassword("rotated"), ((KeyStore) tls.key()).storePasswordProvider());
    }

    @Test
    void comparesAndPrintsByValue() {
        TlsBuilder builder = keyStoreAndTrustStore("trustpass");
        // One builder is made from fluent calls and the other from a finished Tls, yet they are
        // equal, so builder equality follows the held values.
        TlsBuilder same = new TlsBuilder(keyStoreAndTrustStore("trustpass").build());

        assertEquals(builder, same);
        assertEquals(builder.hashCode(), same.hashCode());
        // Differing only in the trust password makes the builders unequal.
        assertNotEquals(builder, keyStoreAndTrustStore("other"));

        TlsBuilder keyOnly = new TlsBuilder()
                .withNewKeyPairKey().withPrivateKeyFile("key.pem").withCertificateFile("cert.pem").endKeyPairKey();
        // The expected text fixes the exact format, including the comma after the key entry, and
        // shows that unset trust, cipher suites and protocols are omitted.
        assertEquals("{key:{privateKeyFile:key.pem,certificateFile:cert.pem},}", keyOnly.toString());
    }

    /**
     * A key type outside the shown TLS records that still offers its own builder through edit,
     * which lets TlsBuilder accept it.
     */
    record OwnKey(String alias) implements KeyProvider, Editable<OwnKeyBuilder> {
        public OwnKeyBuilder edit() {
            return new OwnKeyBuilder(alias);
        }
    }

    /**
     * Minimal builder that only keeps the alias and rebuilds the record from it.
     */
    static class OwnKeyBuilder extends BaseFluent<OwnKeyBuilder> implements VisitableBuilder<OwnKey, OwnKeyBuilder> {
        final String alias;

        OwnKeyBuilder(String alias) {
            this.alias = alias;
        }

        public OwnKey build() {
            return new OwnKey(alias);
        }
    }

    /**
     * A key with no edit method, used to show that withKey rejects keys it cannot turn into a
     * builder.
     */
    record PlainKey() implements KeyProvider {
    }

    @Test
    void holdsAnEditableKeyThroughItsBuilderAndRefusesOthers() {
        assertEquals(new OwnKey("mine"), new TlsBuilder().withKey(new OwnKey("mine")).build().key());

        // The message names the rejected class by its fully qualified name.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> new TlsBuilder().withKey(new PlainKey()));
        assertEquals("No builder for " + PlainKey.class.getName(), refused.getMessage());
    }

    @Test
    void nullClearsAValueAndVisitorsNoLongerReachIt() {
        // One-element array so the anonymous visitor can change a count owned by the test method.
        int[] visits = {0};
        TypedVisitor<InlinePasswordBuilder> counter = new TypedVisitor<>() {
            @Override
            public void visit(InlinePasswordBuilder password) {
                visits[0]++;
            }
        };
        TlsBuilder builder = keyStoreAndTrustStore("trustpass");

        // With the key cleared, only the trust store's inline password is visited, so the count is
        // 1.
        builder.withKey(null).accept(counter);
        assertEquals(1, visits[0]);
        // With the trust cleared as well, no inline password builder remains, so the count stays
        // at 1.
        builder.withTrust(null).accept(counter);
        assertEquals(1, visits[0]);
        // The expected cipher suites are read back from the builder rather than written out again.
        assertEquals(new Tls(null, null, builder.getCipherSuites(), PROTOCOLS), builder.build());

        // Setting the provider to null after creating one replaces it, so the visitor finds
        // nothing and the built store has no provider.
        TrustStoreBuilder trustStore = new TrustStoreBuilder().withNewInlinePasswordStoreProvider("p").withStorePasswordProvider(null);
        trustStore.accept(counter);
        assertEquals(1, visits[0]);
        assertNull(trustStore.build().storePasswordProvider());
    }

    @Test
    void copyingANullInstanceChangesNothing() {
        TlsBuilder builder = keyStoreAndTrustStore("trustpass");
        Tls before = builder.build();

        // Copying null leaves the builder's state alone, so the next build equals the earlier one.
        builder.copyInstance(null);

        assertEquals(before, builder.build());
    }
}
