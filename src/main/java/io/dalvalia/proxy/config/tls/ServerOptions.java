/*
 * Trust options for the server side, holding the client authentication mode.
 */
package io.dalvalia.proxy.config.tls;

public record ServerOptions(TlsClientAuth clientAuth) implements TrustOptions {
}
