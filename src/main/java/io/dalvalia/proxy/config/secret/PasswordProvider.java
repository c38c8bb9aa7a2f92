package io.dalvalia.proxy.config.secret;

/**
 * Where a password comes from: given inline, or read from a file.
 */
public interface PasswordProvider {
}
