/*
 * Uploads locally stored data to the server from a worker thread, doing one of three jobs per
 * intent: crash files, the app icon, or recorded sessions. onStartCommand prepares Preferences and
 * Environment2 before the intent reaches onHandleIntent. That method checks the sending method and
 * Wi-Fi state, then walks the matching files with up to five attempts each. A session upload
 * gathers clicks, swipes, screenshots, events, screen names and the session record from
 * FileStorage into one JSON request, and clears those stores only after the server answers OK.
 * Screenshots are sent in size-limited batches, and deferred ones are written back for the next
 * attempt.
 */
package pro.userx.server;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import pro.userx.Environment2;
import pro.userx.util.FileStorage;
import pro.userx.util.Logger2;
import pro.userx.util.Preferences;
import pro.userx.util.Utils;
import pro.userx.server.model.request.AppIconUploadRequest;
import pro.userx.server.model.request.ClickRequest;
import pro.userx.server.model.request.CrashRecord;
import pro.userx.server.model.request.CrashUploadRequest;
import pro.userx.server.model.request.EventRequest;
import pro.userx.server.model.request.ImageRequest;
import pro.userx.server.model.request.InitRequest;
import pro.userx.server.model.request.ScreenNameRequest;
import pro.userx.server.model.request.SessionUploadRequest;
import pro.userx.server.model.request.SwipeRequest;
import pro.userx.server.model.response.SendingMethod;
import pro.userx.server.model.response.Status;
import pro.userx.server.model.response.UploadResponse;

public class UploadService extends IntentService {
    public UploadService() {
        super("UploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String apiKey = Preferences.getExternalId();
        String excludedSessionId = null;
        boolean uploadCrash = false;
        boolean uploadIcon = false;
        String googleAid = "";
        // googleAid stays empty only when the intent is null. For an intent lacking the GOOGLE_AID
        // extra, getStringExtra returns null.
        if (intent != null) {
            excludedSessionId = intent.getStringExtra("EXCLUDED_SESSION_ID");
            uploadCrash = intent.getBooleanExtra("UPLOAD_CRASH", false);
            uploadIcon = intent.getBooleanExtra("UPLOAD_ICON", false);
            googleAid = intent.getStringExtra("GOOGLE_AID");
        }

        final SendingMethod sendingMethod = Preferences.getSendingMethod();
        // With any sending method other than ANY, nothing is sent unless Wi-Fi is connected, and
        // all files stay on disk for a later start.
        if (sendingMethod == SendingMethod.ANY || Utils.isWifiConnected(this)) {
            // UPLOAD_CRASH takes precedence over UPLOAD_ICON when both are set. With neither set,
            // session files are uploaded.
            if (uploadCrash) {
                List<File> files = FileStorage.listCrashFiles(excludedSessionId);
                for (File file : files) {
                    boolean isOK = false;
                    int repeatTime = 0;
                    // Each file gets at most five attempts. The loop ends early once the upload
                    // returns true, and a thrown exception is logged and counts as a failed
                    // attempt.
                    while (!isOK && repeatTime < 5) {
                        ++repeatTime;
                        try {
                            isOK = uploadCrash(file);
                        } catch (Exception e) {
                            Logger2.logError("UploadService", e);
                        }
                    }
                }
            } else if (uploadIcon) {
                uploadAppIcon();
            } else {
                List<File> files = FileStorage.listActivityFiles(excludedSessionId);
                for (File file : files) {
                    boolean isOK = false;
                    int repeatTime = 0;
                    while (!isOK && repeatTime < 5) {
                        ++repeatTime;
                        try {
                            // A false result means screenshots were held back, so the next pass of
                            // this loop sends the next batch. After five passes, the rest stays on
                            // disk for a later run.
                            isOK = uploadSessionFile(file, googleAid, apiKey);
                        } catch (Exception e) {
                            Logger2.logError("UploadService", e);
                        }
                    }
                }
            }
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onStart(final Intent intent, final int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // Runs on the calling thread before super queues the intent for the worker. This setup is
        // therefore done before onHandleIntent reads preferences, lists files or resolves the
        // screenshots directory.
        Preferences.init(this);
        Environment2.getInstance(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders the launcher icon to a PNG, Base64-encodes it and posts it inside an
     * AppIconUploadRequest; the DEFAULT flag inserts line breaks. Failures, including a missing
     * package entry, are logged. On HTTP 200 the reply is parsed, but nothing from it is stored.
     */
    private boolean uploadAppIcon() {
        boolean isOK = true;
        HttpURLConnection connection = null;

        Gson gson = new Gson();
        try {
            String encoded;
            Bitmap iconBitmap = getAppIconBitmap(getPackageManager().getApplicationIcon(getPackageName()));

            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();

            encoded = Base64.encodeToString(b, Base64.DEFAULT);

            AppIconUploadRequest data = new AppIconUploadRequest(this, encoded);
            connection = (HttpURLConnection) new URL("https://console.sdk.example/api/uploadAppIcon").openConnection();

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setDoOutput(true);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setDoInput(true);
            connection.connect();

            final DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(gson.toJson(data).getBytes("UTF-8"));
            out.close();

            final int statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                final BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                gson.fromJson(br, UploadResponse.class);
                br.close();
            }
        } catch (final Exception e) {
            Logger2.logError("uploadData", e);
        } catch (final OutOfMemoryError e2) {
            Logger2.logError("uploadData", e2);
        } finally {
            if (connection != null) connection.disconnect();
        }

        return isOK;
    }

    /**
     * Each line of the file is one CrashRecord JSON, and all lines go out in a single request.
     * Reading and parsing happen before the try block, so their exceptions reach the caller's
     * retry loop. The network part logs its own failures and still returns true, so only those
     * earlier exceptions cause another attempt.
     */
    private boolean uploadCrash(File file) {
        boolean isOK = true;
        HttpURLConnection connection = null;

        CrashUploadRequest data = new CrashUploadRequest(UploadService.this);

        List<String> lines = FileStorage.readData(file);

        Gson gson = new Gson();
        for (String line : lines) {
            data.crashes.add(gson.fromJson(line, CrashRecord.class));
        }

        try {
            connection = (HttpURLConnection) new URL("https://console.sdk.example/api/uploadCrash").openConnection();

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setDoOutput(true);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setDoInput(true);
            connection.connect();

            final DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(gson.toJson(data).getBytes("UTF-8"));
            out.close();

            final int statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                final BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                final UploadResponse response = gson.fromJson(br, UploadResponse.class);
                br.close();
                if (response.status.getValue() == Status.OK.getValue()) {
                    // The file is removed only after HTTP 200 with an OK status, so a rejected or
                    // failed upload leaves it for the next run.
                    FileStorage.deleteFile(file);
                }
            }
        } catch (final Exception e) {
            Logger2.logError("uploadData", e);
        } catch (final OutOfMemoryError e2) {
            Logger2.logError("uploadData", e2);
        } finally {
            if (connection != null) connection.disconnect();
        }

        return isOK;
    }

    /**
     * The first line of an activity file holds the session's InitRequest JSON. Only its sessionId
     * is used, to select the per-session stores read by uploadSession. Parse errors propagate to
     * the retry loop.
     */
    private boolean uploadSessionFile(File file, String googleAid, String apiKey) {
        String initString = FileStorage.readFirst(file);
        Gson gson = new Gson();
        final InitRequest sessionData = gson.fromJson(initString.toString(), InitRequest.class);
        return uploadSession(sessionData.sessionId, googleAid, apiKey);
    }

    /**
     * Returns true when the session is finished or has no id, and false when screenshots were held
     * back for another request. Network and server failures leave all stores unchanged and still
     * return true.
     */
    private boolean uploadSession(String sessionId, String googleAid, String apiKey) {
        boolean isOK = true;
        if (!TextUtils.isEmpty(sessionId)) {
            HttpURLConnection connection = null;

            Gson gson = new Gson();
            SessionUploadRequest data = new SessionUploadRequest(this, googleAid, "1.9.4", apiKey);

            final List<String> clicks = FileStorage.getClicks(sessionId);
            final List<String> images = FileStorage.getImages(sessionId);
            final List<String> swipes = FileStorage.getSwipes(sessionId);
            final List<String> uploadedImages = new LinkedList<>();

            for (String clickText : clicks) {
                data.clicks.add(gson.fromJson(clickText, ClickRequest.class));
            }

            for (String swipeText : swipes) {
                data.swipes.add(gson.fromJson(swipeText, SwipeRequest.class));
            }

            // Images beyond 1 MiB per request are kept for a later upload
            int imagesTotalSize = 0;
            for (int i = 0; i < images.size(); i++) {
                String imageJson = images.get(i);
                // The limit is checked before each image is added, so the image that crosses it is
                // still sent. With sizes 600000 and 500000, both go in (total 1100000), and every
                // later entry is moved to uploadedImages.
                if (imagesTotalSize < 1048576) {
                    try {
                        ImageRequest image = gson.fromJson(imageJson, ImageRequest.class);
                        // Attaches the screenshot file's contents, read from the screenshots
                        // directory as fileName plus .jpg. If the JSON entry or the file cannot be
                        // read, the exception is swallowed and the image is left out of both this
                        // request and uploadedImages.
                        image.imageData = FileStorage.encodeFileBase64(Environment2.getScreenshotsDir() + "/" + image.fileName + ".jpg");
                        data.images.add(image);
                        imagesTotalSize += image.getSize();
                    } catch (Exception ignore) {
                    }
                } else {
                    uploadedImages.add(imageJson);
                }
            }

            InitRequest sessionData = gson.fromJson(FileStorage.getActivity(sessionId).toString(), InitRequest.class);
            // A record with non-positive duration is not sent, but it is still cleared or replaced
            // after an OK reply.
            if (sessionData.duration > 0) {
                data.init.add(sessionData);
            }

            final List<String> events = FileStorage.getClientParams(sessionId);
            for (String event : events) {
                data.events.add(gson.fromJson(event, EventRequest.class));
            }

            final List<String> screenNames = FileStorage.getScreenNames(sessionId);
            for (String screen : screenNames) {
                data.screenNames.add(gson.fromJson(screen, ScreenNameRequest.class));
            }

            try {
                connection = (HttpURLConnection) new URL("https://console.sdk.example/api/uploadSession").openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setDoOutput(true);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setDoInput(true);
                connection.connect();

                final String requestText = gson.toJson(data);
                final DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                out.write(requestText.getBytes("UTF-8"));
                out.close();

                final int statusCode = connection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    final BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    final UploadResponse response = gson.fromJson(br, UploadResponse.class);
                    br.close();
                    if (response.status.getValue() == Status.OK.getValue()) {
                        // Only the screenshots sent in this request are deleted; the deferred ones
                        // keep their files.
                        for (ImageRequest image : data.images) {
                            FileStorage.deleteScreenshot(image.fileName);
                        }

                        // Clicks, swipes, events and screen names were all sent in full, so they
                        // are cleared even when screenshots remain.
                        FileStorage.clearClicks(sessionId);
                        FileStorage.clearSwipes(sessionId);
                        FileStorage.clearClientParams(sessionId);
                        FileStorage.clearScreenNames(sessionId);

                        if (uploadedImages.size() == 0) {
                            FileStorage.clearImages(sessionId);
                            FileStorage.clearActivities(sessionId);
                            isOK = true;
                        } else {
                            // The leftover screenshot entries replace the stored list, and the
                            // session record is replaced by new InitRequest(sessionId, 0, 0).
                            // Returning false makes the caller run this method again for the next
                            // batch.
                            FileStorage.putImages(sessionId, uploadedImages);
                            FileStorage.putActivity(sessionId, new InitRequest(sessionId, 0, 0));
                            isOK = false;
                        }
                    }
                }

            } catch (final Exception e) {
                Logger2.logError("uploadData", e);
            } catch (final OutOfMemoryError e2) {
                Logger2.logError("uploadData", e2);
            } finally {
                if (connection != null) connection.disconnect();
            }
        } else isOK = true;

        return isOK;
    }

    /**
     * Uses the bitmap behind a BitmapDrawable directly. Any other drawable, such as a vector or
     * adaptive icon, is drawn onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    private static Bitmap getAppIconBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) return bitmapDrawable.getBitmap();
        }

        // Drawables without an intrinsic size report -1 or 0. A 1x1 bitmap is used instead,
        // because createBitmap rejects a zero or negative dimension.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into its default empty bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
