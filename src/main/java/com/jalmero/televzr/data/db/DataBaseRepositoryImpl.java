/*
 * Persists content items and devices in Realm and exposes each operation as an RxJava type that,
 * apart from subscribeOnDbUpdating, does its work only when subscribed. Each operation opens its
 * own Realm through getRealmInstance (deleteFeedItem opens the default instance directly), copies
 * results out with copyFromRealm and closes the Realm before returning, so callers only ever hold
 * detached objects. Content items are matched either by primary key or by the device, info.title
 * and info.addedAt triple. Replacing a stored item means deleting its info, files and the item
 * itself, then upserting the caller's object. Writes that change download state push the item to
 * the shared subject from subscribeOnDbUpdating, and getNextContentItemToDownload reads the
 * integer statuses those writes leave behind to pick the next download.
 */
package com.jalmero.televzr.data.db;

import android.text.TextUtils;
import android.util.Log;

import com.jalmero.televzr.data.common.ContentItemComparator;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.StringModelRealm;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.data.model.event.ContentItemIsNewUpdated;
import com.jalmero.televzr.data.model.media.VideoPreview;
import com.jalmero.televzr.domain.db.DataBaseRepository;
import com.jalmero.televzr.domain.db.device.DeviceDataBaseRepository;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.utils.CreateContentItemUtils;
import com.jalmero.televzr.utils.TelevzrDateUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * One singleton implements both the content and the device repository interfaces, so the update
 * subject and the stop flag are shared by every caller. Most methods catch and discard exceptions,
 * so a failure shows up as a default result (null, false, true, an empty list or the caller's own
 * object) rather than as an Rx error.
 */
@Singleton
public class DataBaseRepositoryImpl implements DataBaseRepository, DeviceDataBaseRepository {
    /**
     * Read only by getNextContentItemToDownload, which uses the stored user id to decide whether a
     * queued item may be returned.
     */
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    /**
     * Null until the first subscribeOnDbUpdating call, so items the update methods emit before
     * anyone subscribes are dropped. It is volatile so the unsynchronized null checks in those
     * methods see an instance created on another thread.
     */
    private volatile Subject<ContentItem> mItemSubject;
    /**
     * Set to true at the start of every isCancelAllDownloading call. It is cleared there only when
     * the status-2 item came from source 1, and its value is that call's result.
     */
    private boolean mHasToStopDownloading;

    /**
     * The injector supplies only the preferences interactor; no Realm is opened here, because each
     * operation opens and closes its own.
     */
    @Inject
    DataBaseRepositoryImpl(SharedPreferencesInteractor sharedPreferencesInteractor) {
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
    }

    /**
     * The subject is created lazily under the instance lock, so concurrent first calls share one
     * subject. toSerialized makes onNext calls from different worker threads reach subscribers one
     * at a time. A PublishSubject replays nothing, so a subscriber sees only items emitted after
     * it subscribes.
     */
    @Override
    public synchronized Observable<ContentItem> subscribeOnDbUpdating() {
        if (mItemSubject == null) {
            mItemSubject = PublishSubject.<ContentItem>create().toSerialized();
        }
        return mItemSubject;
    }

    /**
     * Replaces the stored row matched by the triple, among statuses 1, 2 and 10, with the caller's
     * object set to status 5. If no row matches, the dereference of item throws inside the
     * transaction, Realm cancels the transaction, the catch discards the exception and the
     * Completable still completes.
     */
    @Override
    public Completable pauseDownloadContentItem(ContentItem contentItem) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .beginGroup()
                            .equalTo("contentStatus", 1).or()
                            .equalTo("contentStatus", 2).or()
                            .equalTo("contentStatus", 10).endGroup().findFirst();
                    // Info and files are linked objects, so they are deleted explicitly before the
                    // item; deleting only the item would leave them stored without an owner.
                    item.getInfo().deleteFromRealm();
                    item.getFiles().deleteAllFromRealm();
                    item.deleteFromRealm();
                    // The status is set on the caller's own object before the upsert, so the
                    // caller sees status 5 as well.
                    contentItem.setContentStatus(5);
                    r.copyToRealmOrUpdate(contentItem);
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Makes the stored items of one device match the given list. Listed items that are not stored
     * yet are upserted, and stored items of that device that are missing from the list are deleted
     * unless they have status 3. A null or empty list changes nothing. Membership checks rely on
     * ContentItem's equals through contains.
     */
    @Override
    public Completable saveItemsToDataBase(List<ContentItem> contentItems) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    if (contentItems != null && contentItems.size() > 0) {
                        // The device of the first item scopes the comparison, so only that
                        // device's rows are compared and pruned.
                        RealmResults<ContentItem> realmContentItems = r.where(ContentItem.class)
                                .equalTo("device", contentItems.get(0).getDevice())
                                .findAll();
                        for (ContentItem contentItem : contentItems) {
                            if (!realmContentItems.contains(contentItem)) {
                                r.copyToRealmOrUpdate(contentItem);
                                Log.d("saveItemsToDataBase", "" + contentItem.getPrimaryKey());
                            }
                        }
                        // Rows to delete are collected first and removed in a separate loop, so
                        // the results being scanned are not changed mid-scan. Example: stored a,
                        // b, c and list b, d inserts d and deletes a and c, except any of them
                        // with status 3.
                        List<ContentItem> itemsToRemove = new ArrayList<>();
                        if (realmContentItems != null && realmContentItems.size() > 0) {
                            for (int i = 0; i < realmContentItems.size(); i++) {
                                if (!contentItems.contains(realmContentItems.get(i))) {
                                    itemsToRemove.add(realmContentItems.get(i));
                                    Log.d("saveItemsToDataBase", "add to del " + realmContentItems.get(i).getPrimaryKey());
                                }
                            }
                        }

                        for (ContentItem contentItem : itemsToRemove) {
                            Log.d("saveItemsToDataBase", "del " + contentItem.getPrimaryKey());
                            // Rows with status 3 stay even after the device list stops reporting
                            // them.
                            if (contentItem.getContentStatus() != 3) {
                                contentItem.getInfo().deleteFromRealm();
                                contentItem.getFiles().deleteAllFromRealm();
                                contentItem.deleteFromRealm();
                            }
                        }
                    }
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Looks up an item whose value field equals the link. A missing row leaves contentItem null,
     * whether the copy of the null result throws and is swallowed or simply assigns nothing. The
     * Single then fails with "rep item null", so absence reaches subscribers as onError, not as a
     * value.
     */
    @Override
    public Single<ContentItem> checkIfItemInDB(String link) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            ContentItem contentItem = null;
            ContentItem item;
            try {
                realm = getRealmInstance();
                item = realm.where(ContentItem.class).equalTo("value", link).findFirst();
                contentItem = realm.copyFromRealm(item);
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (contentItem == null) {
                Log.d("test", "rep item null");
                throw new Exception("rep item null");
            }
            return contentItem;
        });
    }

    /**
     * Counts items flagged new whose status is neither 0 nor 8. clearVideoCounter uses the same
     * filter, so the two count and clear the same set of rows. Nothing is caught here:
     * Single.create routes an exception from opening or querying the Realm to onError.
     * Try-with-resources closes the Realm after onSuccess.
     */
    @Override
    public Single<Integer> getNewVideosCount() {
        return Single.create(e -> {
            try (Realm realm = getRealmInstance()) {
                List<ContentItem> newContentItems = realm.where(ContentItem.class)
                        .equalTo("isNew", true)
                        .not().in("contentStatus", new Integer[]{0, 8})
                        .findAll();
                e.onSuccess(newContentItems.size());

            }
        });
    }

    /**
     * Clears the isNew flag on exactly the rows getNewVideosCount counts. onComplete runs only
     * after executeTransaction returns, so an exception from the transaction skips it and errors
     * the Completable instead.
     */
    @Override
    public Completable clearVideoCounter() {
        return Completable.create(e -> {
            try (Realm realm = getRealmInstance()) {
                realm.executeTransaction(r -> {
                    List<ContentItem> newContentItems = r.where(ContentItem.class)
                            .equalTo("isNew", true)
                            .not().in("contentStatus", new Integer[]{0, 8})
                            .findAll();

                    for (ContentItem newContentItem : newContentItems) {
                        newContentItem.setNew(false);
                        // The isNew flag is cleared and the events are posted from inside the
                        // transaction. Listeners therefore run before the commit.
                        EventBus.getDefault().post(new ContentItemIsNewUpdated(newContentItem.getPrimaryKey(), false));
                    }
                });
                e.onComplete();
            }
        });
    }

    /**
     * Returns the stored items for the given previews; previews not found in the db
     * get new, unsaved content items.
     *
     * @param upstream video previews
     * @return items in the order of the previews
     */
    @Override
    public Single<List<ContentItem>> updateFeedItems(List<VideoPreview> upstream) {
        return Single.fromCallable(() -> {
            // The ids are gathered into an array so one "in" query fetches every stored match at
            // once, instead of one query per preview.
            String[] feedIds = new String[upstream.size()];
            for (int i = 0; i < upstream.size(); i++) {
                feedIds[i] = upstream.get(i).getId();
            }
            // Try-with-resources closes the Realm; exceptions are not caught and error the Single.
            try (Realm realm = getRealmInstance()) {
                List<ContentItem> feedItems = realm.copyFromRealm(realm.where(ContentItem.class)
                        .in("primaryKey", feedIds)
                        .findAll());
                // Stored items are keyed by primary key, so each preview is resolved with one map
                // lookup. A preview that appears twice resolves to the same copy both times.
                Map<String, ContentItem> idMap = new HashMap<>();
                for (ContentItem feedItem : feedItems) {
                    idMap.put(feedItem.getPrimaryKey(), feedItem);
                }

                // The result follows preview order. Example: previews a, b with only b stored
                // gives a new unsaved a followed by the stored b.
                List<ContentItem> resItems = new ArrayList<>();
                for (int i = 0; i < upstream.size(); i++) {
                    VideoPreview videoPreview = upstream.get(i);
                    if (idMap.get(videoPreview.getId()) != null) {
                        resItems.add(idMap.get(upstream.get(i).getId()));
                    } else {
                        // A preview with no stored item becomes a fresh unsaved item: source 3,
                        // status 1, priority 2, empty device, addedAt set to now. Nothing is
                        // written to the db here.
                        ContentItem contentItem = new ContentItem();
                        ContentInformation info = new ContentInformation();
                        info.setTitle(videoPreview.getTitle());
                        info.setThumbBig(videoPreview.getThumbnail());
                        info.setDuration(videoPreview.getDuration());
                        info.setAddedAt(TelevzrDateUtils.getCurrentTime());
                        contentItem.setPrimaryKey(videoPreview.getId());
                        contentItem.setInfo(info);
                        contentItem.setItemCameFrom(3);
                        contentItem.setContentStatus(1);
                        contentItem.setDownloadPriority(2);
                        contentItem.setDevice("");
                        resItems.add(contentItem);
                    }
                }
                return resItems;
            }
        });
    }

    /**
     * Clears the db except rows with status 2 or 3. It deletes all devices with their connect
     * lists, then every other content item with its info and files. The first status-2 item then
     * decides the result: if it did not come from source 1, it is moved to status 7 with priority
     * 0 and true is returned. If it came from source 1, false is returned. With no status-2 item
     * the result is true. A swallowed exception also leaves the result true.
     */
    @Override
    public Single<Boolean> isCancelAllDownloading() {
        return Single.fromCallable(() -> {
            // The flag is written before the transaction, so it is true unless the transaction
            // itself clears it.
            mHasToStopDownloading = true;
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    RealmResults<ContentItem> items = r.where(ContentItem.class)
                            .findAll();
                    RealmResults<Device> devices = r.where(Device.class)
                            .findAll();
                    for (Device device : devices) {
                        device.getConnect().deleteAllFromRealm();
                        device.deleteFromRealm();
                    }
                    for (ContentItem contentItem : items) {
                        if (contentItem.getContentStatus() != 2 &&
                                contentItem.getContentStatus() != 3) {
                            contentItem.getInfo().deleteFromRealm();
                            contentItem.getFiles().deleteAllFromRealm();
                            contentItem.deleteFromRealm();
                        }
                    }
                    // This query runs after the deletions; rows with status 2 were kept by the
                    // loop above, so at most one of them is found and handled.
                    ContentItem itemToStopDownloading = r.where(ContentItem.class)
                            .equalTo("contentStatus", 2)
                            .findFirst();
                    if (itemToStopDownloading != null) {
                        if (itemToStopDownloading.getContentStatus() == 1 ||
                                (itemToStopDownloading.getContentStatus() == 2 &&
                                        itemToStopDownloading.getItemCameFrom() != 1)) {
                            // Priority 0 keeps this row out of the positive-priority selection in
                            // getNextContentItemToDownload.
                            itemToStopDownloading.setContentStatus(7);
                            itemToStopDownloading.setDownloadPriority(0);
                            r.copyToRealmOrUpdate(itemToStopDownloading);
                        } else if (itemToStopDownloading.getContentStatus() == 2 &&
                                itemToStopDownloading.getItemCameFrom() == 1) {
                            mHasToStopDownloading = false;
                        }
                    }
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return mHasToStopDownloading;
        });
    }

    /**
     * Matches only by primary key. A stored row is removed together with its info and files, then
     * the caller's item is upserted as status 7; if nothing was stored, the item is simply
     * inserted. Exceptions are not caught here and reach the subscriber.
     */
    @Override
    public Completable cancelDownloadFeedItem(ContentItem item) {
        return Completable.fromAction(() -> {
            try (Realm realm = getRealmInstance()) {
                realm.executeTransaction(r -> {
                    ContentItem realmContentItem = r.where(ContentItem.class)
                            .equalTo("primaryKey", item.getPrimaryKey()).findFirst();
                    if (realmContentItem != null) {
                        realmContentItem.getInfo().deleteFromRealm();
                        realmContentItem.getFiles().deleteAllFromRealm();
                        realmContentItem.deleteFromRealm();
                    }
                    item.setContentStatus(7);
                    r.copyToRealmOrUpdate(item);
                });
            }
        });
    }

    /**
     * Like pauseDownloadContentItem, but the row is matched among statuses 1 and 2 only, and the
     * caller's object is stored with priority 1 and status 7. A missing row makes the transaction
     * throw and roll back; the exception is discarded and the Completable still completes.
     */
    @Override
    public Completable cancelDownloadContentItem(ContentItem contentItem) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .beginGroup()
                            .equalTo("contentStatus", 1).or()
                            .equalTo("contentStatus", 2).endGroup().findFirst();
                    item.getInfo().deleteFromRealm();
                    item.getFiles().deleteAllFromRealm();
                    item.deleteFromRealm();
                    contentItem.setDownloadPriority(1);
                    contentItem.setContentStatus(7);
                    r.copyToRealmOrUpdate(contentItem);
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Re-queues an item. Any stored row with the same triple is deleted. The caller's object then
     * gets status 1, its primary keys, and a priority one above the current maximum, so
     * getNextContentItemToDownload, which takes the lowest positive priority, reaches it after the
     * items already queued. The item is emitted and returned even when the transaction failed.
     */
    @Override
    public Single<ContentItem> saveOrUpdateContentItem(ContentItem contentItem) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .findFirst();
                    if (item != null) {
                        item.getInfo().deleteFromRealm();
                        item.getFiles().deleteAllFromRealm();
                        item.deleteFromRealm();
                    }
                    contentItem.setContentStatus(1);
                    CreateContentItemUtils.setAllPrimaryKeys(contentItem);
                    // The maximum is read after the old row is deleted, so the item's own previous
                    // priority is not counted. Example: remaining priorities 1 and 4 give 5; an
                    // empty table gives 1.
                    List<ContentItem> contentItems = r.where(ContentItem.class).findAll();
                    if (contentItems != null && contentItems.size() > 0) {
                        int maxPriority = r.where(ContentItem.class).max("downloadPriority").intValue();
                        contentItem.setDownloadPriority(maxPriority + 1);
                    } else {
                        contentItem.setDownloadPriority(1);
                    }
                    r.copyToRealmOrUpdate(contentItem);
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (contentItem == null) {
                throw new Exception();
            }
            // The item is emitted only if someone has already subscribed; otherwise the subject
            // does not exist yet and nothing is sent.
            if (mItemSubject != null) {
                mItemSubject.onNext(contentItem);
            }
            return contentItem;
        });
    }

    /**
     * Returns a detached copy of the stored item with the device status and duration taken from
     * the caller's object. If no row matches or the copy fails, the caller's object is returned
     * unchanged. Nothing is written back to the db.
     */
    @Override
    public Single<ContentItem> updateItemFromBD(ContentItem contentItem) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            ContentItem newItem = null;
            ContentItem item;
            try {
                realm = getRealmInstance();
                item = realm.where(ContentItem.class)
                        .equalTo("device", contentItem.getDevice())
                        .equalTo("info.title", contentItem.getInfo().getTitle())
                        .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                        .findFirst();
                newItem = realm.copyFromRealm(item);
                newItem.setContentDeviceStatus(contentItem.getContentDeviceStatus());
                newItem.getInfo().setDuration(contentItem.getInfo().getDuration());

            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return newItem != null ? newItem : contentItem;
        });
    }

    /**
     * Matches by primary key, reading outside any transaction and writing in a short transaction
     * of its own. A new item is stored whole. An existing item keeps all its stored fields and
     * takes only the caller's file list.
     */
    @Override
    public Completable updateContentItemCameFromFeed(final ContentItem contentItem) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                ContentItem item = realm.where(ContentItem.class)
                        .equalTo("primaryKey", contentItem.getPrimaryKey())
                        .findFirst();

                if (item == null) {
                    realm.executeTransaction(r -> r.copyToRealmOrUpdate(contentItem));
                } else {
                    // The stored row is copied out first so the file list can be replaced on a
                    // plain object and then written back by upsert.
                    ContentItem newItem = realm.copyFromRealm(item);
                    newItem.setFiles(contentItem.getFiles());
                    realm.executeTransaction(r -> r.copyToRealmOrUpdate(newItem));
                }
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Replaces the row matched by the triple with the caller's object, clearing its priority to 0
     * when its status is 3. A missing row makes the transaction throw and roll back, and the
     * exception is discarded, yet the item is still emitted and returned.
     */
    @Override
    public Single<ContentItem> onDownloadingUpdateContentItem(ContentItem contentItem) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .findFirst();

                    if (contentItem.getContentStatus() == 3) {
                        contentItem.setDownloadPriority(0);
                    }

                    item.getInfo().deleteFromRealm();
                    item.getFiles().deleteAllFromRealm();
                    item.deleteFromRealm();

                    r.copyToRealmOrUpdate(contentItem);
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (mItemSubject != null) {
                mItemSubject.onNext(contentItem);
            }
            return contentItem;
        });
    }

    /**
     * Only a row already at status 5 matches, so this acts on items written by
     * pauseDownloadContentItem. That row is replaced by the caller's object at status 10, which is
     * then emitted. A missing row rolls the transaction back silently, and the item is still
     * emitted and returned.
     */
    @Override
    public Single<ContentItem> onPauseUpdateContentItem(ContentItem contentItem) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .equalTo("contentStatus", 5).findFirst();
                    item.getInfo().deleteFromRealm();
                    item.getFiles().deleteAllFromRealm();
                    item.deleteFromRealm();
                    contentItem.setContentStatus(10);
                    r.copyToRealmOrUpdate(contentItem);
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (mItemSubject != null) {
                mItemSubject.onNext(contentItem);
            }
            return contentItem;
        });
    }

    /**
     * Returns true when a row matches the triple. A missing row, or any other lookup failure,
     * leaves newItem null and gives false.
     */
    @Override
    public Single<Boolean> isContentItemInDb(ContentItem contentItem) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            ContentItem item;
            ContentItem newItem = null;
            try {
                realm = getRealmInstance();
                item = realm.where(ContentItem.class)
                        .equalTo("device", contentItem.getDevice())
                        .equalTo("info.title", contentItem.getInfo().getTitle())
                        .equalTo("info.addedAt", contentItem.getInfo().getAddedAt()).findFirst();
                newItem = realm.copyFromRealm(item);
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            return newItem != null;
        });
    }

    /**
     * Primary keys are assigned inside the transaction before the upsert, which
     * copyToRealmOrUpdate uses to decide between inserting and updating. Failures are swallowed.
     */
    @Override
    public Completable updateContentItem(ContentItem contentItem) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    CreateContentItemUtils.setAllPrimaryKeys(contentItem);
                    r.copyToRealmOrUpdate(contentItem);
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Checks whether the link is stored in the db.
     *
     * @param link incoming link
     * @return false if the link is stored, true otherwise
     */
    @Override
    public Maybe<Boolean> checkIfDownloadedByLink(String link) {
        return Maybe.create(e -> {
            StringModelRealm stringModel = null;
            Realm realm = null;
            StringModelRealm modelRealm;

            try {
                realm = getRealmInstance();
                modelRealm = realm.where(StringModelRealm.class)
                        .equalTo("value", link)
                        .findFirst();
                stringModel = realm.copyFromRealm(modelRealm);
            } catch (final Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            // RxJava's Maybe emitter ignores onComplete after onSuccess, so this Maybe always
            // emits a value and never completes empty. A failed lookup counts as not stored and
            // yields true.
            if (stringModel != null) {
                e.onSuccess(false);
                e.onComplete();
            } else {
                e.onSuccess(true);
                e.onComplete();
            }
        });
    }

    /**
     * The row must match the primary key and the triple; when none matches, nothing changes. It
     * opens the default Realm directly rather than through getRealmInstance, so the migration
     * fallback is not applied and exceptions reach the subscriber.
     */
    @Override
    public Completable deleteFeedItem(ContentItem contentItem) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("primaryKey", contentItem.getPrimaryKey())
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .findFirst();

                    if (item != null) {
                        item.getInfo().deleteFromRealm();
                        item.getFiles().deleteAllFromRealm();
                        item.deleteFromRealm();
                    }
                });
            }
        });
    }

    /**
     * DB:
     * -Delete content item from db
     *
     * If:
     * S- Single = !isExist
     *
     * Otherwise:
     * S- Single = isExist
     *
     * @param contentItem content item
     * @return Single = !isExist
     */
    @Override
    public Single<Boolean> deleteContentItem(ContentItem contentItem) {
        // Works in two passes: delete the row matched by the triple, then re-read it in a fresh
        // Realm. If the row is gone, the caller's object is marked status 9, emitted, and true is
        // returned; if it is still there, false is returned. A row that never existed also yields
        // true and is emitted, because the missing-row exception in the first pass is swallowed.
        return Single.fromCallable(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    ContentItem item = r.where(ContentItem.class)
                            .equalTo("device", contentItem.getDevice())
                            .equalTo("info.title", contentItem.getInfo().getTitle())
                            .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                            .findFirst();
                    item.getInfo().deleteFromRealm();
                    item.getFiles().deleteAllFromRealm();
                    item.deleteFromRealm();
                });
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            boolean isExist = false;
            ContentItem item = null;
            try {
                // The same local realm is reopened for the check; the instance from the first pass
                // was already closed in its finally block.
                realm = getRealmInstance();
                item = realm.where(ContentItem.class)
                        .equalTo("device", contentItem.getDevice())
                        .equalTo("info.title", contentItem.getInfo().getTitle())
                        .equalTo("info.addedAt", contentItem.getInfo().getAddedAt())
                        .findFirst();
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (item == null) {
                if (contentItem != null) {
                    contentItem.setContentStatus(9);
                }
                if(mItemSubject != null) {
                    mItemSubject.onNext(contentItem);
                }
                isExist = false;
            } else isExist = true;
            return !isExist;
        });
    }

    /**
     * Chooses the next download in a fixed order: the first item with status 7, else status 5,
     * else status 2, else the status-1 item with the smallest positive priority. Each stage opens
     * and closes its own Realm and runs only when the stage before it found nothing. Only the last
     * stage is checked against the login condition, and the Maybe completes empty when nothing
     * qualifies.
     */
    @Override
    public Maybe<ContentItem> getNextContentItemToDownload() {
        return Maybe.create(e -> {
            ContentItem item = null;
            Realm realm = null;
            try {
                realm = getRealmInstance();

                // get item that was stopped
                ContentItem data = realm.where(ContentItem.class)
                        .equalTo("contentStatus", 7).findFirst();
                // A missing row makes the copy fail or yield nothing, either way leaving item null
                // so the next stage runs.
                item = realm.copyFromRealm(data);
            } catch (Exception ignored) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            if (item != null) {
                e.onSuccess(item);
            } else {
                try {
                    realm = getRealmInstance();

                    // get item that was paused
                    ContentItem data = realm.where(ContentItem.class)
                            .equalTo("contentStatus", 5).findFirst();
                    item = realm.copyFromRealm(data);
                } catch (Exception ignored) {
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                if (item != null) {
                    e.onSuccess(item);
                } else {
                    try {
                        realm = getRealmInstance();

                        // get item that was being downloaded
                        ContentItem data = realm.where(ContentItem.class)
                                .equalTo("contentStatus", 2).findFirst();
                        item = realm.copyFromRealm(data);
                    } catch (Exception ignored) {
                    } finally {
                        if (realm != null) {
                            realm.close();
                        }
                    }

                    if (item != null) {
                        e.onSuccess(item);
                    } else {
                        try {
                            realm = getRealmInstance();
                            List<ContentItem> srcItems = realm.where(ContentItem.class)
                                    .equalTo("contentStatus", 1).findAll();
                            List<ContentItem> items = realm.copyFromRealm(srcItems);

                            // select the item with the lowest positive priority value
                            int priority = Integer.MAX_VALUE;
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).getDownloadPriority() > 0 && priority > items.get(i).getDownloadPriority()) {
                                    priority = items.get(i).getDownloadPriority();
                                    item = items.get(i);
                                }
                            }
                        } catch (Exception ignored) {
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }

                        // getId is called and blocked on twice, which ties up the subscribing
                        // thread until the preference value arrives. Items from source 1 or 3 are
                        // returned regardless. Any other item is returned only when the id is
                        // non-null and non-empty, and otherwise the Maybe completes empty.
                        if (item != null) {
                            // items from sources other than 1 and 3 need a logged-in user
                            if ((mSharedPreferencesInteractor.getId().blockingGet() != null &&
                                    !mSharedPreferencesInteractor.getId().blockingGet().isEmpty()) ||
                                    item.getItemCameFrom() == 1 ||
                                    item.getItemCameFrom() == 3) {
                                e.onSuccess(item);
                            } else {
                                e.onComplete();
                            }
                        } else {
                            e.onComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true when no row has this downloadedPath, and also when the lookup fails; it returns
     * false only when a matching row was found and copied.
     */
    @Override
    public Single<Boolean> isLocalItemInDB(ContentItem item) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            ContentItem newItem = null;
            ContentItem resItem;
            try {
                realm = getRealmInstance();
                resItem = realm.where(ContentItem.class)
                        .equalTo("downloadedPath", item.getDownloadedPath())
                        .findFirst();
                newItem = realm.copyFromRealm(resItem);
            } catch (Exception ex) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return newItem == null;
        });
    }

    /**
     * Returns downloaded items, newest first, or otherwise the items of the given device
     * (all items if the name is empty) sorted by {@link ContentItemComparator}.
     *
     * @param isDownloaded whether to return only downloaded items
     * @param deviceName   device to filter by when not downloaded
     * @return the items, or an empty list on failure
     */
    @Override
    public Single<List<ContentItem>> getAllContentItems(boolean isDownloaded, String deviceName) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            List<ContentItem> realmResults = null;
            try {
                realm = getRealmInstance();
                RealmQuery<ContentItem> query = realm.where(ContentItem.class);
                // In downloaded mode deviceName is ignored. Otherwise an empty or null name leaves
                // the query unfiltered, so every item is returned.
                if (isDownloaded) {
                    query = query.equalTo("contentStatus", 3);
                } else if (!TextUtils.isEmpty(deviceName)) {
                    query = query.equalTo("device", deviceName);
                }
                if (isDownloaded) {
                    // Downloaded items are sorted newest first by Realm before copying. The other
                    // branch copies unsorted rows and sorts the plain list with
                    // ContentItemComparator afterwards.
                    realmResults = realm.copyFromRealm(query.findAll().sort("downloadedAt", Sort.DESCENDING));
                } else {
                    realmResults = realm.copyFromRealm(query.findAll());
                }
                if (!isDownloaded) {
                    Collections.sort(realmResults, new ContentItemComparator());
                }
            } catch (Exception ignored) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return realmResults != null ? realmResults : new ArrayList<>();
        });
    }

    /**
     * Runs in one transaction for one device: status 2 rows move to 5 and status 1 rows move to 0.
     * It is synchronized on the repository instance, so two device updates cannot interleave here.
     * Unlike most methods, it logs errors instead of discarding them silently.
     */
    private synchronized void stopDownloadingItemsByDevice(String deviceName) {
        Realm realm = null;
        try {
            realm = getRealmInstance();
            realm.executeTransaction(r -> {
                RealmResults<ContentItem> results = r.where(ContentItem.class)
                        .equalTo("device", deviceName)
                        .equalTo("contentStatus", 2)
                        .or()
                        .equalTo("device", deviceName)
                        .equalTo("contentStatus", 1)
                        .findAll();
                for (ContentItem item : results) {
                    if (item.getContentStatus() == 2) {
                        item.setContentStatus(5);
                        r.copyToRealmOrUpdate(item);
                    } else if (item.getContentStatus() == 1) {
                        item.setContentStatus(0);
                        r.copyToRealmOrUpdate(item);
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            Log.d("printStackTrace", e.getLocalizedMessage() + "");
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Saves the device's sync flag, storing the device if it is not in the db yet.
     * Downloads of a device that is no longer synced are stopped first.
     *
     * @param dataObject the incoming device item.
     * @return completes also when saving fails
     */
    @Override
    public Completable saveDeviceState(Device dataObject) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            // Stopping runs first, in its own transaction, so when a device is turned off its
            // downloads are already moved even if saving the flag then fails.
            if (!dataObject.isSync()) {
                stopDownloadingItemsByDevice(dataObject.getName());
            }
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    Device item = r.where(Device.class)
                            .equalTo("name", dataObject.getName())
                            .findFirst();
                    // An unknown device is stored as given, with its own sync flag; for a known
                    // device only the flag changes.
                    if (item == null) {
                        item = dataObject;
                    } else {
                        item.setSync(dataObject.isSync());
                    }
                    r.copyToRealmOrUpdate(item);
                });
            } catch (final Exception e) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Returns detached copies of all devices, or an empty list when the read fails.
     */
    @Override
    public Single<List<Device>> getAllDevices() {
        return Single.fromCallable(() -> {
            Realm realm = null;
            List<Device> deviceList = null;
            try {
                realm = getRealmInstance();
                deviceList = realm.copyFromRealm(realm.where(Device.class).findAll());
            } catch (final Exception e) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return deviceList == null ? new ArrayList<>() : deviceList;
        });
    }

    /**
     * Inserts a device only if no device with that name is stored and the name is not null,
     * forcing sync to true on the caller's object. An existing device is left unchanged, including
     * its sync flag. Failures are swallowed.
     */
    @Override
    public Completable saveDevice(Device dataObject) {
        return Completable.fromAction(() -> {
            Realm realm = null;
            try {
                realm = getRealmInstance();
                realm.executeTransaction(r -> {
                    Device item = r.where(Device.class)
                            .equalTo("name", dataObject.getName())
                            .findFirst();
                    if (item == null) {
                        if (dataObject.getName() != null) {
                            dataObject.setSync(true);
                            r.copyToRealmOrUpdate(dataObject);
                        }
                    }
                });
            } catch (final Exception e) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Returns the sync flag of the named device.
     *
     * @param deviceName device name
     * @return the stored flag, or true if the device is not in the db
     */
    @Override
    public Single<Boolean> getDeviceState(String deviceName) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            Device item;
            try {
                realm = getRealmInstance();
                item = realm.where(Device.class)
                        .equalTo("name", deviceName)
                        .findFirst();
                item = realm.copyFromRealm(item);
            } catch (final Exception e) {
                // Any failure of the lookup or the copy returns true. The finally block still
                // closes the Realm before that value reaches the subscriber.
                return true;
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return item.isSync();
        });
    }

    /**
     * Returns the stored copy of the device.
     *
     * @param item device to look up by name
     * @return the device from the db, or the given one if it is not stored
     */
    @Override
    public Single<Device> updateDeviceFromDB(Device item) {
        return Single.fromCallable(() -> {
            Realm realm = null;
            Device newItem = null;
            Device resItem;
            try {
                realm = getRealmInstance();
                // The device is looked up by name only. Any failure of the lookup or the copy
                // leaves newItem null, so the caller's device is returned.
                resItem = realm.where(Device.class)
                        .equalTo("name", item.getName())
                        .findFirst();
                newItem = realm.copyFromRealm(resItem);
            } catch (final Exception e) {
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return newItem != null ? newItem : item;
        });
    }

    /**
     * Opens the default Realm. On a migration-needed error it deletes the Realm file named
     * televzr.realm, described by a newly built configuration, and retries once; a second failure
     * propagates to the caller. The deletion discards every stored item and device. Each caller
     * closes the returned instance in finally or through try-with-resources.
     */
    private Realm getRealmInstance() {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (final RealmMigrationNeededException e) {
            Realm.deleteRealm(new RealmConfiguration.Builder().name("televzr.realm").build());
            e.printStackTrace();
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }
}
