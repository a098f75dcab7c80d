/*
 * Stores captured session data as text files in the sessions directory, and screenshots as JPEG
 * files in the screenshots directory. Each record category has one file, named by its prefix plus
 * the key plus .txt, holding one Gson JSON object per line. Most put methods append, while
 * putCrash, putActivity and putImages overwrite. Getters return the raw lines, clear methods
 * delete the whole file, and listFiles finds files by prefix and an upper name bound. Errors are
 * logged and swallowed, so a read can return an empty or partial list and a failed write is lost
 * without notice.
 */
package pro.userx.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import pro.userx.Environment2;
import pro.userx.server.model.request.BaseRequest;
import pro.userx.server.model.request.ScreenNameRequest;
import pro.userx.server.model.request.SwipeRequest;

public class FileStorage {

    /**
     * Overwrites, so only the latest crash per key is kept. Returns the request's timestamp.
     */
    public static long putCrash(String apiKey, BaseRequest crashRequest) {
        writeObject("crash" + apiKey, crashRequest);
        return crashRequest.timestamp;
    }

    public static long putScreenName(String apiKey, ScreenNameRequest screenNameRequest) {
        appendObject("screen_name" + apiKey, screenNameRequest);
        return screenNameRequest.timestamp;
    }

    public static long putSwipe(String apiKey, SwipeRequest swipeRequest) {
        appendObject("swipe" + apiKey, swipeRequest);
        return swipeRequest.timestamp;
    }

    /**
     * Returns the first stored line, or an empty string when the file is missing or empty.
     */
    public static Object getActivity(String apiKey) {
        List data = readKey("activity" + apiKey);
        return data.size() > 0 ? data.get(0).toString() : "";
    }

    /**
     * Returns the file name without .jpg, or null when that file already exists or saving fails.
     */
    public static String saveScreenshot(Bitmap bitmap, boolean rename) {
        String dir = Environment2.getScreenshotsDir();

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        ByteArrayOutputStream bytes = null;
        try {
            bytes = new ByteArrayOutputStream();
            // Compresses into memory at JPEG quality 35 first, so the hash is taken from exactly
            // the bytes that get written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 35, bytes);
            byte[] data = bytes.toByteArray();

            // Hashing gives identical frames the same name, which the exists check below turns
            // into a null result instead of a second copy.
            String name = rename ? Utils.sha1(data) : UUID.randomUUID().toString();
            File file = new File(dir, name + ".jpg");
            if (!file.exists()) {
                try (FileOutputStream output = new FileOutputStream(file)) {
                    bytes.writeTo(output);
                    output.flush();
                }

                return name;
            } else {
                return null;
            }
        } catch (Exception e) {
            Logger2.error("saveScreenshot", e);
            return null;
        } finally {
            try {
                if (bytes != null) {
                    bytes.flush();
                    bytes.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public static List readData(File file) {
        return readLines(file);
    }

    /**
     * Walks breadth-first from root, collects every entry the name filter accepts, then sorts the
     * result by name.
     */
    public static List<File> listFiles(File root, boolean recurcive, String prefix, String suffix) {
        final String fPrefix = prefix;
        final String fSuffix = suffix;
        if (root == null || !root.exists()) {
            return Collections.emptyList();
        } else if (!root.isDirectory()) {
            // A plain file is returned as is, without applying the filter.
            return Arrays.asList(root);
        } else {
            List<File> itemsToProcess = new LinkedList<File>();
            itemsToProcess.add(root);
            List<File> items = new ArrayList<File>();
            while (!itemsToProcess.isEmpty()) {
                File file = itemsToProcess.remove(0);
                if (file.exists()) {
                    File[] files = file.listFiles(new FilenameFilter() {

                        @Override
                        public boolean accept(File dir, String filename) {

                            boolean add = true;
                            if (!filename.startsWith(fPrefix)) {
                                add = false;
                            }
                            // The bound is a string comparison, not a numeric one. With prefix
                            // crash and suffix 42, crash41.txt and crash42.txt pass, but
                            // crash5.txt is dropped because 5 sorts after 4.
                            if (fSuffix != null && filename.compareTo(fPrefix + fSuffix + ".txt") > 0) {
                                add = false;
                            }
                            return add;
                        }

                    });
                    // listFiles returns null on an I/O error; such entries are skipped.
                    if (files == null || files.length == 0) {
                        continue;
                    }
                    for (File item : files) {
                        items.add(item);
                        // The filter also applies to directories, so only matching directories are
                        // descended into.
                        if (item.isDirectory() && recurcive) {
                            itemsToProcess.add(item);
                        }
                    }
                }
            }
            // Sorts by bare name, so entries from different levels of the walk are mixed in
            // lexicographic order.
            Collections.sort(items, new Comparator<File>() {
                public int compareByName(File f1, File f2) {
                    return f1.getName().compareTo(f2.getName());
                }

                @Override
                public int compare(File f1, File f2) {
                    return compareByName(f1, f2);
                }
            });
            return items;
        }
    }

    public static void putActivity(String apiKey, Object activity) {
        writeObject("activity" + apiKey, activity);
    }

    /**
     * Replaces the image file with the given strings, one per line, without JSON encoding.
     */
    public static void putImages(String apiKey, List images) {
        writeLines("image" + apiKey, images);
    }

    public static long putClick(String apiKey, BaseRequest clickRequest) {
        appendObject("click" + apiKey, clickRequest);
        return clickRequest.timestamp;
    }

    public static String readFirst(File file) {
        List data = readLines(file);
        return data.size() > 0 ? data.get(0).toString() : "";
    }

    public static List getImages(String apiKey) {
        return readKey("image" + apiKey);
    }

    private static void writeObject(String fileNameShort, Object data) {
        writeJsonLine(fileNameShort, data, false, "putData");
    }

    private static void writeLines(String fileNameShort, List<String> data) {
        String dir = Environment2.getSessionsDir();

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        File file = new File(dir, fileNameShort + ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            for (String s : data) {
                writer.write(s);
                writer.write("\n");
            }
            writer.flush();
        } catch (Exception e) {
            Logger2.error("saveData", e);
        }
    }

    public static long putImage(String apiKey, BaseRequest imageRequest) {
        appendObject("image" + apiKey, imageRequest);
        return imageRequest.timestamp;
    }

    public static List getClicks(String apiKey) {
        return readKey("click" + apiKey);
    }

    public static void deleteFile(File file) {
        file.delete();
    }

    /**
     * Shared by every appending put; writeObject is the overwriting counterpart.
     */
    private static void appendObject(String fileNameShort, Object data) {
        writeJsonLine(fileNameShort, data, true, "addData");
    }

    /**
     * Writes one JSON line, appending or truncating; the directory and file are created on first
     * use. The writer is closed even when a write fails.
     */
    private static void writeJsonLine(String fileNameShort, Object data, boolean append, String logTag) {
        String dir = Environment2.getSessionsDir();
        Gson gson = new Gson();

        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        File file = new File(dir, fileNameShort + ".txt");
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(gson.toJson(data));
            writer.write("\n");
            writer.flush();
        } catch (Exception e) {
            Logger2.error(logTag, e);
        }
    }

    public static long putClientParams(String apiKey, BaseRequest clientParamsRequest) {
        appendObject("client_params" + apiKey, clientParamsRequest);
        return clientParamsRequest.timestamp;
    }

    /**
     * Never returns null. A missing file gives an empty list, and lines read before an exception
     * are kept.
     */
    private static List readLines(File file) {
        List<String> data = new LinkedList<String>();
        BufferedReader reader = null;
        try {
            if (file.exists()) {
                FileReader fileReader = new FileReader(file);
                reader = new BufferedReader(fileReader);
                String line = null;
                while ((line = reader.readLine()) != null) {
                    data.add(line);
                }
                fileReader.close();
                reader.close();
            }
        } catch (Exception e) {
            Logger2.error("readData", e);
        }
        return data;
    }

    public static List getSwipes(String apiKey) {
        return readKey("swipe" + apiKey);
    }

    public static List getClientParams(String apiKey) {
        return readKey("client_params" + apiKey);
    }

    public static List getScreenNames(String apiKey) {
        return readKey("screen_name" + apiKey);
    }

    /**
     * With a null sessionId, the upper bound is off and every crash file is listed.
     */
    public static List<File> listCrashFiles(String sessionId) {
        File path = new File(Environment2.getSessionsDir());
        return listFiles(path, false, "crash", sessionId);
    }

    public static List<File> listActivityFiles(String sessionId) {
        File path = new File(Environment2.getSessionsDir());
        return listFiles(path, false, "activity", sessionId);
    }

    public static void clearActivities(String apiKey) {
        deleteKey("activity" + apiKey);
    }

    public static void clearClicks(String apiKey) {
        deleteKey("click" + apiKey);
    }

    public static void clearSwipes(String apiKey) {
        deleteKey("swipe" + apiKey);
    }

    public static void clearClientParams(String apiKey) {
        deleteKey("client_params" + apiKey);
    }

    public static void clearScreenNames(String apiKey) {
        deleteKey("screen_name" + apiKey);
    }

    public static void clearImages(String apiKey) {
        deleteKey("image" + apiKey);
    }

    /**
     * Takes the name saveScreenshot returned; the delete result is only logged.
     */
    public static void deleteScreenshot(String filename) {
        String dir = Environment2.getScreenshotsDir();
        boolean result = new File(dir, filename + ".jpg").delete();
        Logger2.debug(">>>>", filename + ";" + result);
    }

    /**
     * Reads the whole file into memory in 8 KB chunks before encoding. I/O errors go to the
     * caller.
     */
    public static String encodeFileBase64(String path) throws IOException {
        try (InputStream inputStream = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        }
    }

    /**
     * Maps a short key to its .txt file in the sessions directory; reading creates nothing.
     */
    private static List readKey(String fileNameShort) {
        String dir = Environment2.getSessionsDir();
        File file = new File(dir, fileNameShort + ".txt");
        return readLines(file);
    }

    private static void deleteKey(String fileNameShort) {
        String dir = Environment2.getSessionsDir();
        boolean result = new File(dir, fileNameShort + ".txt").delete();
        Logger2.debug(">>>>", fileNameShort + ";" + result);
    }
}
