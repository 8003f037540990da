/*
 * Singleton ObjectEncoder that annotates with only AtProtobuf tag 1 and no withTag call. encode
 * throws in every case, NullPointerException through throw null when the value is null and
 * ClassCastException otherwise.
 */
package app.util;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import common.ClassGraph;

public final class StringEncoder implements ObjectEncoder {

	public static final StringEncoder INSTANCE = new StringEncoder();

	static {
		// Loading this class registers a single Protobuf node with value 1 and no edges.
		ClassGraph.finish(ClassGraph.annotate(Protobuf.class, AtProtobuf.builder().tag(1).build()));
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
