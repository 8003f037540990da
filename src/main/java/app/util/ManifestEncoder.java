package app.util;

import field.descriptor.Encoder;
import field.descriptor.EncoderContext;
import graph.ClassGraph;

public final class ManifestEncoder implements Encoder {

	public static final ManifestEncoder INSTANCE = new ManifestEncoder();

	static {
		// Loading this class registers a two-level FieldTag chain with ClassGraph: value 1, then
		// edge 2.
		ClassGraph.register(ClassGraph.node(FieldTag.class, ClassGraph.edge(ClassGraph.node(FieldTag.class, new FieldTagValue(1)), 2)));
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
