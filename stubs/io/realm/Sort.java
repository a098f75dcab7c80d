// Stand-in for Realm (io.realm.Sort): sort order of query results, see README.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
