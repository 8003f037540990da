package app.util;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;
import graph.ClassGraph;

public final class PrimitiveEncoder implements Encoder {

	public static final PrimitiveEncoder INSTANCE = new PrimitiveEncoder();

	static {
		// Loading this class registers a nested FieldTag chain with ClassGraph: value 1 innermost,
		// then edges 2 and 3.
		ClassGraph.register(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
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
