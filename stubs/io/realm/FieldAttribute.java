// Stand-in for Realm (io.realm.FieldAttribute): schema field attributes, see README.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
