/*
 * Lets a nested editor hand control back to its parent of type F.
 */
package io.dalvalia.proxy.config.model;

public interface Nested<F> {
    F and();
}
