/*
 * Flattens a list of content results into one sorted, duplicate-free item list and pairs it with a
 * device name. Each item gets its result's device, reset statuses and primary keys before it joins
 * the output, which is then sorted newest first with ContentItemComparator.
 */
package com.jalmero.televzr.data.common;

import android.text.TextUtils;
import android.util.Pair;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.content.ContentResult;
import com.jalmero.televzr.utils.CreateContentItemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ContentItemMapper {

    @Inject
    ContentItemMapper() {
    }

    public synchronized Pair<String, List<ContentItem>> map(final List<ContentResult> contentResults) {
        List<ContentItem> itemsToSend = new ArrayList<>();
        // Ends as the last non-empty device name seen, or null when every result has none,
        // including empty input.
        String device = null;
        for (int i = 0; i < contentResults.size(); i++) {
            List<ContentItem> items = new ArrayList<>();
            if (!TextUtils.isEmpty(contentResults.get(i).getDevice())) {
                device = contentResults.get(i).getDevice();
            }
            for (int j = 0; j < contentResults.get(i).getItems().size(); j++) {
                // Items are stamped with their own result's device, even when that is empty, not
                // with the remembered name.
                contentResults.get(i).getItems().get(j).setDevice(contentResults.get(i).getDevice());
                if (!items.contains(contentResults.get(i).getItems().get(j))) {
                    items.add(contentResults.get(i).getItems().get(j));
                }
            }
            for (int j = 0; j < items.size(); j++) {
                items.get(j).setContentDeviceStatus(0);
                items.get(j).setContentStatus(0);
                CreateContentItemUtils.setAllPrimaryKeys(items.get(j));
                if (!itemsToSend.contains(items.get(j))) {
                    itemsToSend.add(items.get(j));
                }
            }
        }
        Collections.sort(itemsToSend, new ContentItemComparator());
        return new Pair<>(device, itemsToSend);
    }
}
