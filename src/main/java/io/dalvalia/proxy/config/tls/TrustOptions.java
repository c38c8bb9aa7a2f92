package io.dalvalia.proxy.config.tls;

/**
 * Options that go with a trust store, such as the server side's client authentication.
 */
public interface TrustOptions {
}
