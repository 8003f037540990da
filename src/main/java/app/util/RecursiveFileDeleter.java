/*
 * Deletes everything under a directory through an okio FileSystem, depth first, and leaves the
 * directory itself in place.
 */
package app.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okio.FileSystem;
import okio.Path;

/** Utility for recursively deleting files and folders. */
public abstract class RecursiveFileDeleter {
  public static void deleteRecursively(FileSystem fileSystem, Path path) {
    try {
      List<Path> children;
      try {
        children = fileSystem.list(path);
      } catch (FileNotFoundException exception) {
        // A path that does not exist is treated as already empty.
        return;
      }
      IOException firstError = null;
      for (Path child : children) {
        try {
          if (fileSystem.metadata(child).isDirectory()) {
            RecursiveFileDeleter.deleteRecursively(fileSystem, child);
          }
          fileSystem.delete(child);
        } catch (IOException e) {
          // Deletion continues past failures: only the first IOException is kept, and it is
          // rethrown after every child has been tried.
          if (firstError == null) {
            firstError = e;
          }
        }
      }
      if (firstError != null) {
        throw firstError;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
