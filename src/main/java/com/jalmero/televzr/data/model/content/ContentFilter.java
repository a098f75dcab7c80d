/*
 * Realm-stored filter that pairs an item type string with a list of folder ids, each id wrapped in
 * an IntegerModel.
 */
package com.jalmero.televzr.data.model.content;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ContentFilter extends RealmObject {

    private String itemType;
    private RealmList<IntegerModel> excludeFolderIds;

    /**
     * Realm needs a public no-argument constructor. The list stays null until it is set.
     */
    public ContentFilter() {

    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public RealmList<IntegerModel> getExcludeFolderIds() {
        return excludeFolderIds;
    }

    public void setExcludeFolderIds(RealmList<IntegerModel> excludeFolderIds) {
        this.excludeFolderIds = excludeFolderIds;
    }
}
