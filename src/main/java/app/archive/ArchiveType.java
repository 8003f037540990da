/*
 * Models a downloaded archive format by its file extension, so a caller can pick a type from a
 * response content type with matchesMimeType and then turn the downloaded file into a usable one
 * with unpack. Subclasses supply the MIME test and can replace either unpack, which works on a
 * file, or unpackStream, which works on an open stream. Two types are equal only when they are the
 * same class and have the same extension.
 */
package app.archive;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Objects;

public abstract class ArchiveType {

    public final String extension;

    public ArchiveType(String extension) {
        if (TextUtils.isEmpty(extension)) {
            throw new IllegalArgumentException("extension can not be null!");
        }

        this.extension = extension;
    }

    public abstract boolean matchesMimeType(String contentType);


    public File unpack(
            String url,
            File archive,
            boolean cacheReplace
    ) throws FileNotFoundException {

        // Only gzip data goes through the stream path; every other type gets the archive file back
        // as it is, unless its subclass overrides this method.
        if (this instanceof GzipType) {
            return unpackStream(url, new FileInputStream(archive), cacheReplace);
        } else {
            return archive;
        }
    }

    public File unpackStream(
            String url,
            InputStream stream,
            boolean cacheReplace
    ) {
        // The base type cannot decode a stream, so it yields null.
        return null;
    }


    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;
        // Comparing classes keeps a GzipType and a ZipType with the same extension from being
        // equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        ArchiveType that = (ArchiveType) obj;
        return Objects.equals(extension, that.extension);

    }

    @Override
    public int hashCode() {
        // The class is hashed along with the extension, which matches the class check in equals.
        return Objects.hash(getClass(), extension);
    }

    @Override
    public final String toString() {
        return extension;
    }

}
