// Stand-in for Realm (io.realm.RealmResults): query results as a list, see README.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects a query matched, in store order, taken when the query ran. The elements are the
 * stored objects themselves, so changing them inside a transaction changes the store.
 */
public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<? extends E> items) {
        super(items);
    }

    /** The same objects ordered by a field (dotted paths allowed); nulls come first ascending. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort((a, b) -> {
            int order = RealmQuery.compare(RealmQuery.value(a, fieldName), RealmQuery.value(b, fieldName));
            return sortOrder == Sort.DESCENDING ? -order : order;
        });
        return sorted;
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (E item : this) {
            if (item instanceof RealmObject && ((RealmObject) item).isValid()) {
                ((RealmObject) item).deleteFromRealm();
                deleted = true;
            }
        }
        return deleted;
    }
}
