/*
 * Object encoder singleton whose encode never returns normally. Its static block wraps a Protobuf
 * descriptor tagged 1 in six ClassGraph.annotate and withTag layers, with tags 2 through 7 going
 * outward, and hands the outermost layer to ClassGraph.finish.
 */
package app.core;

import common.ClassGraph;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassChainHandler5 implements ObjectEncoder {
    /**
     * This singleton is created before the static block runs, because static initializers execute
     * in textual order.
     */
    public static final ClassChainHandler5 INSTANCE = new ClassChainHandler5();

    static {
        // cls and target to target5 are all the same Protobuf.class reference, one for each of the
        // six outer annotate calls.
        Class cls = Protobuf.class;
        Class target = cls;
        Class target2 = cls;
        Class target3 = cls;
        Class target4 = cls;
        Class target5 = cls;
        ClassGraph.finish(ClassGraph.annotate(cls,
                ClassGraph.withTag(ClassGraph.annotate(target,
                ClassGraph.withTag(ClassGraph.annotate(target2,
                ClassGraph.withTag(ClassGraph.annotate(target3,
                ClassGraph.withTag(ClassGraph.annotate(target4,
                ClassGraph.withTag(ClassGraph.annotate(target5,
                ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()),
                2)), 3)), 4)), 5)), 6)), 7)));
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
