// Stand-in for Realm (io.realm.RealmList): a plain list held by stored objects, see README.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list type of model fields. The store keeps one per managed object; deleteAllFromRealm
 * removes the listed objects from the store and empties the list.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... items) {
        super(Arrays.asList(items));
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        for (Object item : new ArrayList<>(this)) {
            if (item instanceof RealmObject && ((RealmObject) item).isValid()) {
                ((RealmObject) item).deleteFromRealm();
            }
        }
        clear();
        return true;
    }
}
