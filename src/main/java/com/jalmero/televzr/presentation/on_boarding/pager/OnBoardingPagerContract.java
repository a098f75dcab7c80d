/*
 * Groups the pager screen's interfaces: View shows a content item, EventDelegate leaves
 * onboarding, and EventListener declares nothing.
 */
package com.jalmero.televzr.presentation.on_boarding.pager;

import com.jalmero.televzr.data.model.content.ContentItem;

public interface OnBoardingPagerContract {
    interface View {
        void showOnBoarding(ContentItem contentItem);
    }
    interface EventListener {
    }
    interface EventDelegate {
        void openContentActivity();
    }
}
