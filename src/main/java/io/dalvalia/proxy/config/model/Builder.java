/*
 * Single-method contract for objects that produce a value of type T.
 */
package io.dalvalia.proxy.config.model;

@FunctionalInterface
public interface Builder<T> {
    T build();
}
