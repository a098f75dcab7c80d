// Stand-in for Realm (io.realm.exceptions.RealmMigrationNeededException): never thrown by the in-memory store, see README.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
