/*
 * Treats a download as gzip-compressed data and inflates it into a cache file that has the JSON
 * extension. ArchiveType.unpack opens the downloaded file and passes it to unpackStream, which
 * returns the inflated file, or null after a read error.
 */
package app.archive;

import app.cache.FileCacheHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class GzipType extends ArchiveType {

    public GzipType(String extension) {
        super(extension);
    }

    @Override
    public boolean matchesMimeType(String contentType) {
        // contentType must be non-null. Generic octet-stream types also count as gzip here, so any
        // untyped binary download takes this path.
        return contentType.toLowerCase()
                .contains("application/octet-stream")
                ||
                contentType.toLowerCase()
                        .contains("binary/octet-stream")
                ||
                contentType.toLowerCase()
                        .contains("application/x-gzip");
    }



    @Override
    public File unpackStream(
            String url,
            InputStream stream,
            boolean cacheReplace) {
        // The cache file is created before any data is read, so it is keyed by the url and holds
        // the JSON extension even if inflating fails later.
        File file = FileCacheHolder.getInstance().createFile(
                url, JsonType.JSON, cacheReplace, true);

        try (GZIPInputStream gzip = new GZIPInputStream(stream);
             FileOutputStream out = new FileOutputStream(file)) {

            byte[] buffer = new byte[1024];
            int len;
            // The loop copies in 1024-byte chunks until read reports no more data, e.g. 2500
            // inflated bytes arrive as 1024, 1024 and 452.
            while ((len = gzip.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }

        } catch (IOException e) {
            // Read errors are printed; the cache file is deleted, as it may be empty or partly
            // written.
            e.printStackTrace();
            file.delete();
            return null;
        }

        return file;
    }
}
