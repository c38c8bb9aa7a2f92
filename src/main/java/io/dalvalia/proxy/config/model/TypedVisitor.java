/*
 * Visitor base; getType returns the first TypedVisitor type argument resolved from the runtime
 * subclass.
 */
package io.dalvalia.proxy.config.model;

public abstract class TypedVisitor<V> implements Visitor<V> {
   public TypedVisitor() {
   }

   public Class<V> getType() {
      return (Class)Visitors.getTypeArguments(TypedVisitor.class, this.getClass()).get(0);
   }
}
