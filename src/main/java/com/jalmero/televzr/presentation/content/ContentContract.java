/*
 * Groups the content screen's interfaces; View and EventDelegate add nothing to BaseView, while
 * EventListener covers hiding the bottom sheet and the actions it offers on one ContentItem, from
 * download through delete, cancel and pause to opening the video.
 */
package com.jalmero.televzr.presentation.content;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.base.BaseView;

public interface ContentContract {

    interface View extends BaseView {

    }

    interface EventDelegate {

    }

    interface EventListener {
        void navigationHideBottomView();
        void navigationResolveDownloadItem(ContentItem item);
        void navigationDownloadItem(ContentItem item);
        void navigationDeleteDownload(ContentItem item);
        void navigationCancelDownload(ContentItem item);
        void navigationOnPauseBottomViewClick(ContentItem item);
        void navigationOpenVideo(ContentItem item);
    }

}
