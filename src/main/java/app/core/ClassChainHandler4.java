package app.core;

import app.graph.ClassGraph;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;

public final class ClassChainHandler4 implements Encoder {
    public static final ClassChainHandler4 INSTANCE = new ClassChainHandler4();

    static {
        Class cls = ProcessorTarget.class;
        Class target = cls;
        Class target2 = cls;
        Class target3 = cls;
        Class target4 = cls;
        // Six nested attach calls, all on ProcessorTarget since every target local is that class.
        // Indices run 2 to 6 from the innermost outward. This runs once, when the class loads.
        ClassGraph.register(ClassGraph.attach(cls,
                ClassGraph.withIndex(ClassGraph.attach(target,
                ClassGraph.withIndex(ClassGraph.attach(target2,
                ClassGraph.withIndex(ClassGraph.attach(target3,
                ClassGraph.withIndex(ClassGraph.attach(target4,
                ClassGraph.withIndex(ClassGraph.attach(ProcessorTarget.class, new MessageDeleteResult(1)),
                2)), 3)), 4)), 5)), 6)));
    }

    /**
     * Never returns normally: NullPointerException for a null obj, once obj2 casts to
     * EncoderContext, and ClassCastException otherwise.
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
