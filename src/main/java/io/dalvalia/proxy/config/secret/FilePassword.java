/*
 * Password provider that names the file holding the password.
 */
package io.dalvalia.proxy.config.secret;

public record FilePassword(String passwordFile) implements PasswordProvider {
}
