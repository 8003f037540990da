package app.bralerex;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.label.internal.ImageLabelerImpl;
import com.google.mlkit.vision.text.internal.zzn;

import java.util.Arrays;
import java.util.concurrent.Executor;

import app.audio.player.CallbackDispatcher;
import app.cache.InstanceCache;
import app.chat.delegate.MultiTypeDelegate;
import app.checks.PreconditionChecks;
import app.components.ComponentRegistry;
import app.components.ExecutorSingleton;
import app.components.LabelerInterface;
import app.core.AppPrefs;
import app.core.ContinuationFactory;
import app.core.ErrorCode;
import app.core.EventLogger;
import app.core.EventType;
import app.core.LabelerDetails;
import app.core.LabelerOptionsConverter;
import app.core.ModelType;
import x9.ResumableContinuation;
import app.coroutines.internal.ContinuationFrame;
import app.detector.DetectorClient;
import app.detector.RecognizerTask;
import app.diagnostics.DetailsBuilder;
import app.errors.FormattedErrorException;
import app.events.EventBuilder;
import imagelabel.TaskContext;
import app.inject.AsyncResult;
import app.labeler.LabelerOptions;
import app.labeler.LabelerOptionsBuilder;
import app.logging.LoggerFactory;
import app.media.ImageWrapper;
import app.media.capture.LabelerRunnable;
import app.metrics.LabelerEvent;
import app.model.ModelSource;
import app.recognizer.RecognizerOptions;
import app.registry.ComponentHolder;
import app.tasks.MainThreadExecutor;
import app.util.DurationFormat;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class NsfwDetector {
    public static Object scanImage(Bitmap bitmap, Integer labelResId, boolean lockEnabled, boolean detectText, boolean blockType3, boolean blockType1, boolean blockType4, ContinuationFrame continuation, int defaultsMask) {
        // defaultsMask marks the arguments left to their default values
        if ((defaultsMask & 2) != 0) {
            labelResId = null;
        }
        if ((defaultsMask & 4) != 0) {
            lockEnabled = false;
        }
        ResumableContinuation callback = new ResumableContinuation(ContinuationFactory.intercepted(continuation));
        scan:
        {
            try {
                if (lockEnabled) {
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.l("prefs");
                        throw null;
                    }
                    long lockUntil = sharedPreferences.getLong("nsfwLockTime", 0L);
                    long now = System.currentTimeMillis();
                    if (lockUntil > now) {
                        callback.resumeWith(ResultKt.createFailure(new FormattedErrorException(2131951982, null, (Object[]) Arrays.copyOf(new Object[]{DurationFormat.format(lockUntil - now)}, 1))));
                        break scan;
                    }
                }
                Intrinsics.d(bitmap);
                ImageWrapper image = ImageWrapper.fromBitmap(bitmap);
                if (detectText) {
                    RecognizerOptions recognizerOptions = new RecognizerOptions();
                    DetectorClient detectorClient = (DetectorClient) ComponentRegistry.getInstance().get(DetectorClient.class);
                    InstanceCache taskCache = detectorClient.detector;
                    Task task = new zzn((RecognizerTask) taskCache.get(recognizerOptions), (Executor) detectorClient.input.provider.get(), LoggerFactory.create(recognizerOptions.getLoggerName()), recognizerOptions).C(image);
                    TextDetectionFunction onText = new TextDetectionFunction(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4);
                    MultiTypeDelegate onSuccess = new MultiTypeDelegate(12, onText);
                    MainThreadExecutor mainThread = TaskExecutors.a;
                    task.e(mainThread, onSuccess);
                    task.d(mainThread, new ImageDetectionFailure(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4));
                    break scan;
                }
                labelImage(labelResId, image, callback, lockEnabled, blockType3, blockType1, blockType4);
            } catch (Exception exception) {
                exception.printStackTrace();
                callback.resumeWith(null);
            }
        }
        return callback.getOrThrow();
    }

    public static void labelImage(Integer labelResId, ImageWrapper image, ResumableContinuation callback, boolean lockEnabled, boolean blockType3, boolean blockType1, boolean blockType4) {
        PreconditionChecks.checkNotEmpty("", "Model Source file path can not be empty");
        ModelSource modelSource = new ModelSource(null, "", false);
        LabelerOptionsBuilder optionsBuilder = new LabelerOptionsBuilder();
        optionsBuilder.confidenceThreshold = -1.0F;
        optionsBuilder.maxResultCount = 10;
        optionsBuilder.modelSource = modelSource;
        PreconditionChecks.checkArgument("Confidence Threshold should be in range [0.0f, 1.0f].",
                Float.compare(0.0F, 0.0F) >= 0 && Float.compare(0.0F, 1.0F) <= 0);
        optionsBuilder.confidenceThreshold = 0.0F;
        optionsBuilder.maxResultCount = 5;
        LabelerOptions labelerOptions = new LabelerOptions(optionsBuilder);
        Class<ComponentHolder> holderClass = ComponentHolder.class;
        ComponentHolder componentHolder;
        synchronized (holderClass) {
            componentHolder = (ComponentHolder) ComponentRegistry.getInstance().get(holderClass);
        }
        AsyncResult asyncResult = (AsyncResult) componentHolder.providers.get(LabelerOptions.class);
        PreconditionChecks.checkNotNull(asyncResult);
        TaskContext labelerInfoProvider = (TaskContext) asyncResult.get();
        LabelerEvent event = new LabelerEvent();
        event.modelType = ModelType.TYPE_THICK;
        DetailsBuilder detailsBuilder = new DetailsBuilder(10, false);
        detailsBuilder.options = LabelerOptionsConverter.convert(labelerOptions, null);
        detailsBuilder.errorCode = ErrorCode.NO_ERROR;
        event.details = new LabelerDetails(detailsBuilder);
        EventBuilder eventBuilder = new EventBuilder(event, 1);
        EventLogger logger = labelerInfoProvider.logger;
        EventType eventType = EventType.CUSTOM_IMAGE_LABEL_CREATE;
        String tag = logger.getTag();
        ExecutorSingleton.INSTANCE.execute(new LabelerRunnable(logger, eventBuilder, eventType, tag, 4));
        LabelerInterface labelerInterface = (LabelerInterface) labelerInfoProvider.detector.get(labelerOptions);
        Executor executor = (Executor) labelerInfoProvider.input.provider.get();
        Task taskC = new ImageLabelerImpl(labelerInterface, executor).C(image);
        NsfwLockFunction functionB = new NsfwLockFunction(lockEnabled, blockType3, callback, blockType1, blockType4, labelResId);
        CallbackDispatcher onSuccess = new CallbackDispatcher(23, functionB);
        taskC.getClass();
        taskC.e(TaskExecutors.a, onSuccess);
        taskC.c(new CallbackDispatcher(24, callback));
    }
}
