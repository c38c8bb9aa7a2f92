package io.dalvalia.proxy.config.model;

/**
 * accept() hands this object and everything nested in it to the visitors, and returns V.
 */
public interface Visitable<V> {
    V accept(Visitor<?>... visitors);
}
