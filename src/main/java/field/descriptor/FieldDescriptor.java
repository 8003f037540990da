/*
 * Pairs a field name with annotations keyed by their annotation class and compares by value: two
 * descriptors are equal when both name and map are equal.
 */
package field.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map<Class<?>, Object> properties;

   public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      this.properties = properties;
   }

   /**
    * Uses an empty map, so getAnnotation returns null for any class.
    */
   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public final <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
      // The cast is unchecked; a stored value that is not a T fails with ClassCastException where
      // the caller uses it.
      return (T)this.properties.get(annotationClass);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor fieldDescriptor = (FieldDescriptor)o;
         return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.name.hashCode();
      // With an empty map the map hash is 0, so the result is 31 times the name's hash.
      return nameHash * 31 + this.properties.hashCode();
   }

   @Override
   public final String toString() {
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }
}
