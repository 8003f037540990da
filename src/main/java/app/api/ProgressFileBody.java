/*
 * Uploads a file as an OkHttp request body and reports whole-percent progress to a
 * MultiActionTask. contentLength and writeTo each read the file's current length, and writeTo
 * opens the file anew on each call, so the body can be written more than once; lastProgress
 * carries over between writes.
 */
package app.api;

import app.chat.tasks.MultiActionTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;

import okio.BufferedSink;

public final class ProgressFileBody extends RequestBody {
    public final MediaType contentType;
    public final File file;
    public final MultiActionTask listener;
    public int lastProgress;

    public ProgressFileBody(MediaType mediaType, File file, MultiActionTask multiActionTask) {
        this.contentType = mediaType;
        this.file = file;
        this.listener = multiActionTask;
    }

    @Override
    public final long contentLength() {
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) {
        try {
            long totalLength = this.file.length();
            byte[] buffer = new byte[2048];
            File file = this.file;
            FileInputStream fileInputStream = new FileInputStream(file);
            long uploaded = 0;
            while (true) {
                try {
                    // Reads up to 2048 bytes per pass, and -1 marks the end. An empty file ends on
                    // the first read, so a totalLength of 0 never reaches the division.
                    int read = fileInputStream.read(buffer);
                    if (read != -1) {
                        uploaded += (long) read;
                        bufferedSink.write(buffer, 0, read);
                        // Report progress only when the whole percentage changes
                        int progress = Math.round((((float) uploaded) * 100.0f) / ((float) totalLength));
                        if (this.lastProgress != progress) {
                            this.lastProgress = progress;
                            this.listener.reportUploadProgress(progress);
                        }
                    } else {
                        fileInputStream.close();
                        return;
                    }
                } catch (Throwable th) {
                    // The stream is also closed on any failure. A close error is attached as
                    // suppressed so that the first throwable is the one that propagates.
                    try {
                        fileInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
