// Stand-in for Realm (io.realm.DynamicRealmObject): an object of a DynamicRealm, fields by name, see README.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public long getLong(String fieldName) {
        // A field that was never set reads as 0 here, unlike Realm, which throws
        // IllegalArgumentException for a field name missing from the schema.
        Object value = values.get(fieldName);
        return value == null ? 0 : ((Number) value).longValue();
    }

    public double getDouble(String fieldName) {
        Object value = values.get(fieldName);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) values.get(fieldName);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) values.computeIfAbsent(fieldName, name -> new RealmList<DynamicRealmObject>());
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        values.put(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        values.put(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        values.put(fieldName, value);
    }

    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<DynamicRealmObject> copy = new RealmList<>();
        copy.addAll(list);
        values.put(fieldName, copy);
    }

    Object get(String fieldName) {
        return values.get(fieldName);
    }

    void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    void remove(String fieldName) {
        values.remove(fieldName);
    }

    void rename(String fieldName, String newFieldName) {
        values.put(newFieldName, values.remove(fieldName));
    }
}
