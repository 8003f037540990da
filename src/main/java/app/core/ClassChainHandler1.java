/*
 * Object encoder singleton whose encode call ends in an exception on every path. When the class
 * loads, it runs one chained ClassGraph call over a Protobuf descriptor with tag 1, wrapped with
 * tag 2.
 */
package app.core;

import common.ClassGraph;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassChainHandler1 implements ObjectEncoder {
    public static final ClassChainHandler1 INSTANCE = new ClassChainHandler1();

    static {
        ClassGraph.finish(ClassGraph.annotate(Protobuf.class,
                ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()),
                2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null obj first casts obj2 to ObjectEncoderContext, then throws NullPointerException.
        // Any other obj throws ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
