package common;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chains of field properties that the Firebase encoders in app.util register when they load:
 * a node pairs an annotation type (Protobuf) with its value, an edge carries the next field's tag
 * number to the inner node.
 */
public final class ClassGraph {
  private static final List<Object> registered = new ArrayList<>();

  private ClassGraph() {}

  public static Map.Entry<Class<?>, Object> annotate(Class<?> type, Object value) {
    return new AbstractMap.SimpleImmutableEntry<>(type, value);
  }

  public static Map.Entry<Integer, Object> withTag(Object node, int tag) {
    return new AbstractMap.SimpleImmutableEntry<>(tag, node);
  }

  public static synchronized void finish(Object node) {
    registered.add(node);
  }
}
