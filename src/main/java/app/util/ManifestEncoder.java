/*
 * Singleton ObjectEncoder; loading it gives ClassGraph.finish one AtProtobuf tag 1 annotation
 * wrapped by a single withTag call with 2. encode throws in every case: NullPointerException
 * through throw null for a null value, ClassCastException for anything else.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import common.ClassGraph;

public final class ManifestEncoder implements ObjectEncoder {

	public static final ManifestEncoder INSTANCE = new ManifestEncoder();

	static {
		ClassGraph.finish(ClassGraph.annotate(Protobuf.class, ClassGraph.withTag(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()), 2)));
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
