/*
 * Orders content items newest first by the millisecond value of their info's added-at time, so an
 * item added at 2000 ms sorts before one at 1000 ms; equal times compare as 0.
 */
package com.jalmero.televzr.data.common;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.utils.TelevzrDateUtils;

import java.util.Comparator;

public class ContentItemComparator implements Comparator<ContentItem> {

    @Override
    public int compare(ContentItem t1, ContentItem t2) {

        return TelevzrDateUtils.getTimeInMillis(t1.getInfo().getAddedAt())
                > TelevzrDateUtils.getTimeInMillis(t2.getInfo().getAddedAt()) ? -1 :
                TelevzrDateUtils.getTimeInMillis(t1.getInfo().getAddedAt())
                < TelevzrDateUtils.getTimeInMillis(t2.getInfo().getAddedAt()) ? 1 : 0;

    }
}
