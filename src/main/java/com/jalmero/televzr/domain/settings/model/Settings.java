package com.jalmero.televzr.domain.settings.model;

/**
 * The app settings fetched from the server.
 */
public class Settings {

    private final boolean subscription;
    private final boolean appsee;
    private final int banner;

    public Settings(boolean subscription, boolean appsee, int banner) {
        this.subscription = subscription;
        this.appsee = appsee;
        this.banner = banner;
    }

    /**
     * True when the purchase screen is to be shown.
     */
    public boolean isSubscription() {
        return subscription;
    }

    public boolean isAppsee() {
        return appsee;
    }

    public int getBanner() {
        return banner;
    }
}
