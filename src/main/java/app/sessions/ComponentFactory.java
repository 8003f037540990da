/*
 * One class serves several factory interfaces, and the kind fixed at construction picks what each
 * method does. It decides which call apply makes on the target, which extractor constructor is
 * loaded by reflection, which object create returns and which empty container newCollection
 * builds. Every method reads the same kind, and a value it does not list falls to its default
 * branch. matches returns false for any input, and onComplete does nothing.
 */
package app.sessions;

import app.callbacks.AsyncCallback;
import app.callbacks.AsyncResult;
import app.async.state.ComponentRegistrarProvider;
import app.components.InstanceFactory;
import app.components.LazyInstance;
import app.concurrent.NoopFactory;
import app.containers.CollectionFactory;
import app.containers.ObservableList;
import app.core2.ComponentHolder;
import app.extractor.Extractor;
import app.matchers.ContainerFactory;
import app.media.Argument;
import app.media.Processor;
import app.media.Target;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;

// Component and factory implementations
public final class ComponentFactory implements InstanceFactory,
    Processor, CollectionFactory, ContainerFactory,
    ComponentRegistrarProvider, AsyncCallback {
    
    /**
     * The same number means different things in different methods. For example, 9 builds a
     * LinkedHashMap in newCollection but releases the target in apply.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public void apply(Target target, Argument args, boolean flag) {
        // Kinds 4 to 7 select the three apply calls and reset. Every other kind, including 0 and
        // 1, releases the target, and flag is never read.
        switch (this.kind) {
            case 4:
                target.applyFirst(args);
                return;
            case 5:
                target.applySecond(args);
                return;
            case 6:
                target.applyThird(args);
                return;
            case 7:
                target.reset();
                return;
            default:
                target.release();
                return;
        }
    }

    public Constructor createExtractorConstructor() throws ClassNotFoundException,
        IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 2 checks for the FLAC decoder library first; every other kind loads the MIDI
        // extractor directly.
        switch (this.kind) {
            case 2:
                // Loaded by name, so a missing decoder module shows up as a ClassNotFoundException
                // thrown to the caller.
                Class flacLibraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable");
                // Invoked with a null receiver. Any result other than Boolean.TRUE, null included,
                // makes the method return null rather than throw.
                Object isAvailable = isAvailableMethod.invoke(null);
                if (Boolean.TRUE.equals(isAvailable)) {
                    Class flacExtractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(Extractor.class);
                    // The caller gets the constructor that takes a single int argument.
                    return flacExtractorClass.getConstructor(Integer.TYPE);
                }
                return null;
            default:
                Class midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor.class);
                // The MIDI extractor is reached through its no-argument constructor, with no
                // availability check.
                return midiExtractorClass.getConstructor();
        }
    }

    @Override
    public List getComponents(ComponentRegistrar registrar) {
        // Delegates straight to the registrar, so kind has no effect here.
        return registrar.getComponents();
    }

    @Override
    public void onComplete(AsyncResult result) {
    }

    @Override
    public Object create(ComponentHolder holder) {
        // Kinds 0 and 1 delegate to the sessions registrar. Kinds 26 to 28 each return a
        // ScheduledExecutorService from a different ExecutorsRegistrar holder. Any other kind
        // returns the shared NoopFactory instance.
        switch (this.kind) {
            case 0:
                return FirebaseSessionsRegistrar.b(holder);
            case 1:
                return FirebaseSessionsRegistrar.a(holder);
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 27:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 28:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                LazyInstance lazyExecutor = ExecutorsRegistrar.a;
                return NoopFactory.INSTANCE;
        }
    }

    @Override
    public Object newCollection() {
        // Each call builds a new, empty container. For example, kind 12 gives a
        // ConcurrentSkipListMap, and kinds outside 9 to 16 get an ObservableList constructed with
        // true.
        switch (this.kind) {
            case 9:
                return new LinkedHashMap();
            case 10:
                return new TreeMap();
            case 11:
                return new ConcurrentHashMap();
            case 12:
                return new ConcurrentSkipListMap();
            case 13:
                return new ArrayList();
            case 14:
                return new LinkedHashSet();
            case 15:
                return new TreeSet();
            case 16:
                return new ArrayDeque();
            default:
                return new ObservableList(true);
        }
    }
}
