/*
 * Contract for objects that can return an editor of type T.
 */
package io.dalvalia.proxy.config.model;

public interface Editable<T> {
    T edit();
}
