/*
 * Assembles a TLS setting with a key store and a trust store through nested fluent builders, edits
 * the trust store in place with a typed visitor, then builds and prints it. It then builds and
 * prints a management setting with the Prometheus endpoint on. The visitor runs before build(), so
 * the JKS type it sets is in place when the record is made.
 */
import io.dalvalia.proxy.config.admin.EndpointsConfigurationBuilder;
import io.dalvalia.proxy.config.admin.ManagementConfiguration;
import io.dalvalia.proxy.config.admin.ManagementConfigurationBuilder;
import io.dalvalia.proxy.config.model.TypedVisitor;
import io.dalvalia.proxy.config.tls.Tls;
import io.dalvalia.proxy.config.tls.TlsBuilder;
import io.dalvalia.proxy.config.tls.TlsClientAuth;
import io.dalvalia.proxy.config.tls.TrustStoreBuilder;

/**
 * Builds a Tls and a ManagementConfiguration, runs a visitor over a builder and prints them.
 */
public class ConfigExample {
    public static void main(String[] args) {
        // Each withNew...() opens a nested builder and its end...() call returns to the parent, so
        // the indentation follows the nesting.
        TlsBuilder tlsBuilder = new TlsBuilder()
                .withNewKeyStoreKey()
                    .withStoreFile("/etc/proxy/server.p12")
                    .withStoreType("PKCS12")
                .endKeyStoreKey()
                .withNewTrustStoreTrust()
                    .withStoreFile("/etc/proxy/clients.jks")
                    .withNewInlinePasswordStoreProvider("changeit")
                    .withNewServerOptionsTrust()
                        .withClientAuth(TlsClientAuth.REQUESTED)
                    .endServerOptionsTrust()
                .endTrustStoreTrust();
        System.out.println("builder: " + tlsBuilder);

        // Visits the trust store inside the builder and sets its type before the build.
        tlsBuilder.accept(new TypedVisitor<TrustStoreBuilder>() {
            @Override
            public void visit(TrustStoreBuilder trustStore) {
                // Only the trust store builder matches this visitor's type, so the key store keeps
                // its PKCS12 type.
                trustStore.withStoreType("JKS");
            }
        });
        Tls tls = tlsBuilder.build();
        System.out.println("tls: " + tls);

        // The endpoints record built here is wrapped again in a fresh builder by withEndpoints.
        ManagementConfiguration management = new ManagementConfigurationBuilder()
                .withBindAddress("0.0.0.0")
                .withPort(9190)
                .withEndpoints(new EndpointsConfigurationBuilder().withNewPrometheus().endPrometheus().build())
                .build();
        System.out.println("management: " + management);
    }
}
