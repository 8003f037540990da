/*
 * Object encoder singleton whose encode never returns normally. Its static block wraps a Protobuf
 * descriptor tagged 1 in three ClassGraph.annotate and withTag layers, tagged 2, 3 and 4 going
 * outward, and finishes the chain with ClassGraph.finish.
 */
package app.core;

import common.ClassGraph;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassChainHandler3B implements ObjectEncoder {
    public static final ClassChainHandler3B INSTANCE = new ClassChainHandler3B();

    static {
        // The three locals are the same Protobuf.class reference, used once per annotate layer.
        Class cls = Protobuf.class;
        Class target = cls;
        Class target2 = cls;
        ClassGraph.finish(ClassGraph.annotate(cls,
                ClassGraph.withTag(ClassGraph.annotate(target,
                ClassGraph.withTag(ClassGraph.annotate(target2,
                ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()),
                2)), 3)), 4)));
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
