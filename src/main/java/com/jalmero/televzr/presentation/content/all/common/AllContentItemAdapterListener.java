/*
 * Adapter callbacks for scrolling to the top and for reporting a stored status 2 item.
 */
package com.jalmero.televzr.presentation.content.all.common;

import com.jalmero.televzr.data.model.content.ContentItem;

public interface AllContentItemAdapterListener {
    void scrollToTop();

    void showOrUpdateDownloadingContentItem(ContentItem item, int position);
}
