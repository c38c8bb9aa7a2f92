/*
 * Key provider naming a private key file and a certificate file.
 */
package io.dalvalia.proxy.config.tls;

public record KeyPair(String privateKeyFile, String certificateFile) implements KeyProvider {
}
