/*
 * Checks that each password builder yields a password equal to one made directly, from inline text
 * or from a file path.
 */
package io.dalvalia.proxy.config.secret;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PasswordBuildersTest {

    @Test
    void buildInlineAndFilePasswords() {
        assertEquals(new InlinePassword("secret"), new InlinePasswordBuilder().withPassword("secret").build());
        assertEquals(new FilePassword("/run/secrets/store"), new FilePasswordBuilder().withPasswordFile("/run/secrets/store").build());
    }
}
