/*
 * Holds one class, CacheFileManager, that plays unrelated roles chosen by its kind field, with two
 * untyped slots, primary and secondary, filled by each constructor. Methods cast those slots to
 * what their role expects. The WebVTT parser uses a byte buffer and a CSS parser, the cache-file
 * methods use two directories, the cross-process lock uses a file channel and its lock, and the
 * constructor lookup uses a map and a list. Kind 2 collects "key=value" strings for toString. A
 * method called on an instance built for another role fails on its first cast, while the static
 * helpers need no instance.
 */
package app.cache;

import app.audio.player.CallbackDispatcher;
import app.audio.player.DispatchTask;
import app.audio.player.LazyValueFactory;

import app.labeler.LabelerConfig;

import app.launcher.LauncherCallback;

import app.jobs.Job;

import app.typeadapter.ReflectiveFactory;

import app.adapters.AdapterFactory;

import app.immutable.ImmutableList;
import app.immutable.ImmutableListFactory;

import app.util.CameraBinding;
import app.util.CssUtils;
import app.util.UtilHelper;

import app.core.CueDispatcher;

import app.gson.EnumCreator;
import app.gson.ErrorCreator;
import app.gson.InstanceCreator;
import app.gson.OrderedMap;
import app.gson.TypeUtils;

import app.sessions.ComponentFactory;

import app.reflect.TypeToken;

import app.errors.ErrorMessages;

import app.manager.CoreManager;

import app.subtitle.DecodeResult;
import app.subtitle.OutputSink;
import app.subtitle.StringUtils;
import app.subtitle.SubtitleDecoder;

import app.parser.ParserException;

import app.media.ColorParser;
import app.media.MediaLog;
import app.media.ParsableBytes;
import app.media.TrackOutput;

import app.archive.ArchiveType;
import app.archive.JsonType;

import app.review.ReviewService;

import app.player.ExoSession;

import app.factory.HandleFactory;

import app.handle.FileHandle;
import app.handle.Handle;
import app.handle.Provider;

import app.tasks.Callback;
import app.tasks.CompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import app.decoder.SampleDecoder;

import app.context.ContextHolder;

import app.image.ImageRequest;
import app.image.ImageSource;

import app.remote.RemoteFactory;

import app.chat.delegate.ChatDelegateFactory;

import app.binding.ChatBinding;

import app.webvtt.CssParser;
import app.webvtt.CueStyle;
import app.webvtt.HeaderParser;
import app.webvtt.WebvttCue;
import app.webvtt.WebvttParser;

import androidx.lifecycle.Y_2;

import com.google.android.material.datepicker.k_2;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ViewGroup;

/**
 * The library roles that R8 merged into CacheFileManager, moved here unchanged (the nested class
 * keeps the bag's name): media3's WebVTT parser (kind 21, needs the package-private
 * WebvttCssParser), Lottie's network cache files, Gson's constructor lookup and toString helper,
 * Play review's pending-task listener, Firebase installations' cross-process lock (kind 4) and
 * others. They read those libraries' internals; they can't compile and no app code builds them.
 */
public final class CacheFileManagerLibraryRoles {

/**
 * Declares a data-source factory, a task completion listener, a subtitle parser and a provider at
 * once. Which of them works depends on what the slots hold.
 */
public static final class CacheFileManager implements androidx.media3.datasource.DataSource.Factory, com.google.android.gms.tasks.OnCompleteListener, androidx.media3.extractor.text.SubtitleParser, javax.inject.Provider {
     /**
      * Fixed at construction. Only toString branches on it; the other methods trust the slot
      * types.
      */
     public final int kind;
     /**
      * Its meaning depends on kind; clearFields nulls both slots.
      */
     public Object primary;
    public Object secondary;

    /**
     * Stores only the kind; both slots stay null.
     */
    public CacheFileManager(int i, boolean flag) {
        this.kind = i;
    }

    public CacheFileManager(Object audioLocation, Object userId, ViewGroup root, int i) {
        this.kind = i;
        this.primary = userId;
        this.secondary = root;
    }

    /**
     * Kind 10 puts the value factory in primary and a fresh CameraBinding in secondary.
     * UtilHelper.initialize runs for every instance built this way.
     */
    public CacheFileManager(LazyValueFactory valueFactory) {
        this.kind = 10;
        this.secondary = new CameraBinding();
        this.primary = valueFactory;
        UtilHelper.initialize();
    }

    /**
     * Kind 2, the toString helper: target supplies the class name, and primary starts as an empty
     * list that addKeyValue fills.
     */
    public CacheFileManager(Object target) {
        this.kind = 2;
        this.secondary = target;
        this.primary = new ArrayList();
    }

    /**
     * Kind 20 keeps the application context and a k_2(4) for createHandle. Any other kind keeps
     * the context as given, plus a LauncherCallback with the app's own source directory added,
     * which createAdapterChain reads.
     */
    public CacheFileManager(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 20:
                k_2 dataSourceFactory = new k_2(4);
                this.primary = context.getApplicationContext();
                this.secondary = dataSourceFactory;
                return;
            default:
                this.primary = context;
                LauncherCallback launcherCallback = new LauncherCallback(4, false);
                this.secondary = launcherCallback;
                launcherCallback.addSourceDir(context.getApplicationInfo().sourceDir);
                return;
        }
    }

    /**
     * Kind 19 passes the list through ImmutableListFactory.copyOf. The values array is kept by
     * reference, so later writes to that array show through.
     */
    public CacheFileManager(ImmutableList immutableList, int[] values) {
        this.kind = 19;
        this.primary = ImmutableListFactory.copyOf(immutableList);
        this.secondary = values;
    }

    /**
     * Kind 18 gets two empty Rects, and kind 21 gets the buffer and CSS parser that parse reuses.
     * Any other kind gets two empty SparseIntArrays, of which clearCounts empties the first.
     */
    public CacheFileManager(int i) {
        this.kind = i;
        switch (i) {
            case 18:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 21:
                this.primary = new ParsableBytes();
                this.secondary = new CssParser();
                return;
            default:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
        }
    }

    /**
     * General form: the kind plus both slots as given, as acquireFileLock uses for kind 4.
     */
    public CacheFileManager(Object first, int i, Object second) {
        this.kind = i;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * FileChannel.lock blocks until this process holds an exclusive lock on "generatefid.lock" in
     * the files directory, so another process holding it stalls the caller. On success the channel
     * goes to primary and the lock to secondary, ready for releaseFileLock. An IOException, an
     * Error or an overlapping lock is logged; whatever was opened is released and closed, and null
     * is returned, so callers must cope with running unlocked.
     */
    public static CacheFileManager acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            fileLock = channel.lock();
            return new CacheFileManager(channel, 4, fileLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException unused) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException unused) {
                }
            }
            return null;
        }
    }

    /**
     * Builds a new ImageRequest on each call, from the holder's context and the source the
     * Callback yields at that moment.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((ContextHolder) this.primary).context;
        return new ImageRequest(context, (ImageSource) ((Callback) this.secondary).get());
    }

    /**
     * Interfaces are tested first because an interface's modifiers also include abstract. A
     * concrete class returns null, meaning there is no reason to refuse it.
     */
    public static String describeUninstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    /**
     * Nothing to reset: parse re-points its buffer at the start of each call.
     */
    @Override
    public void reset() {
    }

    /**
     * Strips every run of non-word characters from the key, then appends the type's extension,
     * preceded by ".temp" for temporary files. Key "anim-01.v2" with a ".json" type, lottie and
     * temp gives "lottie_cache_anim01v2.temp.json". Keys that differ only in punctuation map to
     * the same name.
     */
    public static String buildCacheFileName(String key, ArchiveType type, boolean lottie, boolean temp) {
        return new StringBuilder().append(lottie ? "lottie_cache_" : "").append(key.replaceAll("\\W+", "")).append(temp ? ".temp" + type.extension : type.extension).toString();
    }

    /**
     * Walks count items across rows of perRow and counts the rows that fill up; a trailing partial
     * row is not counted. With perRow 2, both count 4 and count 5 give 2. For perRow of 1 or more,
     * column stays below perRow, so the final check adds nothing. With perRow 0, every item adds a
     * row and the check adds one more, so count 3 gives 4.
     */
    public static int countWrappedRows(int count, int perRow) {
        int column = 0;
        int rows = 0;
        for (int i = 0; i < count; i++) {
            int next = column + 1;
            if (next == perRow) {
                rows++;
                next = 0;
                column = next;
            } else if (next > perRow) {
                rows++;
                column = 1;
            } else {
                column = next;
            }
        }
        return column + 1 > perRow ? rows + 1 : rows;
    }

    /**
     * Appends "key=value" to the kind 2 list; String.valueOf turns a null value into "null".
     */
    public final void addKeyValue(Object value, String key) {
        String joinStrings = StringUtils.join(key, "=", String.valueOf(value));
        ((ArrayList) this.primary).add(joinStrings);
    }

    /**
     * Hands the data and size to StringUtils.decodeWith, together with this parser.
     */
    @Override
    public DecodeResult decodeSample(byte[] data, int offset, int size) {
        return StringUtils.decodeWith(this, data, size);
    }

    /**
     * Drops both references, so the slots no longer keep their objects reachable.
     */
    public final void clearFields() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * The empty synchronized block makes this thread wait until no other thread holds the
     * callbacks' monitor before posting. A null handler in primary means nothing is posted.
     */
    public final void postToHandler(ExoSession callbacks) {
        synchronized (callbacks) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new DispatchTask(this, 0, callbacks));
        }
    }

    /**
     * Only the JSON file in the lottie directory is ever returned. Any file found for another
     * archive type is deleted and null is returned, so such an entry is discarded rather than
     * reused.
     */
    public final File findExistingCacheFile(String key) {
        File cacheFileFor = cacheFileFor(key, JsonType.JSON, true, false);
        if (cacheFileFor.exists()) {
            return cacheFileFor;
        }
        for (ArchiveType type : (Collection<ArchiveType>) FileCacheHolder.archiveTypes.values()) {
            File otherCacheFile = cacheFileFor(key, type, true, false);
            if (otherCacheFile.exists()) {
                otherCacheFile.delete();
            }
        }
        return null;
    }

    /**
     * Treats the bytes from offset up to offset + limit as one WebVTT document, reusing the
     * parser's buffer. Styles collected from STYLE blocks apply to all later cues. A bad header
     * surfaces as IllegalArgumentException.
     */
    @Override
    public void parse(byte[] data, int offset, int limit, OutputSink output, TrackOutput outputOptions) {
        ParsableBytes buffer = (ParsableBytes) this.primary;
        buffer.reset(offset + limit, data);
        buffer.setPosition(offset);
        ArrayList<CueStyle> globalStyles = new ArrayList<>();
        try {
            HeaderParser.validateHeader(buffer);
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }
        // Skips the rest of the header, up to the first blank line.
        do {
        } while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8)));
        ArrayList<WebvttCue> cues = new ArrayList<>();
        while (true) {
            // Peeks at the next line only to classify the block, then rewinds so the block's own
            // handler reads it again. End of input is 0, NOTE 1, STYLE 2, and anything else a cue,
            // 3.
            int blockType = -1;
            while (blockType == -1) {
                int position = buffer.position;
                String readLine = buffer.readLine(StandardCharsets.UTF_8);
                if (readLine == null) {
                    blockType = 0;
                } else if ("STYLE".equals(readLine)) {
                    blockType = 2;
                } else if (readLine.startsWith("NOTE")) {
                    blockType = 1;
                } else {
                    blockType = 3;
                }
                buffer.setPosition(position);
            }
            // End of input is the only normal exit; all cues gathered so far are dispatched
            // together.
            if (blockType == 0) {
                CueDispatcher.dispatch(new Y_2(cues), output, outputOptions);
                return;
            } else if (blockType == 1) {
                // A NOTE block is skipped up to its blank line.
                do {
                } while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8)));
            } else if (blockType != 2) {
                if (blockType == 3) {
                    // A cue starts either with its timing line or with an identifier line followed
                    // by the timing line. If neither line matches, both are consumed and the block
                    // is dropped without an error.
                    Charset charset = StandardCharsets.UTF_8;
                    String firstLine = buffer.readLine(charset);
                    WebvttCue parseCue = null;
                    if (firstLine != null) {
                        Pattern headerPattern = WebvttParser.CUE_HEADER_PATTERN;
                        Matcher matcher = headerPattern.matcher(firstLine);
                        if (matcher.matches()) {
                            parseCue = WebvttParser.parseCue(null, matcher, buffer, globalStyles);
                        } else {
                            // The first line may be a cue identifier followed by the timing line.
                            String secondLine = buffer.readLine(charset);
                            if (secondLine != null) {
                                Matcher timingMatcher = headerPattern.matcher(secondLine);
                                if (timingMatcher.matches()) {
                                    parseCue = WebvttParser.parseCue(firstLine.trim(), timingMatcher, buffer, globalStyles);
                                }
                            }
                        }
                    }
                    if (parseCue != null) {
                        cues.add(parseCue);
                    }
                }
            } else if (cues.isEmpty()) {
                // Consumes the STYLE line, then marks where the CSS text starts.
                buffer.readLine(StandardCharsets.UTF_8);
                CssParser cssParser = (CssParser) this.secondary;
                ParsableBytes parsableBytes = cssParser.buffer;
                StringBuilder sb = cssParser.builder;
                sb.setLength(0);
                int position2 = buffer.position;
                // Finds the block's end at the next blank line. The CSS parser then views the same
                // bytes, from the start of the CSS to just past that blank line.
                while (true) {
                    if (TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8))) {
                        break;
                    }
                }
                parsableBytes.reset(buffer.position, buffer.data);
                parsableBytes.setPosition(position2);
                ArrayList<CueStyle> cueStyles = new ArrayList<>();
                while (true) {
                    // Each rule must begin with "::cue"; anything else ends the block, and the
                    // rest of the block is ignored. "::cue {" gives an empty selector that matches
                    // every cue, and "::cue(sel)" gives the trimmed text inside the parentheses.
                    CssParser.skipWhitespace(parsableBytes);
                    String parseSelector = null;
                    if (parsableBytes.bytesLeft() >= 5 && "::cue".equals(parsableBytes.readString(5, StandardCharsets.UTF_8))) {
                        int selectorStart = parsableBytes.position;
                        String selectorToken = CssParser.readToken(parsableBytes, sb);
                        if ("{".equals(selectorToken)) {
                            parsableBytes.setPosition(selectorStart);
                            parseSelector = "";
                        } else if (selectorToken != null) {
                            if ("(".equals(selectorToken)) {
                                // Scan up to and including the closing parenthesis.
                                int end = parsableBytes.position;
                                // For "(c.red)" the string read stops just before the closing
                                // parenthesis, giving "c.red".
                                int bufferLimit = parsableBytes.limit;
                                boolean closed = false;
                                while (end < bufferLimit && !closed) {
                                    closed = (char) parsableBytes.data[end++] == ')';
                                }
                                parseSelector = parsableBytes.readString(end - 1 - parsableBytes.position, StandardCharsets.UTF_8).trim();
                            }
                            // The next token must be ")"; otherwise the selector is discarded and
                            // the block ends.
                            if (!")".equals(CssParser.readToken(parsableBytes, sb))) {
                                parseSelector = null;
                            }
                        }
                    }
                    if (parseSelector == null || !"{".equals(CssParser.readToken(parsableBytes, sb))) {
                        break;
                    }
                    // Every field starts unset: empty strings and sets, false flags, and -1 for
                    // the numeric choices. Properties the rule does not give stay unset.
                    CueStyle cueStyle = new CueStyle();
                    cueStyle.id = "";
                    cueStyle.target = "";
                    cueStyle.classes = Collections.emptySet();
                    cueStyle.voice = "";
                    cueStyle.fontFamily = null;
                    cueStyle.hasForeground = false;
                    cueStyle.hasBackground = false;
                    cueStyle.textAlign = -1;
                    cueStyle.textDecoration = -1;
                    cueStyle.fontWeight = -1;
                    cueStyle.fontStyle = -1;
                    cueStyle.fontSizeUnit = -1;
                    cueStyle.rubyPosition = -1;
                    cueStyle.combineUpright = false;
                    if (!parseSelector.isEmpty()) {
                        // Everything from the character with code 91 onward is matched against
                        // ATTRIBUTE_PATTERN, and its first group becomes voice. That part is then
                        // cut from the selector whether or not it matched.
                        int indexOf = parseSelector.indexOf(91);
                        if (indexOf != -1) {
                            Matcher matcher = CssParser.ATTRIBUTE_PATTERN.matcher(parseSelector.substring(indexOf));
                            if (matcher.matches()) {
                                String group = matcher.group(1);
                                Objects.requireNonNull(group);
                                cueStyle.voice = group;
                            }
                            parseSelector = parseSelector.substring(0, indexOf);
                        }
                        // Splitting on dots puts target and id in the first part and the classes
                        // after it. "c.red.big" gives target "c" and classes {red, big}. The
                        // character with code 35 splits the first part into a target before it and
                        // an id after it.
                        String[] split = parseSelector.split("\\.", -1);
                        String firstPart = split[0];
                        int hashIndex = firstPart.indexOf(35);
                        if (hashIndex != -1) {
                            cueStyle.target = firstPart.substring(0, hashIndex);
                            cueStyle.id = firstPart.substring(hashIndex + 1);
                        } else {
                            cueStyle.target = firstPart;
                        }
                        if (split.length > 1) {
                            int end = split.length;
                            MediaLog.checkArgument(end <= split.length);
                            String[] classNames = Arrays.copyOfRange(split, 1, end);
                            cueStyle.classes = new HashSet(Arrays.asList(classNames));
                        }
                    }
                    // Reads declarations until "}" or the end of the data. Each "name: value"
                    // collects tokens until ";" or "}". A value ended by "}" rewinds, so the next
                    // round sees the "}" and closes the rule. An unknown name or an unrecognised
                    // value leaves the style as it was.
                    String token = null;
                    boolean done = false;
                    while (!done) {
                        int position3 = parsableBytes.position;
                        token = CssParser.readToken(parsableBytes, sb);
                        if (token == null || "}".equals(token)) {
                            done = true;
                        }
                        if (!done) {
                            parsableBytes.setPosition(position3);
                            CssParser.skipWhitespace(parsableBytes);
                            String readIdentifier = CssParser.readIdentifier(parsableBytes, sb);
                            if (!readIdentifier.isEmpty() && ":".equals(CssParser.readToken(parsableBytes, sb))) {
                                CssParser.skipWhitespace(parsableBytes);
                                StringBuilder valueBuilder = new StringBuilder();
                                String value;
                                while (true) {
                                    int position4 = parsableBytes.position;
                                    String valueToken = CssParser.readToken(parsableBytes, sb);
                                    if (valueToken == null) {
                                        value = null;
                                        break;
                                    }
                                    if ("}".equals(valueToken) || ";".equals(valueToken)) {
                                        parsableBytes.setPosition(position4);
                                        value = valueBuilder.toString();
                                        break;
                                    }
                                    valueBuilder.append(valueToken);
                                }
                                if (value != null && !value.isEmpty()) {
                                    int position5 = parsableBytes.position;
                                    String readToken = CssParser.readToken(parsableBytes, sb);
                                    if (";".equals(readToken) || "}".equals(readToken)) {
                                        if ("}".equals(readToken)) {
                                            parsableBytes.setPosition(position5);
                                        }
                                        if ("color".equals(readIdentifier)) {
                                            cueStyle.foreground = ColorParser.parse(value, true);
                                            cueStyle.hasForeground = true;
                                        } else if ("background-color".equals(readIdentifier)) {
                                            cueStyle.background = ColorParser.parse(value, true);
                                            cueStyle.hasBackground = true;
                                        } else if ("ruby-position".equals(readIdentifier)) {
                                            if ("over".equals(value)) {
                                                cueStyle.rubyPosition = 1;
                                            } else if ("under".equals(value)) {
                                                cueStyle.rubyPosition = 2;
                                            }
                                        } else if ("text-combine-upright".equals(readIdentifier)) {
                                            // "all", or any value starting with "digits", sets the
                                            // flag; any other value clears it.
                                            cueStyle.combineUpright = "all".equals(value) || value.startsWith("digits");
                                        } else if ("text-decoration".equals(readIdentifier)) {
                                            if ("underline".equals(value)) {
                                                cueStyle.textDecoration = 1;
                                            }
                                        } else if ("font-family".equals(readIdentifier)) {
                                            cueStyle.fontFamily = CssUtils.normalize(value);
                                        } else if ("font-weight".equals(readIdentifier)) {
                                            if ("bold".equals(value)) {
                                                cueStyle.fontWeight = 1;
                                            }
                                        } else if ("font-style".equals(readIdentifier)) {
                                            if ("italic".equals(value)) {
                                                cueStyle.fontStyle = 1;
                                            }
                                        } else if ("font-size".equals(readIdentifier)) {
                                            // After normalizing, the value must be a number
                                            // followed by %, em or px. "50%" gives unit 3 and size
                                            // 50, "1.5em" gives unit 2 and 1.5, and "12px" gives
                                            // unit 1 and 12. A value that does not match only
                                            // produces a warning.
                                            String normalize = CssUtils.normalize(value);
                                            Matcher matcher2 = CssParser.FONT_SIZE_PATTERN.matcher(normalize);
                                            if (!matcher2.matches()) {
                                                MediaLog.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                            } else {
                                                String group2 = matcher2.group(2);
                                                Objects.requireNonNull(group2);
                                                switch (group2) {
                                                    case "%":
                                                        cueStyle.fontSizeUnit = 3;
                                                        break;
                                                    case "em":
                                                        cueStyle.fontSizeUnit = 2;
                                                        break;
                                                    case "px":
                                                        cueStyle.fontSizeUnit = 1;
                                                        break;
                                                    default:
                                                        throw new IllegalStateException();
                                                }
                                                String group3 = matcher2.group(1);
                                                Objects.requireNonNull(group3);
                                                cueStyle.fontSize = Float.parseFloat(group3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule counts only if it is closed by "}"; running out of data mid-rule
                    // drops it.
                    if ("}".equals(token)) {
                        cueStyles.add(cueStyle);
                    }
                }
                // These styles are handed to every cue parsed afterwards.
                globalStyles.addAll(cueStyles);
            } else {
                // Styles must precede cues, so a STYLE block after any cue makes the whole parse
                // fail.
                throw new IllegalArgumentException("A style block was found after the first cue.");
            }
        }
    }

    /**
     * Once the task ends, removes the completion source from the pending set under the service
     * lock, whatever the outcome.
     */
    @Override
    public void onComplete(Task task) {
        ReviewService reviewService = (ReviewService) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        synchronized (reviewService.lock) {
            reviewService.pending.remove(taskCompletionSource);
        }
    }

    @Override
    public int getOrder() {
        return 1;
    }

    /**
     * Needs the kind 20 slots: the context, and the k_2 whose f() result goes to the FileHandle.
     */
    @Override
    public final Handle createHandle() {
        return new FileHandle((Context) this.primary, ((k_2) this.secondary).f());
    }

    /**
     * Needs the default Context constructor. Each call builds a new chain of six factories in this
     * fixed order, all sharing the context and the LauncherCallback.
     */
    public final LauncherCallback createAdapterChain() {
        Context context = (Context) this.primary;
        LauncherCallback launcherCallback = (LauncherCallback) this.secondary;
        return new LauncherCallback(new AdapterFactory[]{new ReflectiveFactory(6), new LabelerConfig(context, launcherCallback), new ChatDelegateFactory(6), new RemoteFactory(6), new ReflectiveFactory(6), new CoreManager(context, launcherCallback, 10, false)});
    }

    /**
     * The directory is checked and created on every call, so the returned File's parent exists
     * unless mkdirs failed.
     */
    public final File cacheFileFor(String key, ArchiveType type, boolean lottie, boolean temp) {
        return new File(ensureCacheDir(lottie), buildCacheFileName(key, type, lottie, temp));
    }

    /**
     * The lottie flag picks the directory in primary, otherwise the one in secondary. A plain file
     * sitting where the directory should be is deleted first, so mkdirs can create the directory.
     */
    public final File ensureCacheDir(boolean lottie) {
        if (lottie) {
            File dir = (File) this.primary;
            if (dir.isFile()) {
                dir.delete();
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
        File dir2 = (File) this.secondary;
        if (dir2.isFile()) {
            dir2.delete();
        }
        if (!dir2.exists()) {
            dir2.mkdirs();
        }
        return dir2;
    }

    /**
     * Only the first array is cleared; the second keeps its entries.
     */
    public final void clearCounts() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Resets the scroll button to the down arrow and cancels any running load job. An unset
     * binding raises Kotlin's uninitialized-property exception, so the throw null after it is
     * never reached.
     */
    public final void resetChatView() {
        ChatActivity chatActivity = (ChatActivity) this.primary;
        ChatBinding chatBinding = chatActivity.binding;
        if (chatBinding != null) {
            chatBinding.scrollButton.setImageResource(R.drawable.ic_arrow_down);
            Job job = chatActivity.loadJob;
            if (job != null) {
                job.cancel(null);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Releases the lock before closing its channel. An IOException from either step is only
     * logged, and if the release fails, the close is skipped.
     */
    public final void releaseFileLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Tries sources in this order: a creator already registered for the exact or raw type (which
     * here throws ClassCastException), EnumSet and EnumMap creators, a no-argument constructor,
     * and default collection and map types. After those come refusal for interfaces and abstract
     * classes, then a fallback creator when allowFallback is set. Most failures come back as an
     * ErrorCreator carrying a message rather than as an exception here.
     */
    public final InstanceCreator createObjectConstructor(TypeToken typeToken, boolean allowFallback) {
        InstanceCreator defaultConstructorCreator = null;
        EnumCreator enumCreator;
        Type type = typeToken.type;
        Class rawType = typeToken.rawType;
        Map map = (Map) this.primary;
        if (map.get(type) != null) {
            throw new ClassCastException();
        } else if (map.get(rawType) != null) {
            throw new ClassCastException();
        } else if (EnumSet.class.isAssignableFrom(rawType)) {
            enumCreator = new EnumCreator(0, type);
        } else if (rawType == EnumMap.class) {
            enumCreator = new EnumCreator(1, type);
        } else {
            enumCreator = null;
        }
        if (enumCreator != null) {
            return enumCreator;
        }
        TypeUtils.validate((List) this.secondary);
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                // Abstract types skip this step. A missing no-argument constructor falls through
                // to the defaults; one that cannot be made accessible becomes an ErrorCreator
                // explaining why.
                Constructor declaredConstructor = rawType.getDeclaredConstructor(new Class[0]);
                String errorMessage;
                try {
                    declaredConstructor.setAccessible(true);
                    errorMessage = null;
                } catch (Exception e) {
                    errorMessage = "Failed making constructor '" + ErrorMessages.describeConstructor(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ErrorMessages.troubleshootingSuffix(e);
                }
                if (errorMessage != null) {
                    defaultConstructorCreator = new ErrorCreator(errorMessage, 1);
                } else {
                    defaultConstructorCreator = new CallbackDispatcher(27, declaredConstructor);
                }
            } catch (NoSuchMethodException unused) {
                defaultConstructorCreator = null;
            }
        }
        if (defaultConstructorCreator != null) {
            return defaultConstructorCreator;
        }
        ComponentFactory componentFactory = null;
        // A declared type matches a default when that default class can be assigned to it, checked
        // in order. List or Collection gets ComponentFactory(13), Set 14, SortedSet 15 and Queue
        // 16.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                componentFactory = new ComponentFactory(13);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                componentFactory = new ComponentFactory(14);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                componentFactory = new ComponentFactory(15);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                componentFactory = new ComponentFactory(16);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // The ordered map is only used for raw types or maps keyed by String.
            boolean useOrderedMap = false;
            // Map<Integer, V> gets ComponentFactory(9) through LinkedHashMap. SortedMap<Integer,
            // V> gets 10, ConcurrentMap<Integer, V> 11, and ConcurrentNavigableMap<Integer, V> 12.
            if (rawType.isAssignableFrom(OrderedMap.class)) {
                useOrderedMap = true;
                if (type instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    useOrderedMap = actualTypeArguments.length != 0 && TypeUtils.getRawType(actualTypeArguments[0]) == String.class;
                }
            }
            if (useOrderedMap) {
                componentFactory = new ComponentFactory(17);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                componentFactory = new ComponentFactory(9);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                componentFactory = new ComponentFactory(10);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                componentFactory = new ComponentFactory(11);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                componentFactory = new ComponentFactory(12);
            }
        }
        if (componentFactory != null) {
            return componentFactory;
        }
        // Interfaces and abstract classes get an ErrorCreator with the reason, even when a
        // fallback is allowed.
        String describeUninstantiable2 = describeUninstantiable(rawType);
        if (describeUninstantiable2 != null) {
            return new ErrorCreator(describeUninstantiable2, 0);
        }
        // Any other class without a usable constructor goes to the fallback creator only when
        // allowed. Otherwise an ErrorCreator asks for a registered creator or adapter.
        if (allowFallback) {
            return new CallbackDispatcher(28, rawType);
        }
        String message = "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.";
        return new ErrorCreator(message, 2);
    }

    /**
     * Writes to the ".temp" name in 1024-byte chunks. A failure while opening or copying deletes
     * the partial file and is only logged. The File is returned either way, so after a failure it
     * points at a path that no longer exists. The input stream is closed in every case.
     */
    public final File writeCacheFile(String key, InputStream stream, ArchiveType type, boolean lottie) throws IOException {
        File cacheFileFor = cacheFileFor(key, type, lottie, true);
        try {
            OutputStream fileOutputStream = new FileOutputStream(cacheFileFor);
            try {
                byte[] bytes = new byte[1024];
                while (true) {
                    int read = stream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bytes, 0, read);
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                if (cacheFileFor.exists()) {
                    cacheFileFor.delete();
                }
                Log.e("b", "writeCacheFile: ", e);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e2) {
            if (cacheFileFor.exists()) {
                cacheFileFor.delete();
            }
            Log.e("b", "writeCacheFile: ", e2);
        } finally {
            stream.close();
        }
        return cacheFileFor;
    }

    /**
     * Kind 2 prints the target's simple class name with the collected pairs, so a target of class
     * Foo holding "a=1" and "b=2" prints Foo{a=1, b=2}. Kind 11 prints the map in primary, and
     * other kinds use Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            case 11:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }
}
}
