/*
 * Password provider that carries the password value itself.
 */
package io.dalvalia.proxy.config.secret;

public record InlinePassword(String password) implements PasswordProvider {
}
