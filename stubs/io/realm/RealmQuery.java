// Stand-in for Realm (io.realm.RealmQuery): in-memory store, see README.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Filters the stored objects of one class. Conditions are joined by AND; or() starts a new
 * alternative, so a.b.or().c matches (a AND b) OR c; not() negates the next condition, and
 * beginGroup() to endGroup() counts as one condition. Field names are the model's field names, and
 * a dotted name ("info.title") follows linked objects. A migration's query reads its DynamicRealm's
 * objects by field name instead.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<DynamicRealmObject> dynamicObjects;
    private List<List<Predicate<Object>>> alternatives = new ArrayList<>();
    private final Deque<List<List<Predicate<Object>>>> outerGroups = new ArrayDeque<>();
    private final Deque<Boolean> outerNegations = new ArrayDeque<>();
    private boolean negateNext;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this(store, clazz, null);
    }

    @SuppressWarnings("unchecked")
    RealmQuery(List<DynamicRealmObject> dynamicObjects) {
        this(null, (Class<E>) DynamicRealmObject.class, dynamicObjects);
    }

    private RealmQuery(RealmStore store, Class<E> clazz, List<DynamicRealmObject> dynamicObjects) {
        this.store = store;
        this.clazz = clazz;
        this.dynamicObjects = dynamicObjects;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        negateNext = false;
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        outerGroups.push(alternatives);
        outerNegations.push(negateNext);
        alternatives = new ArrayList<>();
        alternatives.add(new ArrayList<>());
        negateNext = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = alternatives;
        alternatives = outerGroups.pop();
        negateNext = outerNegations.pop();
        return add(object -> matches(group, object));
    }

    /** The largest value of a numeric field among the matches (Long or Double), null if none. */
    public Number max(String fieldName) {
        // Non-numeric values are skipped, so such a field gives null, and a Float maximum comes
        // back as a Double; Realm throws IllegalArgumentException for a non-numeric field and
        // returns a Float for float fields.
        Number max = null;
        for (E object : findAll()) {
            Object v = value(object, fieldName);
            if (v instanceof Number && (max == null || compare(v, max) > 0)) {
                max = (Number) v;
            }
        }
        if (max == null || max instanceof Double || max instanceof Float) {
            return max == null ? null : max.doubleValue();
        }
        return max.longValue();
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /**
     * The results are a snapshot taken when this runs, whereas Realm's RealmResults are live and
     * reflect later committed changes.
     */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (Object object : dynamicObjects != null ? dynamicObjects : store.all(clazz)) {
            if (matches(alternatives, object)) {
                matches.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(matches);
    }

    private static boolean matches(List<List<Predicate<Object>>> alternatives, Object object) {
        for (List<Predicate<Object>> conditions : alternatives) {
            if (conditions.stream().allMatch(c -> c.test(object))) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        checkPath(fieldName);
        return add(object -> test.test(value(object, fieldName)));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        alternatives.get(alternatives.size() - 1).add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    /** Unknown fields fail when the condition is added, as in Realm. */
    private void checkPath(String path) {
        // Field names in a migration's query are not checked here, whereas Realm's DynamicRealm
        // queries still validate them against the schema.
        if (dynamicObjects != null) {
            return;
        }
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            type = RealmStore.field(type, name).getType();
        }
    }

    /** The value at a dotted path; null if a link on the way is null. */
    static Object value(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            object = object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).get(name)
                    : RealmStore.read(RealmStore.field(object.getClass(), name), object);
        }
        return object;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
