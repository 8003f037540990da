/*
 * Rates H.264 decoding as 0, 1 or 2 by asking ExoPlayer's MediaCodecUtil for video/avc decoders,
 * plus decoders for any alternative mime type, secure or not as requested. The first decoder that
 * lists performance points decides the result: 2 if any of its points covers 1280x720 at 60 frames
 * per second, otherwise 1. It returns 0 when no decoder lists points or the query throws
 * DecoderQueryException.
 */
package app.util;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.common.collect.ImmutableList;

import android.media.MediaCodecInfo.VideoCapabilities;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;

import java.util.List;

public abstract class VideoCodecSupport {

	public static int queryDecoderSupport(boolean secure) {
		try {
			Format.Builder formatBuilder = new Format.Builder();
			formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType("video/avc"));
			Format format = formatBuilder.build();
			String mimeType = format.sampleMimeType;
			if(mimeType != null) {
				List decoders = MediaCodecUtil.getDecoderInfos(mimeType, secure, false);
				String alternateMimeType = MediaCodecUtil.getAlternativeCodecMimeType(format);
				List alternateDecoders = alternateMimeType == null ? ImmutableList.of() : MediaCodecUtil.getDecoderInfos(alternateMimeType, secure, false);
				ImmutableList.Builder listBuilder = ImmutableList.builder();
				listBuilder.addAll(decoders);
				listBuilder.addAll(alternateDecoders);
				ImmutableList allDecoders = listBuilder.build();
				// Decoders without capabilities, video capabilities or a non-empty performance
				// point list are skipped.
				for(int i = 0; i < allDecoders.size(); ++i) {
					if(((MediaCodecInfo)allDecoders.get(i)).capabilities == null) {
						continue;
					}

					VideoCapabilities videoCapabilities = ((MediaCodecInfo)allDecoders.get(i)).capabilities.getVideoCapabilities();
					if(videoCapabilities == null) {
						continue;
					}

					List<PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
					if(performancePoints == null) {
						continue;
					}

					if(performancePoints.isEmpty()) {
						continue;
					}

					PerformancePoint point = new PerformancePoint(1280, 720, 60);

					for(int j = 0; j < performancePoints.size(); ++j) {
						if(performancePoints.get(j).covers(point)) {
							return 2;
						}
					}

					// Returns here without looking at later decoders, even if one of them would
					// cover the target.
					return 1;
				}
			}
		}
		catch(DecoderQueryException e) {
		}

		// Also reached when the normalized mime type is null.
		return 0;
	}
}
