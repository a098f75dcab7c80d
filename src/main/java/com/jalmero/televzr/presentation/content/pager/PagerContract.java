/*
 * Ties the pager screen together: the fragment implements View, the presenter implements
 * EventListener, and EventDelegate receives the profile-open request that the presenter forwards.
 */
package com.jalmero.televzr.presentation.content.pager;

import com.jalmero.televzr.data.model.device.Device;

public interface PagerContract {
    interface EventDelegate {
        void openProfile();
    }

    interface EventListener {
        void openProfile();
    }

    interface View {
        void setUserIcon(String pictureUrl);

        void updateDevicesTabs(Device name);

        void startDownloadingService();

        void startPurchaseScreen();
    }
}
