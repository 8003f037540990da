package app.core;

import app.graph.ClassGraph;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;

public final class ClassChainHandler2 implements Encoder {
    public static final ClassChainHandler2 INSTANCE = new ClassChainHandler2();

    static {
        Class cls = ProcessorTarget.class;
        Class target = cls;
        // Three nested attach calls on ProcessorTarget, indexed 2 and 3 from the innermost
        // outward. This runs once, when the class loads.
        ClassGraph.register(ClassGraph.attach(cls,
                ClassGraph.withIndex(ClassGraph.attach(target,
                ClassGraph.withIndex(ClassGraph.attach(ProcessorTarget.class, new MessageDeleteResult(1)),
                2)), 3)));
    }

    /**
     * Always throws: NullPointerException for a null obj, once obj2 casts to EncoderContext, and
     * ClassCastException otherwise.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
