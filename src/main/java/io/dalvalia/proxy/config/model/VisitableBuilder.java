/*
 * Combines Builder and Visitable, with V as the builder's own self type.
 */
package io.dalvalia.proxy.config.model;

public interface VisitableBuilder<T, V extends VisitableBuilder<T, V>> extends Builder<T>, Visitable<V> {
}
