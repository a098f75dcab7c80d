/*
 * Deletes downloaded files and their ".tmp" partial copies, locates a partial copy to resume, and
 * creates the Televzr folder on external storage and files in the app cache. Exceptions are caught
 * and printed, never thrown; results come back as booleans, paths or nothing.
 */
package com.jalmero.televzr.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * True only for a non-empty path that exists and is deleted; File.delete removes a directory
     * only if it is empty. MediaScannerConnection.scanFile then reports the removed path.
     */
    public static boolean checkIfDirectoryExistDelete(String importThumbPath, Context context) {
        boolean deleted = true;
        if (importThumbPath == null || importThumbPath.isEmpty()) {
            return false;
        }
        File file = new File(importThumbPath);
        try {
            if (file.exists()) {
                if (file.delete()) {
                    Log.d("deleteLogger", "directory deleted");
                    MediaScannerConnection.scanFile(context, new String[]{importThumbPath}, null, null);
                } else {
                    deleted = false;
                }
            } else {
                deleted = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            deleted = false;
        }
        return deleted;
    }

    public static boolean checkTempFileIfDirectoryExistDelete(String fileName, Context context) {

        String path = Environment.getExternalStorageDirectory()+File.separator+"Televzr"+File.separator;

        File folder = new File(path);

        try {
            // A missing Televzr folder makes listFiles return null, which throws here and yields
            // false; if no file matches, the method returns true.
            for (final File fileEntry : folder.listFiles()) {
                // Example: fileName "clip" matches both "clip.mp4.tmp" and "clip2.tmp"; the break
                // stops after the first match in listing order.
                if (fileEntry.isFile() && fileEntry.getName().startsWith(fileName) && fileEntry.getName().endsWith(".tmp")) {
                    String directory = fileEntry.getAbsolutePath();
                    if (fileEntry.delete()) {
                        Log.d("deleteLogger", "directory deleted");
                        MediaScannerConnection.scanFile(context, new String[]{directory}, null, null);
                    } else {
                        return false;
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    public static File createDirectoryIfNeededForConnectionLog(Context context, String fileName) {
        // Creates an empty file, not a directory, and returns it even if creation failed.
        File file = new File(context.getCacheDir(), fileName);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Stops after deleting the path itself; otherwise, for "a.mp4" for example, it tries
     * "a.mp4.tmp".
     */
    public static void checkIfTempDirectoryExistDelete(String importThumbPath) {
        File file = new File(importThumbPath);
        try {
            if (file.exists()) {
                if (file.delete()) {
                    Log.d("delete", "directory deleted");
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        File fileTemp = new File(importThumbPath + ".tmp");
        try {
            if (fileTemp.exists()) {
                if (fileTemp.delete()) {
                    Log.d("delete", "directory deleted");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the ".tmp" file's absolute path if it exists, or else the given path unchanged.
     */
    public static String checkIfTempDirectoryExistContinueDownload(String importThumbPath) {
        File fileTemp = new File(importThumbPath + ".tmp");
        try {
            if (fileTemp.exists()) {
                return fileTemp.getAbsolutePath();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return importThumbPath;
    }

    public static String createDirectoryIfNeeded() {

        String path = Environment.getExternalStorageDirectory()+ File.separator+"Televzr";

        File file = new File(path);

        try {
            if (!file.exists()) {
                // mkdir creates only this last level. The returned path has no trailing separator,
                // unlike the path built at the top of checkTempFileIfDirectoryExistDelete.
                if (file.mkdir()) {
                    System.out.println("Directory created");
                } else {
                    System.out.println("Directory is not created");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return path;
    }
}
