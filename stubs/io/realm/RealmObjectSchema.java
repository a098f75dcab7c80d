// Stand-in for Realm (io.realm.RealmObjectSchema): fields of one class of a DynamicRealm, see README.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Field names of a class, changed by the migration calls; transform runs over the objects of the
 * class in the DynamicRealm. Every change returns this, for chaining.
 */
public class RealmObjectSchema {
    private final DynamicRealm realm;
    private final String className;
    private final Set<String> fieldNames = new LinkedHashSet<>();
    private String primaryKey;

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fieldNames);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // A name already present is silently kept and the field type is ignored, whereas Realm
        // throws IllegalArgumentException when the field already exists.
        fieldNames.add(fieldName);
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fieldNames.add(fieldName);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        fieldNames.add(fieldName);
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        // An unknown field name is silently ignored here, whereas Realm throws
        // IllegalArgumentException.
        fieldNames.remove(fieldName);
        for (DynamicRealmObject object : realm.objects(className)) {
            object.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        fieldNames.remove(currentFieldName);
        fieldNames.add(newFieldName);
        for (DynamicRealmObject object : realm.objects(className)) {
            object.rename(currentFieldName, newFieldName);
        }
        if (currentFieldName.equals(primaryKey)) {
            primaryKey = newFieldName;
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject object : realm.objects(className)) {
            function.apply(object);
        }
        return this;
    }

    String getPrimaryKey() {
        return primaryKey;
    }
}
