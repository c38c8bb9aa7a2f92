/*
 * Resolves, by reflection, which concrete classes a subclass binds to a generic base class's type
 * parameters. It walks up the generic superclass chain, recording what each type variable is bound
 * to, then maps the base's arguments back through those bindings.
 */
package io.dalvalia.proxy.config.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Visitors {
    private Visitors() {
    }

    /**
     * Returns the classes that childClass's superclass chain binds to baseClass's type parameters,
     * in their order. A type variable is followed through the classes between the two; one that
     * stays unbound gives null.
     */
    public static <T> List<Class<?>> getTypeArguments(Class<T> baseClass, Class<? extends T> childClass) {
        Map<Type, Type> bound = new HashMap<>();
        Type type = childClass;
        // Only superclasses are followed, so baseClass must be a superclass of childClass, or
        // childClass itself.
        while (!baseClass.equals(rawClass(type))) {
            Class<?> raw = rawClass(type);
            if (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                for (int i = 0; i < arguments.length; i++) {
                    bound.put(raw.getTypeParameters()[i], arguments[i]);
                }
            }
            type = raw.getGenericSuperclass();
        }

        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()
                : baseClass.getTypeParameters();
        List<Class<?>> classes = new ArrayList<>();
        for (Type argument : arguments) {
            // Example: for C extends B<String> and B<T> extends Base<T>, the walk records B's T as
            // String, so Base's argument T resolves to String.
            while (bound.containsKey(argument)) {
                argument = bound.get(argument);
            }
            classes.add(rawClass(argument));
        }
        return classes;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else {
            // Type variables left unbound, wildcards and array types all end up here and give
            // null.
            return null;
        }
    }
}
