/*
 * Lists video files from the device's external storage as ContentItem objects.
 * getLocalContentItems wraps getVideos in an Observable, getVideos asks getVideoDirectories for
 * the MediaStore file paths, and each usable path is turned into an item tagged with this device's
 * name.
 */
package com.jalmero.televzr.data.local;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalmero.televzr.App;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.domain.local.LocalVideosRepository;
import com.jalmero.televzr.utils.CreateContentItemUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @class LocalVideosRepositoryImpl. Класс для взаимодействия с локальным хранилищем устройства
 * (здесь с видеофайлами из внешнего хранилища, найденными через MediaStore)
 */

public class LocalVideosRepositoryImpl implements LocalVideosRepository {
    private String mDevice;
    private Context mContext;

    @Inject
    LocalVideosRepositoryImpl(App app, Context сontext) {
        // The device name is read once at construction and then reused for every item.
        mDevice = app.getDeviceName();
        mContext = сontext;
    }

    @Override
    public Observable<List<ContentItem>> getLocalContentItems() {
        // fromCallable defers the MediaStore query until subscription and runs it on the
        // subscribing thread, so each subscription queries again.
        return Observable.fromCallable(() -> getVideos(mContext, mDevice));
    }

    private List<ContentItem> getVideos(Context context, String device) {
        List<ContentItem> videos = new ArrayList<>();

        List<String> directories = getVideoDirectories(context);


        for (int i = 0; i < directories.size(); i++) {

            // Null paths and paths ending in ".tmp" are skipped, so the result can be shorter than
            // the list of paths.
            if (directories.get(i) != null && !directories.get(i).endsWith(".tmp")) {
                videos.add(CreateContentItemUtils.createContentItemFromLocalPath(directories.get(i), device, mContext));
            }

        }

        return videos;
    }

    /**
     * Получает список абсолютных путей видеофайлов
     *
     * @param context
     * @return ArrayList со списком записанных абсолютных путей видеофайлов.
     */
    private List<String> getVideoDirectories(final Context context) {
        List<String> drectories = new ArrayList<>();

        try {
            // Get absolute file path column
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Only the file path column is requested, which is why getString(0) reads the path.
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor c = context.getContentResolver().query(uri, projection, null, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    String video = c.getString(0);
                    drectories.add(video);
                }

                c.close();
            }
        } catch (Exception e) {

        }

        return drectories;
    }


}
