package app.core;

import app.graph.ClassGraph;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;

public final class ClassChainHandler3B implements Encoder {
    public static final ClassChainHandler3B INSTANCE = new ClassChainHandler3B();

    static {
        Class cls = ProcessorTarget.class;
        Class target = cls;
        Class target2 = cls;
        // Four nested attach calls, all on ProcessorTarget since both target locals are that
        // class. Indices run 2 to 4 from the innermost outward. This runs once, when the class
        // loads.
        ClassGraph.register(ClassGraph.attach(cls,
                ClassGraph.withIndex(ClassGraph.attach(target,
                ClassGraph.withIndex(ClassGraph.attach(target2,
                ClassGraph.withIndex(ClassGraph.attach(ProcessorTarget.class, new MessageDeleteResult(1)),
                2)), 3)), 4)));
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
