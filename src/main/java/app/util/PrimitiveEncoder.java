/*
 * Singleton ObjectEncoder. Its static block builds a ClassGraph chain from an AtProtobuf tag 1
 * annotation plus withTag calls with 2 and 3, then passes it to finish. encode always throws:
 * NullPointerException via throw null on null, ClassCastException on any other value.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import common.ClassGraph;

public final class PrimitiveEncoder implements ObjectEncoder {

	public static final PrimitiveEncoder INSTANCE = new PrimitiveEncoder();

	static {
		ClassGraph.finish(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()), 2)), 3)));
	}

	@Override  // com.google.firebase.encoders.Encoder
	public final void encode(Object value, Object context) {
		if(value == null) {
			ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
			throw null;
		}

		throw new ClassCastException();
	}
}
