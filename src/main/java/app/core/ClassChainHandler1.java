package app.core;

import app.graph.ClassGraph;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;

public final class ClassChainHandler1 implements Encoder {
    public static final ClassChainHandler1 INSTANCE = new ClassChainHandler1();

    static {
        // Two attach calls on ProcessorTarget, the inner one indexed 2. This runs once, when the
        // class loads.
        ClassGraph.register(ClassGraph.attach(ProcessorTarget.class,
                ClassGraph.withIndex(ClassGraph.attach(ProcessorTarget.class, new MessageDeleteResult(1)),
                2)));
    }

    /**
     * Always throws: NullPointerException for a null obj, ClassCastException otherwise.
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
