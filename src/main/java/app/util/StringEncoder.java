package app.util;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;
import graph.ClassGraph;

public final class StringEncoder implements Encoder {

	public static final StringEncoder INSTANCE = new StringEncoder();

	static {
		// Loading this class registers a single FieldTag node with value 1 and no edges.
		ClassGraph.register(ClassGraph.node(FieldTag.class, new FieldTagValue(1)));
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
