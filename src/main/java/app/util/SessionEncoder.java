/*
 * Singleton ObjectEncoder. Class loading hands ClassGraph.finish an AtProtobuf tag 1 annotation
 * wrapped by withTag calls with 2, 4, 5 and 6; there is no withTag call with 3. encode never
 * returns normally: a null value throws NullPointerException via throw null, and any other value
 * throws ClassCastException.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import common.ClassGraph;

public final class SessionEncoder implements ObjectEncoder {

	public static final SessionEncoder INSTANCE = new SessionEncoder();

	static {
		ClassGraph.finish(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()), 2)), 4)), 5)), 6)));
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
