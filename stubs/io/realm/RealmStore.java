// Stand-in for Realm (io.realm): in-memory store, see README.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One in-memory database per configuration name, kept for the life of the process: a list of
 * managed objects per model class. Writes run inside a transaction, which holds the store's lock
 * (one writer at a time, as in Realm) and can be cancelled, restoring every field and table.
 * Reads take the same lock briefly.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private Thread writer;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private IdentityHashMap<RealmObject, Object[]> savedFields;

    static synchronized RealmStore get(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    static synchronized void drop(String name) {
        // The store is forgotten even while objects from it are still held, and those objects keep
        // their reference to it; Realm.deleteRealm instead throws IllegalStateException while
        // instances of that Realm are open.
        STORES.remove(name);
    }

    // ---- transactions ----

    void begin() {
        lock.lock();
        if (writer == Thread.currentThread()) {
            lock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writer = Thread.currentThread();
        savedTables = new LinkedHashMap<>();
        savedFields = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmObject object : table.getValue()) {
                savedFields.put(object, save(object));
            }
        }
    }

    boolean inTransaction() {
        return writer == Thread.currentThread();
    }

    void commit() {
        checkInTransaction();
        end();
    }

    void cancel() {
        checkInTransaction();
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                if (!savedFields.containsKey(object)) {
                    object.realmDeleted = true;
                }
            }
        }
        for (Map.Entry<RealmObject, Object[]> saved : savedFields.entrySet()) {
            restore(saved.getKey(), saved.getValue());
            saved.getKey().realmDeleted = false;
        }
        tables.clear();
        tables.putAll(savedTables);
        end();
    }

    private void end() {
        writer = null;
        savedTables = null;
        savedFields = null;
        lock.unlock();
    }

    private void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Not in a write transaction: call beginTransaction() first");
        }
    }

    /** Field values of an object; a list is kept as {list, its elements}. */
    private static Object[] save(RealmObject object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = read(fields.get(i), object);
            values[i] = value instanceof List ? new Object[]{value, new ArrayList<>((List<?>) value)} : value;
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void restore(RealmObject object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof Object[]) {
                List<Object> list = (List<Object>) ((Object[]) value)[0];
                list.clear();
                list.addAll((List<Object>) ((Object[]) value)[1]);
                value = list;
            }
            write(fields.get(i), object, value);
        }
    }

    // ---- reads ----

    /** The stored objects of a class, in insertion order (a copy of the table). */
    List<RealmObject> all(Class<?> clazz) {
        // A reader on another thread waits here until an open write transaction ends, unlike
        // Realm, whose readers see the last committed version without blocking; the lock is
        // reentrant, so the writing thread also sees its own uncommitted objects.
        lock.lock();
        try {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        } finally {
            lock.unlock();
        }
    }

    // ---- writes ----

    /** Stores a copy of the object graph (or updates the rows with the same primary keys). */
    @SuppressWarnings("unchecked")
    <E> E copyToRealm(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) copyIn(object, update, new IdentityHashMap<>());
    }

    /** A new stored object with default values; a class with a primary key needs its value. */
    <E> E createObject(Class<E> clazz, Object primaryKeyValue, boolean keyGiven) {
        checkInTransaction();
        E object = newInstance(clazz);
        Field key = primaryKey(clazz);
        if (key != null && !keyGiven) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (key != null) {
            if (find(clazz, key, primaryKeyValue) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
            write(key, object, primaryKeyValue);
        }
        manage((RealmObject) object);
        return object;
    }

    private Object copyIn(Object object, boolean update, IdentityHashMap<Object, Object> done) {
        if (!(object instanceof RealmObject)) {
            return object;
        }
        RealmObject source = (RealmObject) object;
        if (source.realmStore == this && !source.realmDeleted) {
            return source;
        }
        Object copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        Class<?> clazz = source.getClass();
        Field key = primaryKey(clazz);
        RealmObject target = key == null ? null : find(clazz, key, read(key, source));
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, source));
        }
        if (target == null) {
            target = (RealmObject) newInstance(clazz);
            manage(target);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, source);
            if (value instanceof List) {
                List<Object> items = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(copyIn(item, update, done));
                }
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) read(field, target);
                if (list == null || list == value) {
                    list = new RealmList<>();
                    write(field, target, list);
                }
                list.clear();
                list.addAll(items);
            } else {
                write(field, target, copyIn(value, update, done));
            }
        }
        return target;
    }

    private void manage(RealmObject object) {
        // Managing only marks and lists the object; its fields stay plain Java fields, so setting
        // them outside a transaction, or reading them after deletion, succeeds silently, whereas
        // Realm throws IllegalStateException in both cases.
        object.realmStore = this;
        object.realmDeleted = false;
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
    }

    private RealmObject find(Class<?> clazz, Field key, Object value) {
        List<RealmObject> table = tables.get(clazz);
        if (table != null) {
            for (RealmObject object : table) {
                if (Objects.equals(read(key, object), value)) {
                    return object;
                }
            }
        }
        return null;
    }

    /** Removes the object; links to it become null and lists drop it, as in Realm. */
    void delete(RealmObject object) {
        checkInTransaction();
        if (object.realmStore != this) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (object.realmDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        List<RealmObject> table = tables.get(object.getClass());
        table.removeIf(o -> o == object);
        object.realmDeleted = true;
        for (List<RealmObject> other : tables.values()) {
            for (RealmObject holder : other) {
                for (Field field : fields(holder.getClass())) {
                    Object value = read(field, holder);
                    if (value == object) {
                        write(field, holder, null);
                    } else if (value instanceof List) {
                        ((List<?>) value).removeIf(o -> o == object);
                    }
                }
            }
        }
    }

    // ---- detached copies ----

    /** A detached deep copy: nested objects and lists are copied too. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, IdentityHashMap<Object, Object> done) {
        if (!(object instanceof RealmObject)) {
            return object;
        }
        RealmObject source = (RealmObject) object;
        // Only a deleted object is refused; an unmanaged one is deep-copied like a managed one,
        // whereas Realm's copyFromRealm throws IllegalArgumentException for any object it does not
        // manage.
        if (source.realmDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object copied = done.get(source);
        if (copied != null) {
            return (E) copied;
        }
        E copy = (E) newInstance(source.getClass());
        done.put(source, copy);
        for (Field field : fields(source.getClass())) {
            Object value = read(field, source);
            if (value instanceof List) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add(copyOut(item, done));
                }
                value = list;
            } else {
                value = copyOut(value, done);
            }
            write(field, copy, value);
        }
        return copy;
    }

    // ---- reflection ----

    /** Persisted fields: declared fields up to RealmObject, without static, transient or @Ignore ones. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Realm model " + clazz.getName() + " needs a no-arg constructor", e);
        }
    }
}
