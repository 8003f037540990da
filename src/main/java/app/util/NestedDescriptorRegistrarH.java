/*
 * Exposes one shared ObjectEncoder. Loading the class builds an AtProtobuf with tag 1, nests it
 * through ClassGraph.annotate and ClassGraph.withTag with 2, 3, 4 and 5, and passes the result to
 * ClassGraph.finish. encode cannot finish normally for any argument.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import common.ClassGraph;

public final class NestedDescriptorRegistrarH implements ObjectEncoder {

  public static final NestedDescriptorRegistrarH INSTANCE = new NestedDescriptorRegistrarH();

  static {
    ClassGraph.finish(ClassGraph.annotate(Protobuf.class,
        ClassGraph.withTag(ClassGraph.annotate(Protobuf.class,
            ClassGraph.withTag(ClassGraph.annotate(Protobuf.class,
                ClassGraph.withTag(ClassGraph.annotate(Protobuf.class,
                    ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()), 2)), 3)), 4)), 5)));
  }

  // The encoded type is never instantiated, so only a null value gets past the cast.
  @Override
  public final void encode(Object value, Object rawContext) {
    if (value == null) {
      // If rawContext has another type, this cast throws ClassCastException first; otherwise throw
      // null raises NullPointerException.
      ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
      throw null;
    }
    throw new ClassCastException();
  }
}
