package io.dalvalia.proxy.config.model;

/**
 * Visits the elements whose class is getType() or a subclass of it.
 */
public interface Visitor<V> {
    void visit(V element);

    Class<V> getType();
}
