package io.dalvalia.proxy.config.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every fluent. Nested values are held as builders and registered in _visitables under
 * their field name, so accept() can hand the visitors on to them.
 */
public class BaseFluent<A extends BaseFluent<A>> {

    /**
     * get(name) never returns null: a name with no list gets an empty one.
     */
    protected final Map<String, List<VisitableBuilder<?, ?>>> _visitables = new LinkedHashMap<>() {
        @Override
        public List<VisitableBuilder<?, ?>> get(Object name) {
            return computeIfAbsent((String) name, key -> new ArrayList<>());
        }
    };

    /**
     * Falls back to the builder that an Editable item gives from edit(). Any other item is
     * refused.
     */
    protected static <T> VisitableBuilder<T, ?> builderOf(Object item) {
        Object builder = item instanceof Editable ? ((Editable<?>) item).edit() : null;
        if (builder instanceof VisitableBuilder) {
            return (VisitableBuilder<T, ?>) builder;
        }
        throw new IllegalArgumentException("No builder for " + item.getClass().getName());
    }

    /**
     * Each visitor whose type this fluent is visits it first, then every registered builder
     * accepts the same visitors, which reaches nested values at any depth.
     */
    public A accept(Visitor<?>... visitors) {
        for (Visitor visitor : visitors) {
            if (visitor.getType().isInstance(this)) {
                visitor.visit(this);
            }
        }
        for (List<VisitableBuilder<?, ?>> builders : _visitables.values()) {
            for (VisitableBuilder<?, ?> builder : builders) {
                builder.accept(visitors);
            }
        }
        return (A) this;
    }

    /**
     * Fluents of the same class are equal here. Each subclass compares its own fields after this.
     */
    public boolean equals(Object o) {
        return this == o || o != null && this.getClass() == o.getClass();
    }

    public int hashCode() {
        return this.getClass().hashCode();
    }
}
