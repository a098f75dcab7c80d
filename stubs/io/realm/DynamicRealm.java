// Stand-in for Realm (io.realm.DynamicRealm): string-keyed view given to a migration, see README.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The objects a migration sees, by class name. The in-memory store starts at the current schema
 * and runs no migration, so this only holds what a migration itself creates.
 */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema(this);
    private final Map<String, List<DynamicRealmObject>> objects = new LinkedHashMap<>();

    public RealmSchema getSchema() {
        return schema;
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        DynamicRealmObject object = new DynamicRealmObject();
        String key = schema.get(className).getPrimaryKey();
        if (key != null) {
            object.set(key, primaryKeyValue);
        }
        objects(className).add(object);
        return object;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(objects(className));
    }

    List<DynamicRealmObject> objects(String className) {
        return objects.computeIfAbsent(className, name -> new ArrayList<>());
    }
}
