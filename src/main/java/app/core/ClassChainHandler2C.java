/*
 * Object encoder singleton whose encode never returns normally. Its static block starts from a
 * Protobuf descriptor tagged 1, wraps it twice with ClassGraph.annotate and withTag, using tags 2
 * and 3, and passes the result to ClassGraph.finish.
 */
package app.core;

import common.ClassGraph;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassChainHandler2C implements ObjectEncoder {
    public static final ClassChainHandler2C INSTANCE = new ClassChainHandler2C();

    static {
        // Both locals refer to Protobuf.class, so each wrapping level annotates with the same
        // type.
        Class cls = Protobuf.class;
        Class target = cls;
        ClassGraph.finish(ClassGraph.annotate(cls,
                ClassGraph.withTag(ClassGraph.annotate(target,
                ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()),
                2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null obj casts obj2 and then throws NullPointerException. A non-null obj throws
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
