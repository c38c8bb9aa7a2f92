/*
 * Trust provider that only carries the insecure flag.
 */
package io.dalvalia.proxy.config.tls;

public record InsecureTls(boolean insecure) implements TrustProvider {
}
