package app.chat.adapter;

import androidx.lifecycle.LifecycleOwnerKt;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import linc.com.amplituda.AmplitudaResult;
import linc.com.amplituda.callback.AmplitudaSuccessListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Hands a decoded waveform to its voice row (VoiceProgressUpdateJob). Its media3 role, merged into it
 * by R8, is VideoTrackInfoFactory.
 */
public final class WaveformSuccessListener implements AmplitudaSuccessListener<String> {
    public final Object config;
    public final Object tag;
    public final Object sizes;
    public final Object maxSize;

    public WaveformSuccessListener(Object obj, Object obj2, Object obj3, Object obj4) {
        this.config = obj;
        this.tag = obj2;
        this.sizes = obj3;
        this.maxSize = obj4;
    }

    @Override
    public void onSuccess(AmplitudaResult<String> amplitudaResult) {
        // The fields hold the adapter, holder, message and the audio's uri. The job runs in the
        // lifecycle scope of the adapter's activity.
        MessageAdapter adapter = (MessageAdapter) config;
        AudioController holder = (AudioController) tag;
        Message message = (Message) sizes;
        String source = (String) maxSize;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(adapter.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceProgressUpdateJob(holder, message, amplitudaResult, source, null));
    }
}
