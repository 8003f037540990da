// Stand-in for com.visualizer.amplitude.AudioRecordView (AudioRecordView, not served by the registry):
// keeps the amplitudes of a recording and draws each as a bar.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AudioRecordView extends View {
    /** The loudest amplitude MediaRecorder.getMaxAmplitude reports. */
    private static final float MAX_AMPLITUDE = 32767f;
    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    /**
     * This constructor reads no styling attributes, so bars are always white and 2dp wide. The
     * library instead takes the chunk colour and width from XML attributes.
     */
    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 2 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(barWidth);
        paint.setColor(0xFFFFFFFF);
    }

    public void update(int amplitude) {
        amplitudes.add(amplitude);
        invalidate();
    }

    public void recreate() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        int fit = (int) (getWidth() / (2 * barWidth));
        int first = Math.max(0, amplitudes.size() - fit);
        for (int i = first; i < amplitudes.size(); i++) {
            float x = getWidth() - (amplitudes.size() - i) * 2 * barWidth;
            float half = Math.max(1f, Math.min(1f, amplitudes.get(i) / MAX_AMPLITUDE) * mid);
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
