/*
 * Runs one of several unrelated jobs, picked by the integer kind fixed when the task is built,
 * with target and argument carrying the objects that job needs. The kinds cover transport work
 * (sending packets, pausing a polling transport, turning request and websocket callbacks into
 * emitted events, decoding polled payloads), a loop that drains a bounded task queue, aggregation
 * of pending latency telemetry, and measurement work: the full startup of the measurement
 * components, consent and DMA updates, session-id lookups, trigger handling and screen reporting.
 * A task can build or re-post another task: kind 6 builds a kind-5 task, kind 15 re-dispatches
 * itself, and kind 18 posts itself to a scheduler when run on the main thread.
 */
package app.dispatch;

import labeling.LabelerConfig;
import labeling.PauseCallback;

import common.EventBuilder;
import common.PreconditionChecks;

import base.ModelProvider;

import stats.LatencyStatsBuilder;

import telemetry.AggregatedEvent;
import telemetry.AggregationKey;
import telemetry.BackingMap;
import telemetry.EventMultimap;
import telemetry.EventName;
import telemetry.KeySetView;
import telemetry.LatencyStats;
import telemetry.LazyValueFactory;
import telemetry.ModelType;
import telemetry.RandomAccessGroup;
import telemetry.TelemetryLogger;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import app.bridge.DelegatingHandler;
import app.compat.ThreadChecks;
import app.media.capture.CameraException;
import app.media.capture.LabelerRunnable;

import binder.BaseBinderProxy;
import bytes.BinaryMessage;
import codec.TextCodec;
import collect.GroupView;
import contextcompat.ReceiverCompat;
import contexts.EmptyContext;
import dispatching.BoundedDispatcher;
import executors.ExecutorSingleton;
import holder.ValueHolder;
import interception.EventInterceptor;
import listeners.EventListener;
import logging.LogChannel;
import packet.Base64Table;
import packet.PacketParser;
import packet.TransportPacket;
import prefs.StringPreference;
import receiver.AppReceiver;
import recognition.RecognizerOptions;
import scheduling.ExceptionHandlers;
import scheduling.TaskDispatcher;
import socket.ContactLoaded;
import socket.MessageListRefresh;
import socket.TransportException;
import taskqueue.TaskHandle;
import transport.PauseListener;
import transport.PollingTransport;
import transport.RequestCallback;
import transport.WebSocketTransport;
import transport.XhrTransport;
import wiring.TransportHolder;
import wrappers.InstantAppChecker;
import wrappers.PackageWrappers;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import analytics.AppIdLoader;
import analytics.AppIdentity;
import analytics.AppInfo;
import analytics.BackPressEvent;
import analytics.ChatRetryLambda;
import analytics.ConditionalProperty;
import analytics.ConsentSettings;
import analytics.ConsentStatus;
import analytics.ConsentSyncTask;
import analytics.ConsentType;
import analytics.CoreComponent;
import analytics.DelayedRunnable;
import analytics.DialogButtonClickListener;
import analytics.DmaConsent;
import analytics.FlagRegistry;
import analytics.JobComponent;
import analytics.MeasurementFrontend;
import analytics.MeasurementLog;
import analytics.MeasurementPrefs;
import analytics.MeasurementScheduler;
import analytics.MeasurementService;
import analytics.MeasurementUtils;
import analytics.PrivacyViewModel;
import analytics.ReferrerClient;
import analytics.ReferrerConfig;
import analytics.ReportableImpl;
import analytics.ScheduledTask;
import analytics.ScionConfig;
import analytics.ScionHost;
import analytics.ScionSettings;
import analytics.ScreenInfo;
import analytics.ServiceClient;
import analytics.ServiceTaskOwner;
import analytics.SessionHolder;
import analytics.SessionTracker;
import analytics.StorageComponent;
import analytics.TriggerUri;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.RandomAccess;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

// Runnable whose work is chosen by kind; target and argument carry the captured values.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken by run(). Explicit cases cover 0 through 28; any other value falls
     * to the default branch, which reports a service disconnect.
     */
    public final int kind;

    /**
     * Not final because kind 15 replaces it with each next runnable it pulls from the queue, so
     * the same task object can be handed back to the dispatcher and carry on.
     */
    public Object argument;

    /**
     * Holds the object the selected branch acts on. Each branch casts it to the type it expects,
     * so a task built with a mismatched kind fails with a ClassCastException only when it runs.
     */
    public final Object target;

    /**
     * Builds a kind-16 task that flushes aggregated text-detection latencies from the given
     * logger, using the holder's recognizer options to set the model type.
     */
    public DispatchTask(TelemetryLogger argument, ValueHolder target) {
        this.kind = 16;
        EventName defaultName = EventName.UNKNOWN_EVENT;
        this.argument = argument;
        this.target = target;
    }

    // Creates and initializes the measurement components, then applies stored consent and startup settings.
    private final void initializeScion() {
        // The target must be the client that owns every measurement component and the argument the
        // startup config. The scheduler check just below requires this to run on the measurement
        // worker thread.
        ReferrerClient client = (ReferrerClient) this.target;
        ScionConfig config = (ScionConfig) this.argument;
        MeasurementScheduler scheduler = client.scheduler;
        MeasurementLog log = client.log;
        MeasurementPrefs prefs = client.prefs;
        MeasurementUtils utils = client.utils;
        ReferrerClient.ensureComponentReady(scheduler);
        scheduler.checkOnWorkerThread();
        ScionSettings settings = client.settings;
        // Core, identity, storage and service components are created and initialized first and
        // stored on the client, because every later step reads them back through the client.
        CoreComponent coreComponent = new CoreComponent(client);
        coreComponent.initializeComponent();
        client.coreComponent = coreComponent;
        U_2 initParams = (U_2) config.initParams;
        // When the config carries no init params the dynamite version is recorded as 0.
        long dynamiteVersion = initParams == null ? 0L : initParams.a;
        AppIdentity identity = new AppIdentity(client, config.sdkVersion, dynamiteVersion);
        identity.initialize();
        client.identity = identity;
        StorageComponent storage = new StorageComponent(client);
        storage.initialize();
        client.storage = storage;
        ServiceClient serviceClient = new ServiceClient(client);
        serviceClient.initialize();
        client.serviceClient = serviceClient;
        boolean utilsInitialized = utils.initialized;
        ReferrerClient utilsClient = (ReferrerClient) utils.client;
        // Each component here may be set up only once; a second startup on the same client fails
        // on these guards before it changes any state.
        if (utilsInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        // Draws the random id from SecureRandom. A zero draw is retried once, and a second zero is
        // logged as a warning.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                MeasurementLog utilsLog = ((ReferrerClient) utils.client).log;
                ReferrerClient.ensureComponentReady(utilsLog);
                utilsLog.warning.log("Utils falling back to Random for random id");
            }
        }
        utils.randomId.set(nextLong);
        // Each component bumps the client's shared counter when it finishes; the total is compared
        // against componentCount further down to detect components that never initialized.
        utilsClient.initializedCount.incrementAndGet();
        utils.initialized = true;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Mode 0 opens the preferences file as private to the app, per the Android API.
        prefs.preferences = ((ReferrerClient) prefs.client).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // The has_been_opened flag is written only once, the first time the preferences are seen
        // without it, so later startups read true.
        prefs.hasBeenOpened = prefs.preferences.getBoolean("has_been_opened", false);
        if (!prefs.hasBeenOpened) {
            SharedPreferences.Editor edit = prefs.preferences.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // The session timeout flag is clamped to be non-negative; a flag value of -5 gives a
        // holder with timeout 0.
        prefs.sessionHolder = new SessionHolder(prefs, Math.max(0L, ((Long) FlagRegistry.sessionTimeout.get(null)).longValue()));
        ((ReferrerClient) prefs.client).initializedCount.incrementAndGet();
        prefs.initialized = true;

        AppIdentity appIdentity = client.identity;
        if (appIdentity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Identity setup reads package, installer, version and label information, falling back to
        // placeholder values wherever a lookup fails.
        ReferrerClient identityClient = (ReferrerClient) appIdentity.client;
        MeasurementLog identityLog = identityClient.log;
        MeasurementLog appLog = identityClient.log;
        ReferrerClient.ensureComponentReady(identityLog);
        identityLog.verbose.logValues(appIdentity.sdkVersion, appIdentity.dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");
        Context context = identityClient.context;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String versionName = "Unknown";
        String installer = "unknown";
        String appName;
        int versionCode;
        // Without a PackageManager nothing can be looked up, so name and version fall back to
        // "Unknown" and the version code to Integer.MIN_VALUE as a marker for an unknown value.
        if (packageManager == null) {
            ReferrerClient.ensureComponentReady(appLog);
            appLog.error.logValue(MeasurementLog.formatAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
            appName = "Unknown";
            versionName = "Unknown";
            versionCode = Integer.MIN_VALUE;
        } else {
            // An IllegalArgumentException here is logged and the installer keeps its "unknown"
            // default.
            try {
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                ReferrerClient.ensureComponentReady(appLog);
                appLog.error.logValue(MeasurementLog.formatAppId(packageName), "Error retrieving app installer package name. appId");
            }
            // A null installer is recorded as "manual_install", and one specific store package is
            // recorded as an empty string; any other installer name is kept as it is.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            try {
                // If the package is not found, the catch below keeps appName and versionName at
                // "Unknown" and sets the version code to Integer.MIN_VALUE, the same as for a null
                // PackageInfo.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty or null application label is stored as "Unknown" rather than as an
                    // empty string.
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    appName = "Unknown";
                    versionName = "Unknown";
                    versionCode = Integer.MIN_VALUE;
                }
            } catch (PackageManager.NameNotFoundException e) {
                ReferrerClient.ensureComponentReady(appLog);
                appLog.error.logValues(MeasurementLog.formatAppId(packageName), appName, "Error retrieving package info. appId, appName");
                versionCode = Integer.MIN_VALUE;
            }
        }
        appIdentity.packageName = packageName;
        appIdentity.installerPackage = installer;
        appIdentity.versionName = versionName;
        appIdentity.versionCode = versionCode;
        appIdentity.appName = appName;
        appIdentity.installTimestamp = 0L;
        // Only state 0 counts as enabled. States 1, 3, 4, 6, 7 and 8 each log their own reason,
        // and any other state, including 2 and 5, logs a generic message plus an internal error.
        int scionState = identityClient.getScionState();
        ReferrerClient.ensureComponentReady(appLog);
        if (scionState == 0) {
            appLog.verbose.log("App measurement collection enabled");
        } else if (scionState == 1) {
            appLog.info.log("App measurement deactivated via the manifest");
        } else if (scionState == 3) {
            appLog.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
        } else if (scionState == 4) {
            appLog.info.log("App measurement disabled via the manifest");
        } else if (scionState == 6) {
            appLog.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
        } else if (scionState == 7) {
            appLog.info.log("App measurement disabled via the global data collection setting");
        } else if (scionState == 8) {
            appLog.info.log("App measurement disabled due to denied storage consent");
        } else {
            appLog.info.log("App measurement disabled");
            ReferrerClient.ensureComponentReady(appLog);
            appLog.internalError.log("Invalid scion state in identity");
        }
        // Defaults to an empty string before the lookup, so an IllegalStateException from the
        // loader leaves an empty app id instead of a stale or null one.
        appIdentity.googleAppId = "";
        try {
            String googleAppId = AppIdLoader.load(context, identityClient.appIdOverride);
            appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            if (scionState == 0) {
                ReferrerClient.ensureComponentReady(appLog);
                appLog.verbose.logValues(appIdentity.packageName, appIdentity.googleAppId, "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            ReferrerClient.ensureComponentReady(appLog);
            appLog.error.logValues(MeasurementLog.formatAppId(packageName), e, "Fetching Google App Id failed with exception. appId");
        }
        // The safelist comes from a string-array resource whose id is stored in the manifest
        // metadata under analytics.safelisted_events. A missing bundle, missing key or missing
        // resource each leave the list null.
        List safelisted = null;
        appIdentity.safelistedEvents = null;
        ScionSettings identitySettings = identityClient.settings;
        ReferrerClient settingsClient = (ReferrerClient) identitySettings.client;
        PreconditionChecks.checkKey("analytics.safelisted_events");
        BaseBundle metadata = identitySettings.getMetadata();
        Integer resourceId;
        if (metadata == null) {
            MeasurementLog settingsLog = settingsClient.log;
            ReferrerClient.ensureComponentReady(settingsLog);
            settingsLog.error.log("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        if (resourceId != null) {
            try {
                String[] events = settingsClient.context.getResources().getStringArray(resourceId);
                if (events != null) {
                    safelisted = Arrays.asList(events);
                }
            } catch (Resources.NotFoundException e) {
                MeasurementLog settingsLog = settingsClient.log;
                ReferrerClient.ensureComponentReady(settingsLog);
                settingsLog.error.logValue(e, "Failed to load string array from metadata: resource not found");
            }
        }
        // The labeled block decides whether the list is stored. An empty list, or any name that
        // fails validation, breaks out early and leaves safelistedEvents null; otherwise the list,
        // possibly null, is stored. For example, a list whose second name is invalid stores
        // nothing at all, not just the first name.
        safelist: {
            if (safelisted != null) {
                if (safelisted.isEmpty()) {
                    ReferrerClient.ensureComponentReady(appLog);
                    appLog.notice.log("Safelisted event list is empty. Ignoring");
                    break safelist;
                }
                for (Object eventName : safelisted) {
                    MeasurementUtils nameUtils = identityClient.utils;
                    ReferrerClient.ensureInitialized(nameUtils);
                    if (!nameUtils.isValidName("safelisted event", (String) eventName)) {
                        break safelist;
                    }
                }
            }
            appIdentity.safelistedEvents = safelisted;
        }
        // Instant-app status is stored as 1 or 0, and is only checked when a PackageManager was
        // available.
        if (packageManager != null) {
            appIdentity.instantApp = InstantAppChecker.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.instantApp = 0;
        }
        ((ReferrerClient) appIdentity.client).initializedCount.incrementAndGet();
        appIdentity.initialized = true;

        JobComponent jobComponent = new JobComponent(client);
        jobComponent.initialize();
        client.jobComponent = jobComponent;
        if (jobComponent.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Fetches the platform job scheduler service that later upload scheduling uses.
        jobComponent.jobScheduler = (JobScheduler) ((ReferrerClient) jobComponent.client).context.getSystemService("jobscheduler");
        ((ReferrerClient) jobComponent.client).initializedCount.incrementAndGet();
        jobComponent.initialized = true;

        ReferrerClient.ensureComponentReady(log);
        LogChannel debug = log.debug;
        LogChannel info = log.info;
        LogChannel verbose = log.verbose;
        LogChannel error = log.error;
        // Settings are loaded before the startup messages are logged, because the debug-app check
        // below reads settings.debugApp.
        settings.loadSettings();
        info.logValue(130000L, "App measurement initialized, version");
        ReferrerClient.ensureComponentReady(log);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appPackage = identity.getAppPackage();
        // Logs how to switch faster debug event logging on or off, depending on whether this
        // package is already the configured debug app.
        if (utils.isDebugApp(appPackage, settings.debugApp)) {
            ReferrerClient.ensureComponentReady(log);
            info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
        } else {
            ReferrerClient.ensureComponentReady(log);
            info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                    .concat(String.valueOf(appPackage)));
        }
        ReferrerClient.ensureComponentReady(log);
        debug.log("Debug-level message logging enabled");
        int componentCount = client.componentCount;
        AtomicInteger initializedCount = client.initializedCount;
        // Every component that finished initialization incremented initializedCount, so a mismatch
        // with componentCount means some component skipped initialization. It is logged as an
        // error and startup carries on.
        if (componentCount != initializedCount.get()) {
            ReferrerClient.ensureComponentReady(log);
            error.logValues(client.componentCount, initializedCount.get(), "Not all components initialized");
        }
        // Marks the client started before the steps below, which call ensureStarted on the
        // frontend and session tracker.
        client.started = true;

        U_2 params = (U_2) config.initParams;
        long startTime = client.startTime;
        MeasurementFrontend frontend = client.frontend;
        MeasurementScheduler startScheduler = client.scheduler;
        ReferrerClient.ensureComponentReady(startScheduler);
        startScheduler.checkOnWorkerThread();
        ReferrerClient.ensureNotNull(client.jobComponent);
        // An upload mode of 2 is what sets scheduleUpload below.
        int uploadMode = client.jobComponent.getUploadMode();
        M3_2.a();
        boolean triggersEnabled = settings.isFlagEnabled(null, FlagRegistry.triggerFetchEnabled);
        boolean scheduleUpload = uploadMode == 2;
        // The nested labeled blocks register the broadcast receiver when trigger fetching is
        // enabled and the trigger API level is 1, or when scheduleUpload is true. Any other
        // combination breaks out of the receiver block and registers nothing.
        receiver: {
            register: {
                if (triggersEnabled) {
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerApiLevel() == 1L) {
                        break register;
                    }
                }
                if (!scheduleUpload) {
                    break receiver;
                }
            }
            utils.checkOnWorkerThread();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            AppReceiver appReceiver = new AppReceiver(utilsClient, 1, false);
            Context receiverContext = utilsClient.context;
            int sdkInt = Build.VERSION.SDK_INT;
            // API 33 and API 26 each get their own compat registration path; older versions use
            // the plain Context call with no permission or handler.
            if (sdkInt >= 33) {
                ReceiverCompat.registerOnApi33(receiverContext, appReceiver, filter);
            } else if (sdkInt >= 26) {
                ReceiverCompat.registerOnApi26(receiverContext, appReceiver, filter);
            } else {
                receiverContext.registerReceiver(appReceiver, filter, null, null);
            }
            MeasurementLog receiverLog = utilsClient.log;
            ReferrerClient.ensureComponentReady(receiverLog);
            receiverLog.debug.log("Registered app receiver");
            // The upload job is scheduled only in the scheduleUpload case, not when the receiver
            // was registered just for triggers.
            if (scheduleUpload) {
                ReferrerClient.ensureNotNull(client.jobComponent);
                client.jobComponent.scheduleUpload((Long) FlagRegistry.uploadDelay.get(null));
            }
        }

        StringPreference appInstanceId = prefs.appInstanceId;
        ConsentSettings storedConsent = prefs.getConsentSettings();
        int storedSource = storedConsent.source;
        // Manifest consent defaults are applied with source -10 only when at least one default is
        // set and -10 outranks the stored consent_source, which counts as 100 when absent.
        ConsentStatus adStorage = settings.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsStorage = settings.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
        ConsentSettings consent;
        if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                && ConsentSettings.isHigherPrecedence(-10, prefs.getPreferences().getInt("consent_source", 100))) {
            EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_STORAGE, adStorage);
            map.put(analyticsType, analyticsStorage);
            consent = new ConsentSettings(map, -10);
        } else if (!TextUtils.isEmpty(client.getIdentity().getGoogleAppId())) {
            if (storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 40) {
                consent = null;
            } else {
                ReferrerClient.ensureStarted(frontend);
                frontend.applyConsent(new ConsentSettings(-10), false);
                consent = null;
            }
        } else {
            consent = null;
        }
        // Manifest-derived consent is applied with flag true; otherwise the consent already in
        // preferences becomes the initial consent given to the frontend.
        if (consent != null) {
            ReferrerClient.ensureStarted(frontend);
            frontend.applyConsent(consent, true);
        } else {
            consent = storedConsent;
        }
        ReferrerClient.ensureStarted(frontend);
        ReferrerClient frontendClient = (ReferrerClient) frontend.client;
        frontend.setInitialConsent(consent);
        prefs.checkOnWorkerThread();
        // Reads the source of the stored DMA consent so it can be compared with the manifest and
        // init-bundle values below.
        int dmaSource = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
        ConsentStatus adPersonalization = settings.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        if (adPersonalization != uninitialized) {
            ReferrerClient.ensureComponentReady(log);
            verbose.logValue(adPersonalization, "Default ad personalization consent from Manifest");
        }
        ConsentStatus adUserData = settings.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        // DMA consent is chosen in order: a manifest ad_user_data default that outranks the stored
        // source, then an empty source -10 consent when an app id is present and the stored source
        // is 0 or 30, then the init-params bundle when there is no app id and source 30 outranks
        // the stored one.
        dma: {
            if (adUserData != uninitialized && ConsentSettings.isHigherPrecedence(-10, dmaSource)) {
                ReferrerClient.ensureStarted(frontend);
                EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
                map.put(ConsentType.AD_USER_DATA, adUserData);
                frontend.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
            } else if (!TextUtils.isEmpty(client.getIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                ReferrerClient.ensureStarted(frontend);
                frontend.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
            } else if (TextUtils.isEmpty(client.getIdentity().getGoogleAppId()) && params != null) {
                Bundle consentBundle = params.z;
                if (consentBundle != null && ConsentSettings.isHigherPrecedence(30, dmaSource)) {
                    DmaConsent bundleConsent = DmaConsent.fromBundle(30, consentBundle);
                    // Scans the bundle's statuses and leaves the dma block without applying
                    // anything when all of them are UNINITIALIZED; the first status that is set
                    // stops the scan and the bundle consent is applied.
                    Iterator iterator = bundleConsent.statuses.values().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break dma;
                        }
                    } while ((ConsentStatus) iterator.next() == uninitialized);
                    ReferrerClient.ensureStarted(frontend);
                    frontend.applyDmaConsent(bundleConsent, true);
                }
            }
        }
        Boolean tcfEnabled = settings.getMetadataBoolean("google_analytics_tcf_data_enabled");
        // TCF handling is on unless the metadata flag is explicitly false; a missing flag counts
        // as enabled.
        if (tcfEnabled == null || tcfEnabled) {
            ReferrerClient.ensureComponentReady(log);
            debug.log("TCF client enabled.");
            ReferrerClient.ensureStarted(frontend);
            frontend.checkOnWorkerThread();
            MeasurementLog frontendLog = frontendClient.log;
            ReferrerClient.ensureComponentReady(frontendLog);
            frontendLog.debug.log("Register tcfPrefChangeListener.");
            // The listener and its task are created only once, so the same listener object is
            // registered again on later startups.
            if (frontend.tcfPreferenceListener == null) {
                frontend.tcfTask = new ScheduledTask(frontend, frontendClient, 2);
                frontend.tcfPreferenceListener = new BackPressEvent(frontend);
            }
            MeasurementPrefs frontendPrefs = frontendClient.prefs;
            ReferrerClient.ensureInitialized(frontendPrefs);
            frontendPrefs.getTcfPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfPreferenceListener);
            ReferrerClient.ensureStarted(frontend);
            frontend.refreshTcfData();
        }
        ReportableImpl firstOpen = prefs.firstOpenTime;
        // First-open time is written only when none is stored; a GMP App Id change further down
        // overwrites it with the start time.
        if (firstOpen.get() == 0L) {
            ReferrerClient.ensureComponentReady(log);
            verbose.logValue(startTime, "Persisting first open");
            firstOpen.set(startTime);
        }
        ReferrerClient.ensureStarted(frontend);
        DelegatingHandler adServicesHandler = frontend.adServicesHandler;
        // Clears stored ad-services data whenever the handler reports it is both supported and
        // enabled.
        if (adServicesHandler.isSupported() && adServicesHandler.isEnabled()) {
            MeasurementPrefs handlerPrefs = ((ReferrerClient) adServicesHandler.client).prefs;
            ReferrerClient.ensureInitialized(handlerPrefs);
            handlerPrefs.adServicesData.set(null);
        }
        // When the client is not enabled but collection is, startup only logs missing permissions
        // and components and then reports that uploading is impossible.
        if (!client.isEnabled()) {
            if (client.isCollectionEnabled()) {
                if (!utils.hasPermission("android.permission.INTERNET")) {
                    ReferrerClient.ensureComponentReady(log);
                    error.log("App is missing INTERNET permission");
                }
                if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    ReferrerClient.ensureComponentReady(log);
                    error.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = client.context;
                // The receiver and service registration checks are skipped for instant apps and
                // when the settings report isPackageSide.
                if (!PackageWrappers.forContext(appContext).isCallerInstantApp() && !settings.isPackageSide()) {
                    if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                        ReferrerClient.ensureComponentReady(log);
                        error.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!MeasurementUtils.isServiceEnabled(appContext)) {
                        ReferrerClient.ensureComponentReady(log);
                        error.log("AppMeasurementService not registered/enabled");
                    }
                }
                ReferrerClient.ensureComponentReady(log);
                error.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            if (!TextUtils.isEmpty(client.getIdentity().getGoogleAppId())) {
                String googleAppId = client.getIdentity().getGoogleAppId();
                prefs.checkOnWorkerThread();
                String storedAppId = prefs.getPreferences().getString("gmp_app_id", null);
                boolean appIdEmpty = TextUtils.isEmpty(googleAppId);
                boolean storedAppIdEmpty = TextUtils.isEmpty(storedAppId);
                // A change is recognised only when both the current and the stored GMP App Id are
                // non-empty and they differ; a first run with nothing stored never resets.
                if (!appIdEmpty && !storedAppIdEmpty) {
                    PreconditionChecks.checkNotEmpty(googleAppId);
                    if (!googleAppId.equals(storedAppId)) {
                        ReferrerClient.ensureComponentReady(log);
                        info.log("Rechecking which service to use due to a GMP App Id change");
                        prefs.checkOnWorkerThread();
                        prefs.checkOnWorkerThread();
                        // The measurement_enabled value, if any, is read before the preferences
                        // are cleared and written back afterwards, so it is the only setting kept
                        // across an app-id change.
                        Boolean measurementEnabled;
                        if (prefs.getPreferences().contains("measurement_enabled")) {
                            measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor edit = prefs.getPreferences().edit();
                        edit.clear();
                        edit.apply();
                        if (measurementEnabled != null) {
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor enabledEdit = prefs.getPreferences().edit();
                            enabledEdit.putBoolean("measurement_enabled", measurementEnabled);
                            enabledEdit.apply();
                        }
                        // After an app-id change, local analytics data is reset, the service
                        // connection is restarted, first-open time is set to this start time and
                        // the app instance id is cleared.
                        client.getLocalStore().resetAnalyticsData();
                        client.serviceClient.disconnect();
                        client.serviceClient.connect();
                        firstOpen.set(startTime);
                        appInstanceId.set(null);
                    }
                }
                // Stores the current app id whether or not it changed, so the next startup
                // compares against it.
                String currentAppId = client.getIdentity().getGoogleAppId();
                prefs.checkOnWorkerThread();
                SharedPreferences.Editor edit = prefs.getPreferences().edit();
                edit.putString("gmp_app_id", currentAppId);
                edit.apply();
            }
            // Without analytics storage consent the stored app instance id is discarded before the
            // frontend copies it.
            if (!prefs.getConsentSettings().isGranted(analyticsType)) {
                appInstanceId.set(null);
            }
            ReferrerClient.ensureStarted(frontend);
            String instanceId = appInstanceId.get();
            frontend.appInstanceId.set(instanceId);
            // Probes for the remote-config class; only when it cannot be loaded are stored feature
            // rollouts cleared, with a warning if any were set.
            try {
                utilsClient.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                StringPreference featureRollouts = prefs.featureRollouts;
                if (!TextUtils.isEmpty(featureRollouts.get())) {
                    ReferrerClient.ensureComponentReady(log);
                    log.warning.log("Remote config removed with active feature rollouts");
                    featureRollouts.set(null);
                }
            }
            if (!TextUtils.isEmpty(client.getIdentity().getGoogleAppId())) {
                boolean collectionEnabled = client.isCollectionEnabled();
                SharedPreferences rawPreferences = prefs.preferences;
                // The deferred-collection flag is written only when neither the preferences nor
                // the settings already hold a value, and it stores the opposite of
                // collectionEnabled.
                if ((rawPreferences == null ? true : !rawPreferences.contains("deferred_analytics_collection"))
                        && !settings.isDeferredCollectionSet()) {
                    prefs.setDeferredCollection(!collectionEnabled);
                }
                if (collectionEnabled) {
                    ReferrerClient.ensureStarted(frontend);
                    frontend.startCollection();
                }
                // Starts the engagement timer and asks the service for the app instance id and for
                // the stored consent diagnostics.
                SessionTracker sessionTracker = client.sessionTracker;
                ReferrerClient.ensureStarted(sessionTracker);
                sessionTracker.engagementTimer.start();
                client.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                client.getServiceClient().sendConsentData(prefs.consentDiagnostics.read());
            }
        }
        M3_2.a();
        if (settings.isFlagEnabled(null, FlagRegistry.triggerFetchEnabled)) {
            utils.checkOnWorkerThread();
            if (utils.getTriggerApiLevel() == 1L) {
                // Delay is boot delay in ms plus 0 to 4999 ms of jitter minus time since boot,
                // never under 500. With a 60 s flag, jitter 2000 and 30000 ms since boot the delay
                // is 60000 + 2000 - 30000 = 32000 ms; at 100000 ms since boot the result is
                // negative and becomes 500.
                long bootDelaySeconds = ((Integer) FlagRegistry.bootDelaySeconds.get(null)).intValue();
                int jitter = new Random().nextInt(5000);
                long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                if (delay > 500L) {
                    ReferrerClient.ensureComponentReady(log);
                    verbose.logValue(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                ReferrerClient.ensureStarted(frontend);
                frontend.checkOnWorkerThread();
                // The trigger fetch task is created once and reused, so a later startup
                // reschedules the same task.
                if (frontend.triggerFetchTask == null) {
                    frontend.triggerFetchTask = new ScheduledTask(frontend, frontendClient, 0);
                }
                frontend.triggerFetchTask.schedule(delay);
            }
        }
        // Set last, so the flag only becomes true once every startup step above has run.
        prefs.initializedFlag.set(true);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Exactly one branch runs for the kind; each one casts target and argument to the types
        // that kind was built with.
        switch (this.kind) {
            case 0: {
                MessageListUpdate messageListUpdate = (MessageListUpdate) this.target;
                Throwable th = (Throwable) this.argument;
                String tag = "EXCEPTION:";
                // Any throwable that is not a CameraException first destroys with flag true and is
                // then rethrown; a RuntimeException is thrown as it is and anything else is
                // wrapped in a RuntimeException.
                if (!(th instanceof CameraException)) {
                    MessageListUpdate.LOG.log(3, tag, "Unexpected error! Executing destroy(true).");
                    messageListUpdate.destroy(0, true);
                    MessageListUpdate.LOG.log(3, tag, "Unexpected error! Throwing.");
                    if (th instanceof RuntimeException) {
                        throw ((RuntimeException) th);
                    }
                    throw new RuntimeException(th);
                }
                CameraException cameraException = (CameraException) th;
                int reason = cameraException.reason;
                // Reasons 1, 2 and 3 destroy with flag false before the error goes to the
                // callback; other reasons reach the callback without destroying.
                if (reason == 1 || reason == 2 || reason == 3) {
                    MessageListUpdate.LOG.log(3, tag, "Got CameraException. Since it is unrecoverable, executing destroy(false).");
                    messageListUpdate.destroy(0, false);
                }
                MessageListUpdate.LOG.log(3, tag, "Got CameraException. Dispatching to callback.");
                messageListUpdate.callback.dispatchError(cameraException);
                return;
            }
            case 1: {
                ContactLoaded socket = (ContactLoaded) this.target;
                // Kinds 1 and 2 send the same "message" packet type, one with a text payload and
                // one with a byte-array payload.
                socket.sendPacket(new TransportPacket((String) this.argument, "message"));
                return;
            }
            case 2: {
                ContactLoaded socket = (ContactLoaded) this.target;
                socket.sendPacket(new TransportPacket((byte[]) this.argument, "message"));
                return;
            }
            case 3: {
                ModelProvider modelProvider = (ContactLoaded) this.argument;
                EventListener[] listeners = (EventListener[]) this.target;
                // Registers only the first listener in the array, once for "upgrade" and once for
                // "upgradeError", so whichever event fires first triggers it.
                modelProvider.once("upgrade", listeners[0]);
                modelProvider.once("upgradeError", listeners[0]);
                return;
            }
            case 4: {
                MessageListRefresh messageListRefresh = (MessageListRefresh) this.target;
                // Packets are written only when readyState is 2, which the state names in kind 9
                // label OPEN; in any other state the write fails with "Transport not open".
                if (messageListRefresh.readyState == 2) {
                    messageListRefresh.write((TransportPacket[]) this.argument);
                    return;
                }
                throw new RuntimeException("Transport not open");
            }
            case 5:
                // Target is the kind-6 task that built this one, and that task's argument is the
                // pause callback. readyState 4 is the state kind 9 labels PAUSED.
                PollingTransport.LOGGER.fine("paused");
                ((PollingTransport) this.argument).readyState = 4;
                ((PauseCallback) ((DispatchTask) this.target).argument).run();
                return;
            case 6: {
                PollingTransport transport = (PollingTransport) this.target;
                transport.readyState = 4;
                // Builds the kind-5 task with this task as target, so kind 5 can reach the pause
                // callback held in this task's argument.
                DispatchTask runnable = new DispatchTask(this, 5, transport);
                boolean polling = transport.polling;
                // Pauses right away only when no poll is in flight and the transport is writable;
                // otherwise it waits for "pollComplete", "drain" or both.
                if (!polling && transport.writable) {
                    runnable.run();
                } else {
                    // One-element array shared with each listener as a counter of outstanding
                    // waits; when both a poll and a write are in progress it reaches 2 and both
                    // listeners get the same counter and pause task.
                    int[] totalOutstanding = {0};
                    if (polling) {
                        PollingTransport.LOGGER.fine("we are currently polling - waiting to pause");
                        totalOutstanding[0]++;
                        transport.once("pollComplete", new PauseListener(totalOutstanding, runnable, 0));
                    }
                    if (!transport.writable) {
                        PollingTransport.LOGGER.fine("we are currently writing - waiting to pause");
                        totalOutstanding[0]++;
                        transport.once("drain", new PauseListener(totalOutstanding, runnable, 1));
                    }
                }
                return;
            }
            case 7:
                ((RequestCallback) this.target).transport.emit("responseHeaders", ((Object[]) this.argument)[0]);
                return;
            case 8: {
                Object[] args = (Object[]) this.argument;
                Exception error;
                // The error becomes the cause only when the first argument is an Exception;
                // otherwise the emitted TransportException has a null cause.
                if (args.length > 0 && args[0] instanceof Exception) {
                    error = (Exception) args[0];
                } else {
                    error = null;
                }
                ModelProvider transport = ((RequestCallback) this.target).transport;
                Logger logger = XhrTransport.LOGGER;
                transport.emit("error", new TransportException("xhr post error", error));
                return;
            }
            case 9: {
                Object[] args = (Object[]) this.argument;
                // The first callback argument is the polled response body, treated as a String;
                // with no arguments it is null and handled as empty data.
                Object first = args.length > 0 ? args[0] : null;
                XhrTransport transport = ((RequestCallback) this.target).transport;
                String data = (String) first;
                Logger logger = PollingTransport.LOGGER;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("polling got data " + data);
                }
                DelegatingHandler handler = new DelegatingHandler(transport);
                TransportPacket errorPacket = PacketParser.ERROR_PACKET;
                // Empty or null data emits the error packet once. Otherwise the body is split on
                // the U+001E separator and each piece is decoded and handled in order.
                if (data != null && data.length() != 0) {
                    for (String encoded : data.split(String.valueOf('\u001e'))) {
                        TransportPacket packet;
                        decoded: {
                            if (encoded == null) {
                                packet = errorPacket;
                            } else {
                                // Pieces starting with 'b' are decoded from base64 into a byte
                                // payload here; every other piece goes to
                                // PacketParser.decodePacket.
                                if (encoded.charAt(0) == 'b') {
                                    // Binary packet: the rest of the string is base64.
                                    byte[] bytes = encoded.substring(1).getBytes();
                                    int length = bytes.length;
                                    // Sizes the output for whole groups of four characters,
                                    // trimmed later. Six characters give capacity 6 * 3 / 4 = 4;
                                    // seven give 5.
                                    int capacity = length * 3 / 4;
                                    byte[] output = new byte[capacity];
                                    int[] table = Base64Table.DECODE;
                                    int position = 0;
                                    // State counts characters already folded into the current
                                    // group (0 to 3). States 4 and 5 follow a table value of -2;
                                    // in state 5 only -1 values may follow.
                                    int state = 0;
                                    int accumulator = 0;
                                    int outputLength = 0;
                                    while (true) {
                                        input: {
                                            if (position < length) {
                                                if (state == 0) {
                                                    // Fast path for whole groups of four characters.
                                                    while (true) {
                                                        // Combines four table values into 24 bits at once. A
                                                        // negative table value makes the combined value
                                                        // negative, which sends that group to the
                                                        // one-character-at-a-time path below.
                                                        int groupEnd = position + 4;
                                                        if (groupEnd <= length) {
                                                            accumulator = table[bytes[position] & 0xff] << 18
                                                                    | table[bytes[position + 1] & 0xff] << 12
                                                                    | table[bytes[position + 2] & 0xff] << 6
                                                                    | table[bytes[position + 3] & 0xff];
                                                            if (accumulator >= 0) {
                                                                // Writes the 24 bits as three bytes, most
                                                                // significant first.
                                                                output[outputLength + 2] = (byte) accumulator;
                                                                output[outputLength + 1] = (byte) (accumulator >> 8);
                                                                output[outputLength] = (byte) (accumulator >> 16);
                                                                outputLength += 3;
                                                                position = groupEnd;
                                                                continue;
                                                            }
                                                        }
                                                        // Input consumed exactly on a group boundary goes
                                                        // straight to the final check with state 0.
                                                        if (position >= length) {
                                                            break input;
                                                        }
                                                        break;
                                                    }
                                                }
                                                int next = position + 1;
                                                int value = table[bytes[position] & 0xff];
                                                // The branches below fold one table value into the
                                                // accumulator: a value of 0 or more advances state,
                                                // -1 is skipped in every state, and any other
                                                // negative value aborts with "bad base-64" unless
                                                // the state allows it.
                                                if (state != 0) {
                                                    if (state != 1) {
                                                        if (state != 2) {
                                                            if (state != 3) {
                                                                if (state != 4) {
                                                                    if (state == 5 && value != -1) {
                                                                        break;
                                                                    }
                                                                } else if (value == -2) {
                                                                    state++;
                                                                } else if (value != -1) {
                                                                    break;
                                                                }
                                                            } else if (value >= 0) {
                                                                // Fourth value of a group: completes 24 bits, writes
                                                                // three bytes and starts a new group.
                                                                accumulator = value | accumulator << 6;
                                                                output[outputLength + 2] = (byte) accumulator;
                                                                output[outputLength + 1] = (byte) (accumulator >> 8);
                                                                output[outputLength] = (byte) (accumulator >> 16);
                                                                outputLength += 3;
                                                                state = 0;
                                                            } else if (value == -2) {
                                                                // A -2 value after three values flushes the 18 bits
                                                                // held as two bytes and moves to state 5, where only
                                                                // -1 values may follow.
                                                                output[outputLength + 1] = (byte) (accumulator >> 2);
                                                                output[outputLength] = (byte) (accumulator >> 10);
                                                                outputLength += 2;
                                                                state = 5;
                                                            } else if (value != -1) {
                                                                break;
                                                            }
                                                        } else if (value < 0) {
                                                            if (value == -2) {
                                                                // A -2 value after two values flushes the 12 bits
                                                                // held as one byte and moves to state 4, where one
                                                                // more -2 value is expected.
                                                                output[outputLength] = (byte) (accumulator >> 4);
                                                                outputLength++;
                                                                state = 4;
                                                            } else if (value != -1) {
                                                                break;
                                                            }
                                                        } else {
                                                            value |= accumulator << 6;
                                                            accumulator = value;
                                                            state++;
                                                        }
                                                    } else if (value < 0) {
                                                        if (value != -1) {
                                                            break;
                                                        }
                                                    } else {
                                                        value |= accumulator << 6;
                                                        accumulator = value;
                                                        state++;
                                                    }
                                                } else if (value < 0) {
                                                    if (value != -1) {
                                                        break;
                                                    }
                                                } else {
                                                    accumulator = value;
                                                    state++;
                                                }
                                                position = next;
                                                continue;
                                            }
                                        }
                                        // End of input: state 1 means a single value was left over
                                        // and is rejected. State 2 writes one byte from 12 bits
                                        // and state 3 two bytes from 18 bits; states 0 and 5 add
                                        // nothing, and state 4 is rejected.
                                        if (state != 1) {
                                            int end;
                                            if (state != 2) {
                                                if (state != 3) {
                                                    if (state == 4) {
                                                        break;
                                                    }
                                                } else {
                                                    int second = outputLength + 1;
                                                    output[outputLength] = (byte) (accumulator >> 10);
                                                    outputLength += 2;
                                                    output[second] = (byte) (accumulator >> 2);
                                                }
                                                end = outputLength;
                                            } else {
                                                end = outputLength + 1;
                                                output[outputLength] = (byte) (accumulator >> 4);
                                            }
                                            // Trims when fewer bytes came out than allocated.
                                            // Seven characters with no -2 values give 3 bytes from
                                            // the fast path plus 2 from state 3, which equals
                                            // capacity 5, so no copy is made.
                                            if (end != capacity) {
                                                byte[] trimmed = new byte[end];
                                                System.arraycopy(output, 0, trimmed, 0, end);
                                                output = trimmed;
                                            }
                                            packet = new TransportPacket(output, "message");
                                            break decoded;
                                        }
                                        break;
                                    }
                                    throw new IllegalArgumentException("bad base-64");
                                }
                                packet = PacketParser.decodePacket(encoded);
                            }
                        }
                        // Stops at the first piece that decodes to the error packet, handling it
                        // once; the loop also stops as soon as the handler returns false.
                        if (errorPacket.type.equals(packet.type) && ((String) errorPacket.data).equals(packet.data)) {
                            handler.handlePacket(errorPacket);
                            break;
                        }
                        if (!handler.handlePacket(packet)) {
                            break;
                        }
                    }
                } else {
                    handler.handlePacket(errorPacket);
                }
                // Unless the transport is closed (state 3), the poll is marked finished and
                // "pollComplete" is emitted, which lets a pending pause from kind 6 go ahead. Only
                // when the transport is still open (2) does it poll again.
                if (transport.readyState != 3) {
                    transport.polling = false;
                    transport.emit("pollComplete");
                    if (transport.readyState == 2) {
                        transport.poll();
                    } else if (logger.isLoggable(Level.FINE)) {
                        int readyState = transport.readyState;
                        // Maps readyState 1 to 4 to OPENING, OPEN, CLOSED and PAUSED for the log
                        // message; any other value prints "null".
                        logger.fine(new StringBuilder("ignoring poll - transport state '")
                                .append(readyState != 1
                                        ? readyState != 2 ? readyState != 3 ? readyState != 4 ? "null" : "PAUSED" : "CLOSED" : "OPEN"
                                        : "OPENING")
                                .append("'").toString());
                    }
                }
                return;
            }
            case 10: {
                Object[] args = (Object[]) this.argument;
                Exception error;
                // Same as kind 8 but for a failed poll request, with an Exception first argument
                // as the optional cause.
                if (args.length > 0 && args[0] instanceof Exception) {
                    error = (Exception) args[0];
                } else {
                    error = null;
                }
                ModelProvider transport = ((RequestCallback) this.target).transport;
                Logger logger = XhrTransport.LOGGER;
                transport.emit("error", new TransportException("xhr poll error", error));
                return;
            }
            case 11: {
                WebSocketTransport transport = (WebSocketTransport) ((TransportHolder) this.target).transport;
                // Emits the response headers, then marks the transport open and writable before
                // emitting "open", so listeners for "open" may write at once.
                transport.emit("responseHeaders", (TreeMap) this.argument);
                transport.readyState = 2;
                transport.writable = true;
                transport.emit("open");
                return;
            }
            case 12: {
                ModelProvider transport = (WebSocketTransport) ((TransportHolder) this.target).transport;
                String text = (String) this.argument;
                Logger logger = WebSocketTransport.LOGGER;
                // Text frames go through the packet parser; binary frames in kind 13 are wrapped
                // whole as "message" packets without parsing.
                transport.emit("packet", PacketParser.decodePacket(text));
                return;
            }
            case 13: {
                ModelProvider transport = (WebSocketTransport) ((TransportHolder) this.target).transport;
                byte[] bytes = ((BinaryMessage) this.argument).toByteArray();
                Logger logger = WebSocketTransport.LOGGER;
                TextCodec codec = PacketParser.codec;
                transport.emit("packet", new TransportPacket(bytes, "message"));
                return;
            }
            case 14: {
                ModelProvider transport = (WebSocketTransport) ((TransportHolder) this.target).transport;
                Exception exc = (Exception) this.argument;
                Logger logger = WebSocketTransport.LOGGER;
                transport.emit("error", new TransportException("websocket error", exc));
                return;
            }
            case 15: {
                // Runs queued runnables in a row on one thread, sending each failure to the
                // exception handler so one failing task does not stop the ones after it.
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) this.target;
                TaskDispatcher dispatcher = boundedDispatcher.dispatcher;
                int runCount = 0;
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable exception) {
                        ExceptionHandlers.handle(exception, EmptyContext.INSTANCE);
                    }
                    // Takes the next queued runnable; when the queue is empty the loop ends
                    // without re-dispatching.
                    Runnable task = boundedDispatcher.nextTask();
                    if (task == null) {
                        return;
                    }
                    this.argument = task;
                } while (++runCount < 16 || !dispatcher.needsDispatch(boundedDispatcher));
                dispatcher.dispatchTask(boundedDispatcher, this);
                return;
            }
            case 16: {
                TelemetryLogger telemetry = (TelemetryLogger) this.argument;
                EventName eventName = EventName.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
                ValueHolder holder = (ValueHolder) this.target;
                HashMap pendingEvents = telemetry.pendingEvents;
                // Does nothing when no text-detection events are pending; otherwise each
                // aggregation key becomes one logged event, and the whole entry is removed
                // afterwards.
                EventMultimap multimap = (EventMultimap) pendingEvents.get(eventName);
                if (multimap != null) {
                    KeySetView keys = multimap.keySet;
                    // The key view is built once and cached on the multimap for later calls.
                    if (keys == null) {
                        BackingMap backingMap = multimap.backingMap;
                        keys = new KeySetView(multimap, backingMap);
                        multimap.keySet = keys;
                    }
                    for (Object key : keys) {
                        Collection collection = (Collection) multimap.backingMap.get(key);
                        if (collection == null) {
                            // A key with no stored collection is handled as an empty list.
                            collection = new ArrayList<>(3);
                        }
                        List list = (List) collection;
                        GroupView group = list instanceof RandomAccess ? new RandomAccessGroup(multimap, key, list, null)
                                : new GroupView(multimap, key, list, null);
                        // Copies and sorts the key's latencies so the percentile lookups read an
                        // ordered list.
                        ArrayList latencies = new ArrayList<>(group);
                        Collections.sort(latencies);
                        LatencyStatsBuilder statsBuilder = new LatencyStatsBuilder();
                        int size = latencies.size();
                        int index = 0;
                        long sum = 0L;
                        while (index < size) {
                            Object latency = latencies.get(index);
                            index++;
                            sum = (Long) latency + sum;
                        }
                        // Mean is the integer sum divided by the count; latencies 10, 20, 30 and
                        // 40 give 100 / 4 = 25. Masking with Long.MAX_VALUE clears the sign bit,
                        // so every stored statistic is non-negative.
                        statsBuilder.mean = sum / latencies.size() & Long.MAX_VALUE;
                        statsBuilder.max = TelemetryLogger.percentile(latencies, 100.0d) & Long.MAX_VALUE;
                        statsBuilder.p75 = TelemetryLogger.percentile(latencies, 75.0d) & Long.MAX_VALUE;
                        statsBuilder.median = TelemetryLogger.percentile(latencies, 50.0d) & Long.MAX_VALUE;
                        statsBuilder.p25 = TelemetryLogger.percentile(latencies, 25.0d) & Long.MAX_VALUE;
                        statsBuilder.min = TelemetryLogger.percentile(latencies, 0.0d) & Long.MAX_VALUE;
                        LatencyStats stats = new LatencyStats(statsBuilder);
                        int count = latencies.size();
                        RecognizerOptions options = (RecognizerOptions) holder.value;
                        AggregationKey aggregationKey = (AggregationKey) key;
                        EventBuilder eventBuilder = new EventBuilder(4);
                        // Model type is THICK when the recognizer's model is bundled and THIN
                        // otherwise.
                        eventBuilder.modelType = options.model.isBundled() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        LazyValueFactory aggregation = new LazyValueFactory();
                        // The sample count is masked to a non-negative int.
                        aggregation.count = count & 0x7fffffff;
                        aggregation.key = aggregationKey;
                        aggregation.stats = stats;
                        eventBuilder.aggregatedEvent = new AggregatedEvent(aggregation);
                        LabelerConfig labelerConfig = new LabelerConfig(eventBuilder, 0);
                        String sessionId = telemetry.getSessionId();
                        // Each aggregated event is logged on the shared executor under the
                        // logger's current session id, not on this thread.
                        ExecutorSingleton.INSTANCE.execute(new LabelerRunnable(telemetry, labelerConfig, eventName, sessionId, 5));
                    }
                    pendingEvents.remove(eventName);
                }
                return;
            }
            case 17:
                ((DelegatingHandler) this.argument).onTaskFinished((TaskHandle) this.target);
                return;
            case 18: {
                ScionHost host = (ScionHost) this.argument;
                host.ensureAlive();
                // On the main thread the task posts itself to the host's scheduler and returns
                // instead of doing the work here.
                if (ThreadChecks.isMainThread()) {
                    host.getScheduler().post(this);
                    return;
                }
                DelayedRunnable delayedRunnable = (DelayedRunnable) this.target;
                boolean scheduled = false;
                // Fires only if a scheduled time was recorded, and clears it first, so a cleared
                // or already-fired runnable does nothing when this runs again.
                if (delayedRunnable.scheduledTime != 0L) {
                    scheduled = true;
                }
                delayedRunnable.scheduledTime = 0L;
                if (scheduled) {
                    delayedRunnable.fire();
                }
                return;
            }
            case 19: {
                ChatRetryLambda request = (ChatRetryLambda) this.target;
                ReferrerClient client = (ReferrerClient) request.connection.client;
                MeasurementScheduler scheduler = client.scheduler;
                ReferrerClient.ensureComponentReady(scheduler);
                scheduler.checkOnWorkerThread();
                // Sends a bundle holding only the package name over the binder. A null reply
                // bundle, or any exception during the call, is logged as an error.
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                B_2 service = (B_2) this.argument;
                try {
                    BaseBinderProxy proxy = (z_2) service;
                    Parcel data = proxy.obtainData();
                    y_2.b(data, bundle);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        MeasurementLog log = client.log;
                        ReferrerClient.ensureComponentReady(log);
                        log.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLog log = client.log;
                    ReferrerClient.ensureComponentReady(log);
                    log.error.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                MeasurementScheduler finalScheduler = client.scheduler;
                ReferrerClient.ensureComponentReady(finalScheduler);
                finalScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 20:
                // Runs the full measurement startup in initializeScion.
                initializeScion();
                return;
            case 21: {
                ReferrerConfig engine = ((ServiceTaskOwner) this.target).engine;
                engine.ensureReady();
                ConditionalProperty property = (ConditionalProperty) this.argument;
                // A conditional property whose value is null is removed, and any other is saved.
                // In both cases the app id must be non-empty, and nothing happens when no app info
                // exists for it.
                if (property.property.getValue() == null) {
                    String appId = property.appId;
                    PreconditionChecks.checkNotEmpty(appId);
                    AppInfo appInfo = engine.findAppInfo(appId);
                    if (appInfo != null) {
                        engine.removeConditionalProperty(property, appInfo);
                    }
                    return;
                }
                String appId = property.appId;
                PreconditionChecks.checkNotEmpty(appId);
                AppInfo appInfo = engine.findAppInfo(appId);
                if (appInfo != null) {
                    engine.saveConditionalProperty(property, appInfo);
                }
                return;
            }
            case 22: {
                L_2 callback = (L_2) this.argument;
                ModelProvider frontend = (MeasurementFrontend) this.target;
                ReferrerClient client = (ReferrerClient) frontend.client;
                ReferrerClient callbackClient = (ReferrerClient) frontend.client;
                SessionTracker sessionTracker = client.sessionTracker;
                ReferrerClient.ensureStarted(sessionTracker);
                ReferrerClient trackerClient = (ReferrerClient) sessionTracker.client;
                MeasurementPrefs prefs = trackerClient.prefs;
                ReferrerClient.ensureInitialized(prefs);
                Long sessionId;
                // A session id is returned only with analytics storage consent, an unexpired
                // session and a nonzero stored id; otherwise the callback receives null.
                if (!prefs.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLog log = trackerClient.log;
                    ReferrerClient.ensureComponentReady(log);
                    log.notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    ReferrerClient.ensureInitialized(prefs);
                    ReportableImpl storedSessionId = prefs.sessionId;
                    if (!prefs.isSessionExpired(System.currentTimeMillis()) && storedSessionId.get() != 0L) {
                        sessionId = storedSessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    MeasurementUtils utils = callbackClient.utils;
                    ReferrerClient.ensureInitialized(utils);
                    utils.sendLong(callback, sessionId);
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    callback.q(null);
                } catch (RemoteException e) {
                    MeasurementLog log = callbackClient.log;
                    ReferrerClient.ensureComponentReady(log);
                    log.error.logValue(e, "getSessionId failed with exception");
                }
                return;
            }
            case 23:
                ((MeasurementFrontend) this.target).setMeasurementEnabled((Boolean) this.argument, true);
                return;
            case 24: {
                ModelProvider frontend = (MeasurementFrontend) this.target;
                ReferrerClient client = (ReferrerClient) frontend.client;
                MeasurementPrefs prefs = client.prefs;
                MeasurementLog log = client.log;
                ReferrerClient.ensureInitialized(prefs);
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                // Reads the stored DMA consent to compare its source with the proposed one.
                DmaConsent storedConsent = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                DmaConsent proposedConsent = (DmaConsent) this.argument;
                int source = proposedConsent.source;
                // The proposed consent is stored and forwarded only when its source outranks the
                // stored source; otherwise it is logged and dropped.
                if (ConsentSettings.isHigherPrecedence(source, storedConsent.source)) {
                    SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.putString("dma_consent_settings", proposedConsent.serialized);
                    edit.apply();
                    ReferrerClient.ensureComponentReady(log);
                    log.verbose.logValue(proposedConsent, "Setting DMA consent(FE)");
                    ReferrerClient owner = (ReferrerClient) frontend.client;
                    // When the service supports consent sync a sync task is sent; otherwise the
                    // consent goes with the app info, and only when canSendConsent allows it.
                    if (owner.getServiceClient().supportsConsentSync()) {
                        ServiceClient serviceClient = owner.getServiceClient();
                        serviceClient.checkOnWorkerThread();
                        serviceClient.checkInitialized();
                        serviceClient.runOnService(new ConsentSyncTask(serviceClient, 1));
                        return;
                    }
                    ServiceClient serviceClient = owner.getServiceClient();
                    serviceClient.checkOnWorkerThread();
                    serviceClient.checkInitialized();
                    if (serviceClient.canSendConsent()) {
                        AppInfo appInfo = serviceClient.getAppInfo(false);
                        serviceClient.runOnService(new DialogButtonClickListener(serviceClient, appInfo));
                    }
                    return;
                }
                ReferrerClient.ensureComponentReady(log);
                log.info.logValue(source, "Lower precedence consent source ignored, proposed source");
                return;
            }
            case 25: {
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.target).c.frontend;
                ReferrerClient.ensureStarted(frontend);
                EventInterceptor interceptor = (EventInterceptor) this.argument;
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                EventInterceptor current = frontend.eventInterceptor;
                // The interceptor can be set again to the same instance or set when none is set
                // yet; replacing a different non-null interceptor fails the state check.
                if (interceptor != current) {
                    PreconditionChecks.checkState("EventInterceptor already set.", current == null);
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            case 26: {
                MeasurementFrontend frontend = (MeasurementFrontend) this.argument;
                frontend.checkOnWorkerThread();
                // Triggers are handled only on API 30 and above; on older versions the list is
                // ignored.
                if (Build.VERSION.SDK_INT >= 30) {
                    List triggers = (List) this.target;
                    MeasurementPrefs prefs = ((ReferrerClient) frontend.client).prefs;
                    ReferrerClient.ensureInitialized(prefs);
                    SparseArray timestamps = prefs.getTriggerTimestamps();
                    Iterator it = triggers.iterator();
                    while (it.hasNext()) {
                        TriggerUri trigger = (TriggerUri) it.next();
                        int source = trigger.source;
                        // A trigger is queued only when its source has no stored timestamp or the
                        // stored one is older. With 1000 stored for a source, a trigger at 900 is
                        // skipped and one at 1500 is queued.
                        if (!timestamps.contains(source) || ((Long) timestamps.get(source)).longValue() < trigger.timestamp) {
                            frontend.getPendingTriggers().add(trigger);
                        }
                    }
                    frontend.processPendingTriggers();
                }
                return;
            }
            case 27: {
                ReferrerClient client = (ReferrerClient) ((MeasurementFrontend) this.argument).client;
                AppIdentity identity = client.getIdentity();
                String value = (String) this.target;
                String previous = identity.externalId;
                boolean changed = false;
                // Counts as changed only when an earlier id existed and differs. Null to "a"
                // stores without a reset; "a" to "b" or "a" to null resets the identity.
                if (!(previous == null || previous.equals(value))) {
                    changed = true;
                }
                identity.externalId = value;
                if (changed) {
                    client.getIdentity().resetIdentity();
                }
                return;
            }
            case 28: {
                ServiceClient serviceClient = (ServiceClient) this.target;
                MeasurementService service = serviceClient.service;
                ReferrerClient client = (ReferrerClient) serviceClient.client;
                // Without a connected service the screen update is logged as failed and dropped.
                if (service == null) {
                    MeasurementLog log = client.log;
                    ReferrerClient.ensureComponentReady(log);
                    log.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ScreenInfo screen = (ScreenInfo) this.argument;
                    // A null screen is sent as id 0 with null name and class, together with the
                    // package name.
                    if (screen == null) {
                        service.setCurrentScreen(0L, null, null, client.context.getPackageName());
                    } else {
                        service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, client.context.getPackageName());
                    }
                    // Recorded only after the call returns without a RemoteException.
                    serviceClient.recordServiceCall();
                } catch (RemoteException e) {
                    MeasurementLog log = ((ReferrerClient) serviceClient.client).log;
                    ReferrerClient.ensureComponentReady(log);
                    log.error.logValue(e, "Failed to send current screen to the service");
                }
                return;
            }
            default:
                ((PrivacyViewModel) this.target).owner.onServiceDisconnected((ComponentName) this.argument);
                return;
        }
    }

    /**
     * General constructor: target first, then kind, then argument.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same fields with the argument passed before the target.
     */
    public DispatchTask(Object argument, Object target, int kind, boolean marker) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds the kind-19 install-referrer task: the request is the target and the binder service
     * the argument.
     */
    public DispatchTask(ChatRetryLambda target, B_2 argument, ChatRetryLambda unusedRequest) {
        this.kind = 19;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Builds the kind-22 session-id task and rejects a null frontend at construction time instead
     * of when it runs.
     */
    public DispatchTask(MeasurementFrontend target, L_2 argument) {
        this.kind = 22;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Builds the kind-28 screen task; the service client must not be null, but the screen may be,
     * which sends the empty-screen values.
     */
    public DispatchTask(ServiceClient target, ScreenInfo argument) {
        this.kind = 28;
        this.argument = argument;
        Objects.requireNonNull(target);
        this.target = target;
    }
}
