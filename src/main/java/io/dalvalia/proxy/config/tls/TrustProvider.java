package io.dalvalia.proxy.config.tls;

/**
 * The trust material of a Tls: a trust store, or insecure trust.
 */
public interface TrustProvider {
}
