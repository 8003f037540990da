package app.util;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;
import graph.ClassGraph;

public final class SessionEncoder implements Encoder {

	public static final SessionEncoder INSTANCE = new SessionEncoder();

	static {
		// Loading this class registers a five-deep FieldTag chain with ClassGraph: value 1
		// innermost, then edges 2, 4, 5 and 6.
		ClassGraph.register(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, new FieldTagValue(1)), 2)), 4)), 5)), 6)));
	}

	@Override  // field.descriptor.Encoder
	public final void encode(Object value, Object context) {
		if(value == null) {
			EncoderContext encoderContext = (EncoderContext)context;
			throw null;
		}

		throw new ClassCastException();
	}
}
