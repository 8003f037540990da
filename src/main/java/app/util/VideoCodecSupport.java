package app.util;

import app.audio.player.PerformancePoints;
import codec.CodecException;
import codec.CodecInfo;
import codec.CodecList;
import collect.ImmutableListFactory;
import collect.ListBuilder;
import media.CodecUtil;
import media.FormatBuilder;
import o0.o_2;
import T5.X;

import android.media.MediaCodecInfo;

import java.util.List;

public abstract class VideoCodecSupport {

	/**
	 * Returns 0 when no AVC decoder has performance points or the query fails, 1 when the first
	 * decoder with points lacks the current point, 2 when it covers it.
	 */
	public static int queryDecoderSupport(boolean secure) {
		try {
			FormatBuilder formatBuilder = new FormatBuilder();
			formatBuilder.mimeType = CodecUtil.normalizeMimeType("video/avc");
			o_2 format = new o_2(formatBuilder);
			String mimeType = format.n;
			if(mimeType != null) {
				List decoders = CodecList.listDecoders(mimeType, secure, false);
				String alternateMimeType = CodecList.findAlternate(format);
				// Decoders for an alternate MIME type, if any, follow the primary ones.
				List alternateDecoders = alternateMimeType == null ? X.A : CodecList.listDecoders(alternateMimeType, secure, false);
				ListBuilder listBuilder = ImmutableListFactory.builder();
				listBuilder.addAll(decoders);
				listBuilder.addAll(alternateDecoders);
				X allDecoders = listBuilder.build();
				for(int i = 0; i < allDecoders.z; ++i) {
					if(((CodecInfo)allDecoders.get(i)).mediaCodecInfo == null) {
						continue;
					}

					MediaCodecInfo.VideoCapabilities videoCapabilities = ((CodecInfo)allDecoders.get(i)).mediaCodecInfo.getVideoCapabilities();
					if(videoCapabilities == null) {
						continue;
					}

					List<MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
					if(performancePoints == null) {
						continue;
					}

					if(performancePoints.isEmpty()) {
						continue;
					}

					PerformancePoints.prepare();
					MediaCodecInfo.VideoCapabilities.PerformancePoint point = PerformancePoints.getCurrentPoint();

					for(int j = 0; j < performancePoints.size(); ++j) {
						if(performancePoints.get(j).covers(point)) {
							return 2;
						}
					}

					// Only the first decoder with performance points is ever examined.
					return 1;
				}
			}
		}
		catch(CodecException e) {
		}

		return 0;
	}
}
