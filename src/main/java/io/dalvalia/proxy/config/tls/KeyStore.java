/*
 * Key provider naming a store file, its password source and its type.
 */
package io.dalvalia.proxy.config.tls;

import io.dalvalia.proxy.config.secret.PasswordProvider;

public record KeyStore(String storeFile, PasswordProvider storePasswordProvider, String storeType) implements KeyProvider {
}
