/*
 * Opens a path as a stream, from disk when it names a regular file, else as a classpath resource
 * of clazz.
 */
package nstream.adapter.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AdapterUtils {

  public static InputStream openFileAsStream(String path, Class<?> clazz) throws IOException {
    return new File(path).isFile() ? new FileInputStream(path) : clazz.getResourceAsStream(path);
  }
}
