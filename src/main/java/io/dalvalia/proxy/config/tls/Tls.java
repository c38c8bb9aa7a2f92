/*
 * Key and trust material plus cipher suite and protocol allow/deny rules.
 */
package io.dalvalia.proxy.config.tls;

public record Tls(KeyProvider key, TrustProvider trust, AllowDeny<String> cipherSuites, AllowDeny<String> protocols) {
}
