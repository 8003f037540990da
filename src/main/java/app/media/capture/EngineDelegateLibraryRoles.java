/*
 * Gathers many unrelated roles on one class, EngineDelegate, whose two untyped slots, primary and
 * secondary, mean something different for each role. The constructor chosen fills the slots, and
 * the instance methods cast them to the types their role expects, so a method works only on an
 * instance built for that role. The camera event methods read a logger and a camera view, and the
 * bitmap cache methods read an eviction listener and a cache. The pool methods read an active set
 * and size-keyed buckets, and the span methods read an int array of slots and an entry list sorted
 * by position. Other methods switch crash reports, serialize records, react to search text, hold a
 * property value with a change callback and look up strings by name.
 */
package app.media.capture;

import app.audio.player.LazyValueFactory;

import app.common.DataCollectionHandle;
import app.common.RequestTemplate;

import app.ui.handlers.DelayedChatSubmitTask;

import app.bitmap.BitmapEvictionListener;

import app.layout.CacheEntry;

import app.pool.ArrayBucket;
import app.pool.MessageListUpdate;

import app.coroutines.RunningJob;
import app.coroutines.CoroutineLauncher;

import app.util.BitmapSizes;

import app.results.AsyncResults;

import app.ui.dialog.BaseDialog;

import app.cache.ChatViewModel;

import app.async.AsyncResult;
import app.async.CrashDataSource;
import app.async.ResultSource;

import app.crash.CrashReportController;
import app.crash.CrashFileFilter;
import app.crash.CrashSendTask;

import app.view.ViewProvider;

import app.chat.delegate.ObjectPool;

import app.binding.ListScreenBinding;

import app.files.ActivityLoginBinding;
import app.files.SessionFileStore;

import app.inject.DependencyProvider;

import app.pipeline.Source;
import app.pipeline.Mode;
import app.pipeline.Pipeline;

import app.http.HttpCall;
import app.http.HttpClient;
import app.http.HttpClientImpl;
import app.http.ErrorCallback;

import app.dialog.AlertDialogBuilder;

import app.callbacks.ResponseCallback;

import app.ui.TaskRunnable;

import app.gesture.FocusResult;

import app.frame.Frame;

import app.size.CameraSize;

import app.events.EntryRecord;

import app.imaging.BitmapKeys;

import app.checks.NullChecks;

import app.logging.Log2;

import app.reflect.PropertyRef;

import app.listeners.AvatarCallback;

import app.memory.BitmapPool;
import app.memory.CacheKey;
import app.memory.CacheValue;
import app.memory.PoolResult;

import app.search.QueryListener;

import app.handlers.DisposeListener;

import app.properties.ValueSource;

import app.supply.ObjectSupplier;

import app.codec.DefaultCodecFactory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.T_2;

import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.otaliastudios.cameraview.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The library roles that R8 merged into EngineDelegate, moved here unchanged (the nested class keeps
 * the bag's name): CameraView's engine callbacks (they read CameraView's private fields), Coil's
 * strong memory cache, Fresco's bitmap bucket pool, Firebase Crashlytics' report switch, the
 * ExoPlayer emsg encoder, RecyclerView's staggered span lookup and others; besides them the chat
 * search listener (ChatActivity's search) and the avatar-state property delegate (AvatarStates),
 * which read the same slots. They name library internals and classes that exist nowhere; they can't
 * compile. The settings screens' binding stays in EngineDelegate.
 */
public final class EngineDelegateLibraryRoles {

/**
 * Carries no state beyond the two slots, so a cast failure is the only sign that a method was
 * called on an instance built for a different role.
 */
public static final class EngineDelegate implements com.google.android.gms.tasks.OnSuccessListener, androidx.appcompat.widget.SearchView.OnQueryTextListener, DisposeListener, kotlin.properties.ReadWriteProperty, com.google.android.gms.tasks.SuccessContinuation, javax.inject.Provider, BitmapPool {
   /**
    * Role-dependent: for example a logger, an int array of slots, an active set, a Resources
    * object, a byte buffer or a callback.
    */
   public Object primary;
   /**
    * Role-dependent partner of primary: for example a camera view, a position-sorted entry list, a
    * bucket store, a cache, a package name or a stored property value.
    */
   public Object secondary;

   /**
    * Stores the pair as given, first in primary and second in secondary.
    */
   public EngineDelegate(Object first, Object second) {
      this.primary = first;
      this.secondary = second;
   }

   // Same pair as the two-argument constructor, stored in swapped order.
   public EngineDelegate(Object first, Object second, boolean swapped) {
      // Leaves the swapped flag itself unread; passing false stores the pair swapped as well.
      this.primary = second;
      this.secondary = first;
   }

   /**
    * Kind 13 pairs a byte buffer with a data stream that writes into it, for serialize. Kind 20
    * holds a HashMap for getMap. Any other kind sets up the active set and buckets used by
    * putToPool, getFromPool and pop.
    */
   public EngineDelegate(int kind) {
      switch (kind) {
         case 13: {
            this.primary = new ByteArrayOutputStream(512);
            this.secondary = new DataOutputStream((ByteArrayOutputStream)this.primary);
            break;
         }
         case 20:
            this.primary = new HashMap();
            break;
         default:
            HashSet activeItems = new HashSet();
            this.primary = activeItems;
            this.secondary = new LazyValueFactory(18);
            break;
      }

   }

   /**
    * Kind 2 sets up getStringByName with the resources and the package that owns the fixed id.
    * Kind 7 keeps only the application context. Other kinds do the same but accept a null context,
    * which leaves primary null.
    */
   public EngineDelegate(Context context, int kind) {
      switch (kind) {
         case 2: {
            DefaultCodecFactory.checkNotNull(context);
            Resources resources = context.getResources();
            this.primary = resources;
            this.secondary = resources.getResourcePackageName(2131951777);
            break;
         }
         case 7:
            this.secondary = null;
            this.primary = context.getApplicationContext();
            break;
         default:
            Context appContext;
            if (context == null) {
               appContext = null;
            } else {
               appContext = context.getApplicationContext();
            }

            this.primary = appContext;
            break;
      }

   }

   /**
    * Leaves both slots null, which suits the roles that create their slot lazily, such as
    * ensureCapacity, insertEntry and getMap.
    */
   public EngineDelegate() {
   }

   /**
    * Rejects null, recycled and immutable bitmaps, warning on the last two; only a bitmap that
    * passes is pooled or handed back out.
    */
   public static boolean isReusable(Bitmap bitmap) {
      if (bitmap == null) {
         return false;
      }
      if (bitmap.isRecycled()) {
         Log2.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
         return false;
      }
      if (!bitmap.isMutable()) {
         Log2.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
         return false;
      }
      return true;
   }

   /**
    * Resets every slot to -1, the value the span methods write for an empty slot, and drops the
    * whole entry list.
    */
   public void clear() {
      int[] data = (int[])this.primary;
      if (data != null) {
         Arrays.fill(data, -1);
      }

      this.secondary = null;
   }

   /**
    * Logs at level 1, then posts a task carrying the error through the camera view's F rather than
    * calling back on this thread.
    */
   public void dispatchError(CameraException error) {
      SocketListener logger = (SocketListener)this.primary;
      logger.log(1, "dispatchError", error);
      ((CameraView)this.secondary).F.post(new CameraViewTask(this, error, 2));
   }

   /**
    * Follows the same pattern as dispatchError, but the posted task carries the gesture, the
    * success flag and the point.
    */
   public void dispatchFocusEnd(FocusResult gesture, boolean success, PointF point) {
      SocketListener logger = (SocketListener)this.primary;
      logger.log(1, "dispatchOnFocusEnd", gesture, success, point);
      ((CameraView)this.secondary).F.post(new TaskRunnable(this, success, gesture, point));
   }

   /**
    * Logs at level 0 with the frame time and the size of O.
    */
   public void dispatchFrame(Frame frame) {
      SocketListener logger = (SocketListener)this.primary;
      Long time = frame.getTime();
      CameraView cameraView = (CameraView)this.secondary;
      logger.log(0, "dispatchFrame:", time, "processors:", cameraView.O.size());
      // When O is empty the frame is released at once; otherwise a task for it goes to G, which
      // then owns its release.
      if (cameraView.O.isEmpty()) {
         frame.release();
      } else {
         cameraView.G.execute(new BaseDialog(this, frame, 17, false));
      }
   }

   /**
    * Grows the slot array so that index position exists, and fills every new slot with -1.
    */
   public void ensureCapacity(int position) {
      int[] data = (int[])this.primary;
      if (data == null) {
         // First allocation holds at least 11 slots: position 3 gives max(3, 10) + 1 = 11, and
         // position 25 gives 26.
         int[] created = new int[Math.max(position, 10) + 1];
         this.primary = created;
         Arrays.fill(created, -1);
      } else if (position >= data.length) {
         int length;
         // Doubles from the current length until it passes position: length 11 with position 30
         // goes 11, 22, 44.
         for(length = data.length; length <= position; length *= 2) {
            ;
         }

         int[] grown = new int[length];
         this.primary = grown;
         System.arraycopy(data, 0, grown, 0, data.length);
         Arrays.fill(grown, data.length, grown.length, -1);
      }

   }

   /**
    * Returns the first entry whose position lies in [from, to) and whose direction fits: direction
    * 0 accepts any entry, as does an entry flagged anyDirection. It returns null when the list is
    * null or nothing fits.
    */
   public CacheEntry findEntry(int from, int to, int direction) {
      List entries = (ArrayList)this.secondary;
      if (entries != null) {
         int size = entries.size();

         for(int index = 0; index < size; ++index) {
            CacheEntry entry = (CacheEntry)((ArrayList)this.secondary).get(index);
            int position = entry.position;
            // Relies on insertEntry keeping the list sorted by position: once a position reaches
            // to, no later entry can be in range. With entries at 2, 5 and 9 and a range [4, 9),
            // position 2 is skipped and 5 is returned if its direction fits.
            if (position >= to) {
               return null;
            }

            if (position >= from && (direction == 0 || entry.direction == direction || entry.anyDirection)) {
               return entry;
            }
         }
      }

      return null;
   }

   /**
    * Scans from the end and returns the entry with exactly this position, or null.
    */
   public CacheEntry findExactEntry(int position) {
      List entries = (ArrayList)this.secondary;
      if (entries != null) {
         for(int index = entries.size() - 1; index >= 0; --index) {
            CacheEntry entry = (CacheEntry)((ArrayList)this.secondary).get(index);
            if (entry.position == position) {
               return entry;
            }
         }
      }

      return null;
   }

   /**
    * Builds a new pipeline on every call, with a fresh update object and pool each sized 20. The
    * source comes from the primary provider, and the secondary provider is passed through.
    */
   @Override
   public Object get() {
      MessageListUpdate update = new MessageListUpdate(20);
      ObjectPool pool = new ObjectPool(20);
      Object value = ((DependencyProvider)this.primary).get();
      DependencyProvider provider = (DependencyProvider)this.secondary;
      Source source = (Source)value;
      Mode mode = Mode.DEFAULT;
      return new Pipeline(update, pool, mode, source, provider);
   }

   /**
    * Returns null on a cache miss; on a hit it wraps the cached bitmap and its extras in a new
    * result.
    */
   @Override
   public PoolResult getBitmap(CacheKey key) {
      CacheValue value = (CacheValue)((ChatViewModel)this.secondary).get(key);
      PoolResult result;
      if (value != null) {
         result = new PoolResult(value.bitmap, value.extras);
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Takes a bitmap of the given byte size and returns null when none is pooled. A polled bitmap
    * that fails isReusable is also dropped, because it has already left both the bucket and the
    * active set.
    */
   public Bitmap getFromPool(int size) {
      LazyValueFactory buckets = (LazyValueFactory)this.secondary;
      Object item;
      // Holds the lock on the bucket store, which pop also takes, so the bucket lookup and the
      // relinking happen as one step.
      synchronized(buckets) {
         ArrayBucket bucket = (ArrayBucket)((SparseArray)buckets.entries).get(size);
         if (bucket == null) {
            item = null;
         } else {
            item = bucket.values.pollFirst();
            // Move the bucket to the front of the recency list.
            if (buckets.head != bucket) {
               buckets.unlink(bucket);
               ArrayBucket head = (ArrayBucket)buckets.head;
               // An empty list makes this bucket both head and tail; otherwise it is linked in
               // ahead of the old head.
               if (head == null) {
                  buckets.head = bucket;
                  buckets.tail = bucket;
               } else {
                  bucket.next = head;
                  head.prev = bucket;
                  buckets.head = bucket;
               }
            }
         }
      }

      // Runs outside the bucket lock and takes the instance lock that putToPool also uses.
      this.removeFromActive(item);
      Bitmap bitmap = (Bitmap)item;
      if (bitmap != null && isReusable(bitmap)) {
         // Clears the pixels to 0 so a reused bitmap starts out fully transparent.
         bitmap.eraseColor(0);
         return bitmap;
      }

      return null;
   }

   /**
    * Builds a read-only copy of the primary map on the first call and returns that same copy
    * afterwards. Changes made to primary after the first call are not seen.
    */
   public synchronized Map getMap() {
      if ((Map)this.secondary == null) {
         this.secondary = Collections.unmodifiableMap(new HashMap((HashMap)this.primary));
      }

      return (Map)this.secondary;
   }

   public String getStringByName(String name) {
      String packageName = (String)this.secondary;
      Resources resources = (Resources)this.primary;
      int identifier = resources.getIdentifier(name, "string", packageName);
      String value;
      // getIdentifier returns 0 for an unknown name, so a missing string yields null rather than
      // an exception.
      if (identifier == 0) {
         value = null;
      } else {
         value = resources.getString(identifier);
      }

      return value;
   }

   /**
    * Property-delegate read: returns the value held in secondary after checking that property is
    * not null.
    */
   public Object getValue(PropertyRef property) {
      NullChecks.checkNotNull(property, "property");
      return this.secondary;
   }

   /**
    * Keeps the entry list sorted by position, with at most one entry per position. With positions
    * 2, 5 and 9, inserting a new 5 removes the old one at index 1 and adds the new one there;
    * inserting 7 goes before 9; inserting 12 is appended.
    */
   public void insertEntry(CacheEntry entry) {
      if ((ArrayList)this.secondary == null) {
         this.secondary = new ArrayList();
      }

      int size = ((ArrayList)this.secondary).size();

      for(int index = 0; index < size; ++index) {
         CacheEntry existing = (CacheEntry)((ArrayList)this.secondary).get(index);
         // Replacing the entry at the same index keeps the loop bound size valid, because the list
         // length is unchanged by the time the method returns.
         if (existing.position == entry.position) {
            ((ArrayList)this.secondary).remove(index);
         }

         if (existing.position >= entry.position) {
            ((ArrayList)this.secondary).add(index, entry);
            return;
         }
      }

      ((ArrayList)this.secondary).add(entry);
   }

   /**
    * Opens count empty slots at start and shifts later slots and entries up. It does nothing when
    * there is no array or start lies beyond it.
    */
   public void insertGap(int start, int count) {
      int[] data = (int[])this.primary;
      if (data != null && start < data.length) {
         int end = start + count;
         this.ensureCapacity(end);
         data = (int[])this.primary;
         // With start 3 and count 2, slot 3 moves to 5 and slots 3 and 4 become -1. Slots shifted
         // past the array's end are dropped.
         System.arraycopy(data, start, data, end, data.length - start - count);
         Arrays.fill((int[])this.primary, start, end, -1);
         List entries = (ArrayList)this.secondary;
         if (entries != null) {
            for(int index = entries.size() - 1; index >= 0; --index) {
               CacheEntry entry = (CacheEntry)((ArrayList)this.secondary).get(index);
               int position = entry.position;
               // Entry positions at or after start move up by count, so an entry at 4 becomes 6.
               if (position >= start) {
                  entry.position = position + count;
               }
            }
         }
      }

   }

   /**
    * Asks the camera view's K for the preview stream size. An unchanged size is swallowed, and a
    * changed one posts a task through F, which the log describes as a requestLayout call.
    */
   public void onCameraPreviewStreamSizeChanged() {
      SocketListener logger = (SocketListener)this.primary;
      CameraView cameraView = (CameraView)this.secondary;
      CameraSize previewSize = cameraView.K.getPreviewStreamSize(3);
      // Treats a null size as a broken state and throws rather than comparing against L.
      if (previewSize == null) {
         throw new RuntimeException("Preview stream size should not be null here.");
      }
      if (previewSize.equals(cameraView.L)) {
         logger.log(1, "onCameraPreviewStreamSizeChanged:", "swallowing because the preview size has not changed.", previewSize);
         return;
      }
      logger.log(1, "onCameraPreviewStreamSizeChanged: posting a requestLayout call.", "Preview stream size:", previewSize);
      cameraView.F.post(new CameraViewTask(this, 7, (byte)0));
   }

   /**
    * false deletes cached crash files and completes at once with null. true releases the
    * data-collection wait and chains a send task on the background executor after the primary
    * result.
    */
   @Override
   public AsyncResult onCrashReportsEnabled(Object value) {
      Boolean enabled = (Boolean)value;
      CrashReportController controller = (CrashReportController)this.secondary;
      if (!enabled) {
         // Levels 2 and 3 are the platform's verbose and debug log levels.
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
         }

         ActivityLoginBinding fileStore = controller.fileStore;
         CrashFileFilter filter = CrashReportController.crashFileFilter;
         // Deletes only the root-directory files that match the controller's filter, but every
         // file in the three session report directories.
         for (File file : (List<File>)ActivityLoginBinding.toList(((File)fileStore.rootDir).listFiles(filter))) {
            file.delete();
         }

         ActivityLoginBinding sessionFiles = ((SessionFileStore)controller.reportManager.sessionStore).fileStore;
         SessionFileStore.deleteAll(ActivityLoginBinding.toList(((File)sessionFiles.reportsDir).listFiles()));
         SessionFileStore.deleteAll(ActivityLoginBinding.toList(((File)sessionFiles.priorityReportsDir).listFiles()));
         SessionFileStore.deleteAll(ActivityLoginBinding.toList(((File)sessionFiles.nativeReportsDir).listFiles()));
         controller.unsentReportsResult.trySet(null);
         return AsyncResults.completed(null);
      } else {
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
         }

         boolean booleanValue = enabled;
         DataCollectionHandle dataCollection = controller.dataCollection;
         if (!booleanValue) {
            throw new IllegalStateException("An invalid data collection token was used.");
         }

         ((ResultSource)dataCollection.collectionResult).trySet(null);
         // The send task runs only after the primary result succeeds, and on the controller's
         // background executor.
         return ((AsyncResult)this.primary).thenOnSuccess(controller.backgroundWorker.executor, new CrashSendTask(0, this));
      }
   }

   /**
    * Sends a POST to the URL received as the success value, with the request template handling the
    * response and the client handling errors.
    */
   @Override
   public void onSuccess(Object value) {
      String url = (String)value;
      HttpClient client = (HttpClient)this.primary;
      RequestTemplate template = (RequestTemplate)this.secondary;
      HttpClientImpl clientImpl = (HttpClientImpl)client;
      AlertDialogBuilder options = new AlertDialogBuilder();
      options.method = "POST";
      options.url = url;
      HttpCall call = clientImpl.newCall(options);
      call.on("success", new ResponseCallback(2, template));
      call.on("error", new ErrorCallback(clientImpl, 2));
      call.send();
   }

   /**
    * Level 40 and above trims the whole cache with target -1. Levels 10 to 19 halve the maximum,
    * so 1000 becomes a 500 target. Any other level leaves the cache as it is.
    */
   @Override
   public void onTrimMemory(int level) {
      if (level >= 40) {
         ((ChatViewModel)this.secondary).trimToSize(-1);
      } else if (10 <= level && level < 20) {
         ChatViewModel cache = (ChatViewModel)this.secondary;
         int maxSize;
         // Reads maxSize under the cache's own lock, the same lock putBitmap uses for
         // maxEntrySize.
         synchronized(cache.lock) {
            maxSize = cache.maxSize;
         }

         cache.trimToSize(maxSize / 2);
      }
   }

   /**
    * Removes a value from the tail bucket, the one least recently touched by getFromPool, and
    * returns null when the pool is empty.
    */
   public Object pop() {
      LazyValueFactory buckets = (LazyValueFactory)this.secondary;
      Object item;
      synchronized(buckets) {
         ArrayBucket tail = (ArrayBucket)buckets.tail;
         if (tail == null) {
            item = null;
         } else {
            item = tail.values.pollLast();
            // Drops an emptied bucket from both the recency list and the size map, so a later
            // lookup for that size starts fresh.
            if (tail.values.isEmpty()) {
               buckets.unlink(tail);
               ((SparseArray)buckets.entries).remove(tail.key);
            }
         }
      }

      this.removeFromActive(item);
      return item;
   }

   /**
    * Stores the bitmap here only when its allocation size fits the cache's per-entry limit.
    */
   @Override
   public void putBitmap(CacheKey key, Bitmap bitmap, Map extras) {
      int size = BitmapSizes.allocationSize(bitmap);
      ChatViewModel cache = (ChatViewModel)this.secondary;
      int maxEntrySize;
      synchronized(cache.lock) {
         maxEntrySize = cache.maxEntrySize;
      }

      // A bitmap of exactly maxEntrySize still fits; one byte more goes to the eviction listener
      // instead.
      if (size <= maxEntrySize) {
         ((ChatViewModel)this.secondary).put(key, new CacheValue(bitmap, extras, size));
         return;
      }

      // Too large for this cache: drop any stale entry and hand it on.
      ((ChatViewModel)this.secondary).remove(key);
      ((BitmapEvictionListener)this.primary).store(key, bitmap, extras, size);
   }

   /**
    * Pools only bitmaps that pass isReusable, filed under their byte size.
    */
   public void putToPool(Object item) {
      Bitmap bitmap = (Bitmap)item;
      NullChecks.checkNotNull(bitmap, "bitmap");
      if (isReusable(bitmap)) {
         boolean added;
         synchronized(this) {
            // The active set filters out duplicates: a bitmap already in the pool makes add return
            // false, so it is not filed twice.
            added = ((HashSet)this.primary).add(bitmap);
         }

         if (added) {
            ((LazyValueFactory)this.secondary).put(BitmapKeys.getByteSize(bitmap), bitmap);
         }
      }
   }

   /**
    * Drops every entry at or after position, then lets trimTo clear the slots from position
    * onward.
    */
   public void removeFrom(int position) {
      List entries = (ArrayList)this.secondary;
      if (entries != null) {
         for(int index = entries.size() - 1; index >= 0; --index) {
            if (((CacheEntry)((ArrayList)this.secondary).get(index)).position >= position) {
               ((ArrayList)this.secondary).remove(index);
            }
         }
      }

      this.trimTo(position);
   }

   /**
    * Accepts null so that pop and getFromPool can pass an empty result straight in.
    */
   public void removeFromActive(Object item) {
      if (item != null) {
         synchronized(this) {
            ((HashSet)this.primary).remove(item);
         }
      }
   }

   /**
    * Deletes count slots at start, shifting later slots down and filling the freed tail with -1.
    * It does nothing when there is no array or start lies beyond it.
    */
   public void removeRange(int start, int count) {
      int[] data = (int[])this.primary;
      if (data != null && start < data.length) {
         int end = start + count;
         this.ensureCapacity(end);
         data = (int[])this.primary;
         // With start 3 and count 2, slots from 5 onward move to 3 and the last two slots become
         // -1.
         System.arraycopy(data, end, data, start, data.length - start - count);
         data = (int[])this.primary;
         Arrays.fill(data, data.length - count, data.length, -1);
         List entries = (ArrayList)this.secondary;
         if (entries != null) {
            for(int index = entries.size() - 1; index >= 0; --index) {
               CacheEntry entry = (CacheEntry)((ArrayList)this.secondary).get(index);
               int position = entry.position;
               if (position >= start) {
                  // Entries inside [start, end) are removed, and later ones move down by count:
                  // with start 3 and count 2, an entry at 4 goes and one at 7 becomes 5.
                  if (position < end) {
                     ((ArrayList)this.secondary).remove(index);
                  } else {
                     entry.position = position - count;
                  }
               }
            }
         }
      }

   }

   /**
    * The first call only marks the search field's tag TRUE and returns false. Later calls cancel
    * any running search job and launch a delayed submit for the query.
    */
   @Override
   public boolean sendMessage(String query) {
      ChatActivity activity = (ChatActivity)this.primary;
      View field = ((ListScreenBinding)this.secondary).searchField;
      Object tag = field.getTag();
      Boolean flag = Boolean.TRUE;
      if (NullChecks.areEqual(tag, flag)) {
         RunningJob job = activity.searchJob;
         if (job != null) {
            job.cancel(null);
         }

         activity.searchJob = CoroutineLauncher.launch(T_2.e(activity), null, null, new DelayedChatSubmitTask(activity, query, null), 3);
         return true;
      }

      field.setTag(flag);
      return false;
   }

   @Override
   public void setQuery(String query) {
      ChatActivity activity = (ChatActivity)this.primary;
      // Turns an empty query into null before filtering, so the filter gets null rather than an
      // empty string.
      if (query != null && query.length() == 0) {
         query = null;
      }

      activity.getViewModel().filter(-4, query);
   }

   /**
    * Notifies the primary callback only when the new value differs from the stored one; setting an
    * equal value stays silent.
    */
   public void setValue(PropertyRef property, Object value) {
      NullChecks.checkNotNull(property, "property");
      if (!NullChecks.areEqual(this.secondary, value)) {
         this.secondary = value;
         ((AvatarCallback)this.primary).onChanged();
      }

   }

   /**
    * Resetting the shared buffer first means the result holds only this record.
    */
   public byte[] serialize(EntryRecord record) {
      DataOutputStream output = (DataOutputStream)this.secondary;
      ByteArrayOutputStream buffer = (ByteArrayOutputStream)this.primary;
      buffer.reset();
      try {
         // The layout is scheme bytes, a 0 byte, value bytes, a 0 byte, then duration and id as
         // 8-byte big-endian longs, then the raw data; writeBytes keeps only the low byte of each
         // char.
         output.writeBytes(record.scheme);
         output.writeByte(0);
         output.writeBytes(record.value);
         output.writeByte(0);
         output.writeLong(record.duration);
         output.writeLong(record.id);
         output.write(record.data);
         output.flush();
         return buffer.toByteArray();
      } catch (IOException e) {
         // A byte-array stream does not fail on write, so the IOException is only wrapped
         // unchecked.
         throw new RuntimeException(e);
      }
   }

   /**
    * Clears the slots from position up to the next entry and returns the end of the cleared range,
    * or -1 when there is no array or position lies outside it.
    */
   public int trimTo(int position) {
      int[] data = (int[])this.primary;
      if (data == null || position >= data.length) {
         return -1;
      }

      int lastPosition = -1;
      if ((ArrayList)this.secondary != null) {
         // Drops the entry at position itself, then removes the first entry at or after it; that
         // entry's position bounds the clear.
         CacheEntry exact = this.findExactEntry(position);
         if (exact != null) {
            ((ArrayList)this.secondary).remove(exact);
         }

         int size = ((ArrayList)this.secondary).size();
         int found = -1;
         for(int index = 0; index < size; ++index) {
            if (((CacheEntry)((ArrayList)this.secondary).get(index)).position >= position) {
               found = index;
               break;
            }
         }

         if (found != -1) {
            CacheEntry next = (CacheEntry)((ArrayList)this.secondary).get(found);
            ((ArrayList)this.secondary).remove(found);
            lastPosition = next.position;
         }
      }

      // With no bounding entry the clear runs to the array's end: on a 20-slot array, trimTo(4)
      // clears 4 through 19 and returns 20.
      if (lastPosition == -1) {
         int[] values = (int[])this.primary;
         Arrays.fill(values, position, values.length, -1);
         return ((int[])this.primary).length;
      }

      // An entry at 12 on a 20-slot array clears 4 through 12 and returns 13; min stops an entry
      // beyond the array from overrunning it.
      int end = Math.min(lastPosition + 1, ((int[])this.primary).length);
      Arrays.fill((int[])this.primary, position, end, -1);
      return end;
   }
}
}
