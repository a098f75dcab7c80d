/*
 * Keeps the user's chosen categories in the default Realm. Each call opens its own Realm instance
 * on the subscribing thread and closes it before emitting. Saving replaces the whole Category
 * table, and reading returns detached copies so the results stay usable after the Realm is closed.
 */
package com.jalmero.televzr.data.repository.media.storage;

import com.jalmero.televzr.data.model.media.Category;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaStorageLocal  {

    @Inject
    MediaStorageLocal() {}

    public Single<List<Category>> saveCategories(List<Category> categoriesToSave) {
        return Single.fromCallable(() -> {
            Realm realm = getRealmInstance();
            realm.executeTransaction(realm1 -> {
                // Deleting every row first makes the save a full replacement, so categories
                // missing from the new list disappear. Both steps run in one transaction.
                realm.where(Category.class).findAll().deleteAllFromRealm();
                realm.copyToRealmOrUpdate(categoriesToSave);
            });
            realm.close();
            return categoriesToSave;
        });
    }

    public Single<List<Category>> getCategories() {
        return Single.fromCallable(() -> {
            Realm realm = getRealmInstance();
            RealmResults<Category> result = realm.where(Category.class).findAll();
            List<Category> data = realm.copyFromRealm(result);
            realm.close();
            return data;
        });
    }

    private Realm getRealmInstance() {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException exception) {
            // schema changed: drop the database and open it again
            RealmConfiguration configuration = new RealmConfiguration.Builder().name("televzr.realm").build();
            Realm.deleteRealm(configuration);
            exception.printStackTrace();
            realm = Realm.getDefaultInstance();
        }

        return realm;
    }

}
