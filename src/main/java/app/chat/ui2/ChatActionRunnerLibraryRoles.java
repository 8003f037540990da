/*
 * Runs one of four library steps picked by kind, with receiver and argument cast to whatever that
 * step needs. a() is the only entry point: it returns t9.m_2.a for kinds 7 to 9 and the decoded
 * Drawable for the default kind. Any Throwable, checked ones included, leaves a() unwrapped.
 */
package app.chat.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.util.UUID;

/**
 * The library roles R8 merged into ChatActionRunner (kinds 7 and up): a play-services task
 * callback, WorkManager's constraint-tracker listener removal and cancel-by-id, and Coil's
 * ImageDecoder decode. They use those libraries' internal classes; nothing in the app builds them.
 */
public final class ChatActionRunnerLibraryRoles {
   /**
    * Kinds 7, 8 and 9 have their own branches in a(); every other value falls through to the
    * image-decode branch.
    */
   public final int kind;
   public final Object receiver;
   public final Object argument;

   /**
    * Nothing is checked here; a receiver or argument of the wrong type for the kind only fails
    * with ClassCastException when a() runs.
    */
   public ChatActionRunnerLibraryRoles(Object receiver, int kind, Object argument) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   public final Object a() {
      try {
         switch (this.kind) {
            case 7:
               {
                  k9.e_2 callback = new k9.e_2();
                  ((A7.f_2) ((U2.i_2) this.receiver).a).b(callback);
                  callback.b.b((RemoteException) this.argument);
                  return t9.m_2.a;
               }
            case 8:
               {
                  j2.f_2 tracker = ((i2.c_2) this.receiver).a;
                  i2.a_2 listener = (i2.a_2) this.argument;
                  // The remove and the isEmpty check both run while holding tracker.c, so code
                  // that locks the same object sees them as one step. tracker.d() runs only when
                  // this call removed the last listener; removing a listener that isn't there does
                  // nothing.
                  synchronized (tracker.c) {
                     if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                     }
                  }
                  return t9.m_2.a;
               }
            case 9:
               {
                  d2.q_2 workManager = (d2.q_2) this.receiver;
                  WorkDatabase database = workManager.c;
                  UUID id = (UUID) this.argument;
                  database.c();
                  try {
                     String s = id.toString();
                     m2.g.a(workManager, s);
                     database.o();
                  } finally {
                     // This is in finally, so k() runs even if the cancel step throws; o() is
                     // reached only on success.
                     database.k();
                  }
                  // Runs only after the database bracket has closed and the cancel step succeeded.
                  d2.h_2.b(workManager.b, workManager.c, workManager.e);
                  return t9.m_2.a;
               }
            default:
               {
                  // The finally block closes whatever ImageDecoder ends up in decoderRef.a; the
                  // same holder is passed to the r2.t_2 callback.
                  H9.s_2 decoderRef = new H9.s_2(0);
                  r2.v_2 decoder = (r2.v_2) this.receiver;
                  r2.w_2 source = decoder.a;
                  ra.l_2 bufferedSource = source.i();
                  // Sources starting with either header are copied through the cache directory first.
                  if (bufferedSource.A(0L, r2.o_2.b) || bufferedSource.A(0L, r2.o_2.a)) {
                     ra.E_2 buffered = ra.b_2.d(new r2.n_2(source.i()));
                     Context context = decoder.b.a;
                     Bitmap.Config[] bitmapConfigs = F2.e_2.a;
                     File cacheDir = context.getCacheDir();
                     // mkdirs makes the cache directory exist before the copied source is created
                     // in it; it is harmless when the directory already exists.
                     cacheDir.mkdirs();
                     // source is replaced, so the finally block closes this copy and not the
                     // original.
                     source = new r2.y_2(buffered, cacheDir, null);
                  }
                  Drawable drawable;
                  try {
                     ImageDecoder.Source decoderSource = r2.v_2.b(decoder, source);
                     H9.p_2 flag = (H9.p_2) this.argument;
                     drawable = ImageDecoder.decodeDrawable(decoderSource, new r2.t_2(decoderRef, decoder, flag));
                  } finally {
                     ImageDecoder imageDecoder = (ImageDecoder) decoderRef.a;
                     if (imageDecoder != null) {
                        imageDecoder.close();
                     }
                     // Runs even when decoding throws, so the source is closed on every path.
                     source.close();
                  }
                  return drawable;
               }
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked never returns; writing it as a throw only satisfies the compiler's
         // check that a() always ends.
         throw rethrowUnchecked(thrown);
      }
   }

   // Lets checked exceptions pass through without being declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
