/*
 * Runs image labeling on a custom local model through a vision pipeline and reports the outcome of
 * each run. The constructor finds or creates a model loader shared by all labelers whose models
 * have the same string form, and startLoad hands that loader a request for this labeler. The
 * static initialize builds the PipelineManager on its first call and starts it until a start
 * succeeds, keeping the manager in the pipeline field. detect runs each image through that manager
 * under the instance lock, converts the results to LabelItem objects and passes each pipeline
 * outcome to reportEvent, which logs it, queues an inference log task and sends throttled
 * telemetry.
 */
package imagelabel;

import logging.LabelerConfig;

import common.PreconditionChecks;
import common.ContactEvent;
import common.DialogShowListener;

import loadtask.LoadRequest;

import listeners.BackClickListener;

import app.core.InferenceLogEvent;
import app.core.PipelineConfigs;
import app.core.ModelType;
import app.core.ErrorCode;
import app.core.OptionsDetails;
import app.core.EventType;
import app.core.ConfigBuilder;
import app.core.ModelManager;
import app.core.LauncherCallback;
import app.core.ImmutableListBase;
import app.core.ImmutableListIterator;
import app.core.ImmutableArrayList;
import app.core.ModelManagerProvider;

import app.media.DefaultFetcherFactory;
import app.media.capture.LabelerRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.n_2;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.D3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.F0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.J0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.K0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.W1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.Y7_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.Z7_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.g8_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.h8_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.n7_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o7_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u0_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.y0_2;
import com.google.android.libraries.intelligence.acceleration.Analytics;
import com.google.android.libraries.intelligence.acceleration.ProcessStateObserver;
import com.google.android.libraries.vision.visionkit.pipeline.D0_2;
import com.google.android.libraries.vision.visionkit.pipeline.E0_2;
import com.google.android.libraries.vision.visionkit.pipeline.PipelineException;
import com.google.android.libraries.vision.visionkit.pipeline.k0_2;
import com.google.android.libraries.vision.visionkit.pipeline.l1_2;
import com.google.android.libraries.vision.visionkit.pipeline.m0_2;

import component.LabelerInterface;
import component.ComponentRegistry;
import component.ExecutorSingleton;

import applifecycle.AppLifecycleOwner;

import errors.DetectorException;

import image.ImageWrapper;

import input.FrameInput;

import label.LabelItem;

import metrics.DetectEventSupplier;

import model.LocalModel;

import modelloader.SharedModelLoader;

import options.LabelerOptions;

import tasks.LogEventTask;

import telemetry.SocketListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import manager.CoreManager;

import binding.ActivityOtpBinding;

import util.StringUtils;

import labelpipeline.LabelResult;
import labelpipeline.PipelineConfig;
import labelpipeline.PipelineManager;
import labelpipeline.PipelineRunResult;
import labelpipeline.PipelineStatus;
import labelpipeline.StatusEntry;
import labelpipeline.VisionPipeline;

public final class CustomImageLabeler extends LabelerInterface {
    /**
     * Registry that supplies the application context for the telemetry throttle and the pipeline;
     * a newly created shared loader also receives it.
     */
    public final ComponentRegistry context;
    public final LabelerOptions modelOptions;
    public final ModelManager metrics;
    /**
     * Created from the application context and 9; reportEvent locks on it and reads its
     * lastLogTime and client to limit how often telemetry is sent.
     */
    public final CoreManager logThrottler;
    /**
     * Built from modelOptions with a null second argument; reportEvent and LabelerSettings copy it
     * into the events they log.
     */
    public OptionsDetails sessionId;
    /**
     * Null until initialize first runs; detect treats null as not initialized and returns an empty
     * list.
     */
    public PipelineManager pipeline;
    /**
     * Loader taken from the static SharedModelLoader.instances map, so several labelers may hold
     * the same one.
     */
    public final SharedModelLoader sharedInstances;

    public CustomImageLabeler(ComponentRegistry context, LabelerOptions modelOptions) {
        ModelManager metrics = ModelManagerProvider.get();
        // A null context fails here, before any field is set or any loader is created.
        PreconditionChecks.checkNotNull(context, "Context can not be null");
        this.context = context;
        this.modelOptions = modelOptions;
        this.metrics = metrics;
        Context context2 = context.getApplicationContext();
        this.logThrottler = new CoreManager(context2, 9);
        this.sessionId = ConfigBuilder.fromOptions(modelOptions, null);
        LocalModel localModel = modelOptions.localModel;
        HashMap map = SharedModelLoader.instances;
        SharedModelLoader loader;
        // One shared loader per model, keyed by the model's string form
        synchronized (SharedModelLoader.class) {
            String modelFileName = localModel.toString();
            HashMap map2 = SharedModelLoader.instances;
            // Because the check and the insert happen under one lock, concurrent constructors
            // whose models have equal string forms still end up with a single loader; for example,
            // two labelers built from the same LocalModel share it.
            if (!map2.containsKey(modelFileName)) {
                map2.put(modelFileName, new SharedModelLoader(context, localModel));
            }
            loader = (SharedModelLoader) map2.get(modelFileName);
        }
        this.sharedInstances = loader;
    }

    /**
     * Returns PipelineStatus.ok() once the pipeline has started, or a failed status that carries a
     * DetectorException and status entries. After a success, repeated calls do no work; after a
     * failure, the next call retries from the step that failed.
     */
    public static PipelineStatus initialize(CustomImageLabeler labeler, LocalModel localModel) {
        PipelineStatus status;
        // localModel is read only while the manager is built, so a later call with a different
        // model keeps the first configuration.
        if (labeler.pipeline == null) {
            ComponentRegistry context = labeler.context;
            LabelerOptions options = labeler.modelOptions;
            Context context2 = context.getApplicationContext();
            PipelineConfig config = new PipelineConfig(options.threshold, options.maxResults, localModel);
            F0_2 libraryInfo = J0_2.b("vision-internal-vkp");
            ExecutorService executorService = u0_2.c;
            u0_2 sharedService;
            // The service stored in u0_2.f is created once under the class lock and then reused by
            // later managers while the field stays set, including managers of other labelers.
            synchronized (u0_2.class) {
                if (u0_2.f == null) {
                    y0_2 contextSource = y0_2.b(context2);
                    ExecutorService executorService2 = u0_2.c;
                    y0_2 emptySource = new y0_2();
                    K0_2 settings = new K0_2();
                    long minInterval = u0_2.d;
                    long maxInterval = u0_2.e;
                    u0_2.f = new u0_2(contextSource, executorService2, emptySource, settings, minInterval, maxInterval);
                }
                sharedService = u0_2.f;
            }
            PreconditionChecks.requireNotNull(sharedService);
            labeler.pipeline = new PipelineManager(context2, config, libraryInfo, sharedService);
        }
        PipelineManager manager = labeler.pipeline;
        PreconditionChecks.requireNotNull(manager);
        Context context3 = manager.context;
        // This method sets initialized only after a successful start below, so true here means the
        // pipeline is already running.
        if (manager.initialized) {
            status = PipelineStatus.ok();
        } else {
            // The new VisionPipeline is assigned only as the last step of this block. A failed
            // build therefore leaves it null and the next call rebuilds it, while a failed start
            // keeps it and the next call retries only start().
            if (manager.pipeline == null) {
                try {
                    // The setup below may raise an IOException that none of its calls declare
                    if (false) {
                        throw (IOException) null;
                    }
                    PipelineConfig config2 = manager.config;
                    // An unsupported config is rejected with ClassCastException when present and
                    // NullPointerException when null; neither is caught here, so both reach the
                    // caller.
                    if (!StringUtils.isSupported(config2)) {
                        if (config2 != null) {
                            throw new ClassCastException();
                        }
                        throw new NullPointerException();
                    }
                    float threshold = config2.threshold;
                    int maxResults = config2.maxResults;
                    LocalModel modelSource = config2.localModel;
                    E0_2 options2;
                    // A file path takes precedence over an asset path: the model is opened from
                    // paths[0], and paths[1] goes into the config as the second path.
                    if (modelSource.filePath != null) {
                        String[] paths = manager.resolvePaths(modelSource, true);
                        options2 = PipelineConfigs.buildConfig(manager.openModel(paths[0]), threshold, maxResults, paths[1], context3);
                    } else {
                        // If there is neither a file path nor an asset path, the build fails with
                        // an exception that this method does not catch.
                        if (modelSource.assetPath == null) {
                            PreconditionChecks.requireNotNull(null);
                            throw new NullPointerException();
                        }
                        String[] paths = manager.resolvePaths(modelSource, false);
                        String str = paths[0];
                        String str2 = paths[1];
                        n7_2 primaryPathBuilder = o7_2.s();
                        primaryPathBuilder.h();
                        o7_2.u((o7_2) primaryPathBuilder.b, str);
                        // An empty second path means no secondary builder, so buildConfigFromPaths
                        // receives null for it.
                        n7_2 secondaryPathBuilder = str2.isEmpty() ? null : o7_2.s();
                        if (secondaryPathBuilder != null) {
                            secondaryPathBuilder.h();
                            o7_2.u((o7_2) secondaryPathBuilder.b, str2);
                        }
                        options2 = PipelineConfigs.buildConfigFromPaths(primaryPathBuilder, threshold, maxResults, secondaryPathBuilder);
                    }
                    W1_2 options12 = (W1_2) options2.q(5, null);
                    options12.c(options2);
                    W1_2 options22 = (D0_2) options12;
                    W1_2 accelerationBuilder = l1_2.s();
                    accelerationBuilder.h();
                    l1_2.t((l1_2) accelerationBuilder.b);
                    File file = new File(context3.getFilesDir(), "com.google.mlkit.acceleration");
                    // If the directory is missing and cannot be created, an error event is queued
                    // in manager.errorEvents and logged. The path is still passed on and setup
                    // continues.
                    if (!file.exists() && !file.mkdir()) {
                        ArrayList arrayList = manager.errorEvents;
                        W1_2 errorEvent = D3_2.u();
                        errorEvent.h();
                        D3_2.v((D3_2) errorEvent.b);
                        arrayList.add((D3_2) errorEvent.d());
                        Log.e("PipelineManager", "Failed to create acceleration storage dir");
                    }
                    String absolutePath = file.getAbsolutePath();
                    accelerationBuilder.h();
                    l1_2.u((l1_2) accelerationBuilder.b, absolutePath);
                    options22.h();
                    E0_2.v((E0_2) options22.b, (l1_2) accelerationBuilder.d());
                    E0_2 options32 = (E0_2) options22.d();
                    manager.pipeline = new VisionPipeline(options32);
                } catch (IOException e) {
                    // finishInit runs before a failed status is returned whose error wraps the
                    // IOException and whose status list is the empty g8_2.F; manager.pipeline
                    // stays null.
                    manager.finishInit();
                    DetectorException error = new DetectorException(5, e, "Failed to initialize detector. ");
                    int baseSize = Z7_2.c;
                    g8_2 emptyStatuses = g8_2.F;
                    return new PipelineStatus(false, error, emptyStatuses);
                }
            }
            try {
                // Starting the pipeline may raise a PipelineException that the call does not declare
                if (false) {
                    throw (PipelineException) null;
                }
                manager.pipeline.start();
            } catch (PipelineException e) {
                String format = "Failed to initialize detector. " + e.getRootCauseMessage().b("");
                DetectorException error = new DetectorException(format, 3);
                // The list starts with a four-slot array in c and a count of zero in b; the code
                // below reads b as the number of entries added.
                Y7_2 statusList = new Y7_2();
                statusList.c = new Object[4];
                statusList.b = 0;
                int ordinal = e.getStatusCode().ordinal();
                // The first entry records the overall status code with source 1. Each component
                // detail then adds one entry, marked 3 when its type string names
                // TfLiteSupportStatus and 0 otherwise.
                statusList.d(new StatusEntry(1, ordinal));
                for (k0_2 componentStatus : e.getComponentStatuses()) {
                    for (m0_2 detail : (Iterable<m0_2>) componentStatus.s()) {
                        int source = "tflite::support::TfLiteSupportStatus".equals(detail.t()) ? 3 : 0;
                        int s = detail.s();
                        statusList.d(new StatusEntry(source, s));
                    }
                }
                int count = statusList.b;
                Z7_2 statuses;
                // A count of one wraps the single entry in h8_2. A larger count passes the count
                // and the array to Z7_2.h and stores the resulting size back into b. A count of
                // zero uses the empty g8_2.F.
                if (count != 0) {
                    if (count != 1) {
                        statuses = Z7_2.h(count, (Object[]) statusList.c);
                        statusList.b = statuses.size();
                        statusList.a = true;
                    } else {
                        Object first = ((Object[]) statusList.c)[0];
                        Objects.requireNonNull(first);
                        statuses = new h8_2(first);
                    }
                } else {
                    statuses = g8_2.F;
                }
                return new PipelineStatus(false, error, statuses);
            } finally {
                // Runs whether start() succeeds or fails, so finishInit happens before a failed
                // status is returned and before the analytics setup below.
                manager.finishInit();
            }
            ProcessStateObserver observer = ProcessStateObserver.a;
            try {
                // A missing native library shows up here as UnsatisfiedLinkError and is rethrown
                // with a message on loading analytics_jni_lib; initialized then stays false.
                Analytics.b();
            } catch (UnsatisfiedLinkError e) {
                throw new UnsatisfiedLinkError("Make sure analytics_jni_lib is loaded. For VisionKit Pipeline, analytics_jni_lib can be loaded by setting `include_acceleration_analytics` of `pipeline_android_library` to `True` and this method should be called after initializing Pipeline.java.");
            }
            // The observer is added to the app lifecycle registry directly when already on the
            // main thread, and otherwise posted through n_2 to a Handler on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                AppLifecycleOwner.INSTANCE.registry.addObserver(observer);
            } else {
                Looper looper = Looper.getMainLooper();
                new Handler(looper).post(new n_2(20, observer));
            }
            // Setting this flag last means only a fully successful pass turns later calls into
            // immediate ok results.
            manager.initialized = true;
            status = PipelineStatus.ok();
        }
        return status;
    }

    @Override
    public final synchronized void startLoad() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LoadRequest request = new LoadRequest();
        request.requestTime = elapsedRealtime;
        request.task = this;
        request.waitTime = 0L;
        request.result = null;
        this.sharedInstances.load(request);
    }

    @Override
    public final synchronized void close() {
        PipelineManager manager = this.pipeline;
        if (manager != null) {
            manager.close();
        }
        ModelManager logger = this.metrics;
        EventType eventType = EventType.CUSTOM_IMAGE_LABEL_CLOSE;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (logger.shouldLog(eventType, elapsedRealtime)) {
            logger.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            ActivityOtpBinding event = new ActivityOtpBinding();
            event.modelType = ModelType.TYPE_THICK;
            LabelerConfig config = new LabelerConfig(event, 0);
            String tag = logger.getLogTag();
            ExecutorSingleton.INSTANCE.execute(new LabelerRunnable(logger, config, eventType, tag, 4));
        }
    }

    @Override
    public final Object detect(ImageWrapper image) {
        try {
            synchronized (this) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                PipelineManager manager = this.pipeline;
                if (manager == null) {
                    // No event is reported in this case, unlike the failure branch below.
                    Log.e("CustomImageLabelerTask", "Image labeler is not initialized.");
                    return new ArrayList();
                }
                FrameInput pipelineInput = new FrameInput(image.width, image.height, 0, 0, SystemClock.elapsedRealtime());
                PipelineRunResult run = manager.run(image, pipelineInput);
                PipelineStatus reult = run.status;
                if (!reult.success) {
                    // A failure is reported as UNKNOWN_ERROR with an empty immutable label list
                    // before the error is thrown.
                    ErrorCode errorCode = ErrorCode.UNKNOWN_ERROR;
                    ImmutableListIterator base = ImmutableListBase.ITERATOR;
                    List labelList = ImmutableArrayList.EMPTY;
                    boolean runFlag = run.runFlag;
                    reportEvent(errorCode, reult, image, labelList, runFlag, elapsedRealtime);
                    DetectorException error = reult.error;
                    if (error == null) {
                        return new ArrayList();
                    }
                    throw error;
                }
                List result = run.labels;
                ArrayList modelResults;
                if (result.isEmpty()) {
                    modelResults = new ArrayList();
                } else {
                    modelResults = new ArrayList();
                    for (LabelResult labelItem : (List<LabelResult>) result) {
                        // Labels keep the pipeline's order, and each one copies confidence, index,
                        // text and id.
                        modelResults.add(new LabelItem(labelItem.confidence, labelItem.index, labelItem.text, labelItem.id));
                    }
                }
                reportEvent(ErrorCode.NO_ERROR, reult, image, modelResults, run.runFlag, elapsedRealtime);
                return modelResults;
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable, checked or unchecked, leave this method unchanged
            // instead of wrapped.
            throw rethrow(th);
        }
    }

    /**
     * Logs one detect outcome in three ways: a DetectEventSupplier through metrics, an
     * InferenceLogEvent task on the shared executor, and a throttled telemetry record that carries
     * the error code's value.
     */
    public final void reportEvent(ErrorCode errorCode, PipelineStatus status, ImageWrapper image, List list, boolean runFlag, long startTime) {
        // Measured from the timestamp taken at the start of detect, so it covers the pipeline run
        // and the result conversion.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        DetectEventSupplier eventSupplier = new DetectEventSupplier(this, elapsedRealtime, errorCode, status, runFlag, image, list);
        this.metrics.logEvent(eventSupplier, EventType.CUSTOM_IMAGE_LABEL_DETECT);
        LauncherCallback event = new LauncherCallback();
        OptionsDetails options = this.sessionId;
        event.options = options;
        event.errorCode = errorCode;
        event.runFlag = runFlag;
        InferenceLogEvent logEvent = new InferenceLogEvent(event);
        BackClickListener callback = new BackClickListener(19);
        ExecutorSingleton.INSTANCE.execute(new LogEventTask(this.metrics, logEvent, elapsedRealtime, callback));
        long currentTimeMillis = System.currentTimeMillis();
        // The wall-clock start is rebuilt from the elapsed time: for example, currentTimeMillis
        // 1,000,040 with 40 ms elapsed gives a start of 1,000,000.
        long startTimeMillis = currentTimeMillis - elapsedRealtime;
        int errorValue = errorCode.value;
        CoreManager throttle = this.logThrottler;
        // The lock keeps the time check and the send together for concurrent callers. A
        // lastLogTime of -1 means nothing has been sent yet; otherwise more than 1,800,000 ms must
        // have passed. This method never writes lastLogTime; the attached DefaultFetcherFactory
        // listener receives the send time elapsedRealtime2.
        synchronized (throttle) {
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // Send telemetry at most once every 30 minutes
            if (((AtomicLong) throttle.lastLogTime).get() == -1L || elapsedRealtime2 - ((AtomicLong) throttle.lastLogTime).get() > TimeUnit.MINUTES.toMillis(30L)) {
                ((SocketListener) throttle.client).log(new DialogShowListener(0, Arrays.asList(new ContactEvent[]{new ContactEvent(24308, errorValue, 0, startTimeMillis, currentTimeMillis, null, null, 0, -1)}))).addListener(new DefaultFetcherFactory(throttle, elapsedRealtime2, 2));
            }
        }
    }

    /**
     * Throws th as it is. Because T is inferred as unchecked at the call site, and the
     * RuntimeException return type lets callers write throw rethrow(th), no wrapping or throws
     * clause is needed.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
