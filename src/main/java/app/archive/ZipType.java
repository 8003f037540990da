/*
 * Unpacks a zip download by scanning its entries in order and extracting the first usable JSON
 * entry into a cache file keyed by the url. Entries from macOS metadata folders are skipped. If no
 * entry yields a file, or reading the zip fails, unpack returns null.
 */
package app.archive;

import app.cache.FileCacheHolder;
import util.ZipEntryExtractor;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipType extends ArchiveType {
    public static final ZipType ZIP = new ZipType(".zip");

    public ZipType(String extension) {
        super(extension);
    }

    @Override
    public boolean matchesMimeType(String contentType) {
        return contentType.toLowerCase()
                .contains("application/zip")
                ||
                contentType.toLowerCase()
                        .contains("application/x-zip")
                ||
                contentType.toLowerCase()
                        .contains("application/x-zip-compressed");
    }


    @Override
    public File unpack(
            String url,
            File archive,
            boolean cacheReplace) throws FileNotFoundException {

        // The target file is created before the scan, so it exists even when no JSON entry is
        // found.
        File file = FileCacheHolder.getInstance().createFile(
                url, JsonType.JSON, cacheReplace, true);

        ZipInputStream zipStream = new ZipInputStream(new FileInputStream(archive));
        try {

            ZipEntry entry = zipStream.getNextEntry();
            while (entry != null) {

                // Skip macOS metadata entries
                if (entry.getName().contains("__MACOSX")) {
                    zipStream.closeEntry();
                } else if (entry.getName().toLowerCase().contains(JsonType.JSON.toString())) {
                    File extracted = ZipEntryExtractor.extractEntry(
                            archive, file, zipStream, entry);
                    // When the extractor returns null, the scan moves on to the next entry instead
                    // of giving up.
                    if (extracted != null) {
                        return extracted;
                    }
                }

                entry = zipStream.getNextEntry();
            }

        } catch (IOException e) {
            Log.e("e4", "fromZipStreamSyncInternal: ", e);
            e.printStackTrace();
        } finally {
            // Runtime exceptions thrown while closing are rethrown, and checked ones are ignored,
            // so a failed close does not hide the result.
            try {
                zipStream.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }

        return null;
    }


}
