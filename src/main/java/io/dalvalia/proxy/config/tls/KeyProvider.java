package io.dalvalia.proxy.config.tls;

/**
 * The key material of a Tls: a key store or a key pair.
 */
public interface KeyProvider {
}
