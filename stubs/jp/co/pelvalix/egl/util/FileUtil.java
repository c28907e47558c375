/*
 * Stand-in for the workflow host's file utility: creates and deletes files for the host wrappers.
 */
package jp.co.pelvalix.egl.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * Creates an empty file (and its folders); an existing file is replaced only when overwrite is
     * true. True when the file is new and empty.
     */
    public static boolean createNewFile(File file, boolean overwrite) {
        try {
            if (file.exists() && !(overwrite && file.delete())) {
                return false;
            }
            File parent = file.getAbsoluteFile().getParentFile();
            return (parent.isDirectory() || parent.mkdirs()) && file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
