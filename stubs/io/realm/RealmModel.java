// Stand-in for Realm (io.realm.RealmModel): marker of stored classes, see README.
package io.realm;

public interface RealmModel {
}
