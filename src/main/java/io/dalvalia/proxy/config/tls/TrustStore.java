/*
 * Trust provider: store file, password source, store type and trust options.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.secret.PasswordProvider;

public record TrustStore(String storeFile, PasswordProvider storePasswordProvider, String storeType, TrustOptions trustOptions)
        implements TrustProvider {
}
