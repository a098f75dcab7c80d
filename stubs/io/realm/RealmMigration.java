// Stand-in for Realm (io.realm.RealmMigration): accepted, never run by the in-memory store, see README.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
