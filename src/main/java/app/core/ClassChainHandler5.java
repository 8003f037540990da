package app.core;

import app.graph.ClassGraph;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;

public final class ClassChainHandler5 implements Encoder {
    public static final ClassChainHandler5 INSTANCE = new ClassChainHandler5();

    static {
        Class cls = ProcessorTarget.class;
        Class target = cls;
        Class target2 = cls;
        Class target3 = cls;
        Class target4 = cls;
        Class target5 = cls;
        // Seven nested attach calls, all on ProcessorTarget since every target local is that
        // class. Indices run 2 to 7 from the innermost outward. This registration runs once, when
        // the class loads.
        ClassGraph.register(ClassGraph.attach(cls,
                ClassGraph.withIndex(ClassGraph.attach(target,
                ClassGraph.withIndex(ClassGraph.attach(target2,
                ClassGraph.withIndex(ClassGraph.attach(target3,
                ClassGraph.withIndex(ClassGraph.attach(target4,
                ClassGraph.withIndex(ClassGraph.attach(target5,
                ClassGraph.withIndex(ClassGraph.attach(ProcessorTarget.class, new MessageDeleteResult(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }

    /**
     * Never returns normally. With a null obj, obj2 is cast first, so a non-EncoderContext obj2
     * gives ClassCastException; otherwise NullPointerException. Any non-null obj gives
     * ClassCastException.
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
