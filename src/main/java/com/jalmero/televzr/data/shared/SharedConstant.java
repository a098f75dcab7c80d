/*
 * Holds public string constants whose values spell their own names. The class is final, has no
 * behavior and is used only for its static fields.
 */
package com.jalmero.televzr.data.shared;

public final class SharedConstant {

    /**
     * Each value is the literal key string. Changing a value changes which stored entry it names,
     * while renaming the constant alone changes nothing at runtime.
     */
    public static final String ON_BOARDING_EVENT = "ON_BOARDING_EVENT";
    public static final String LOG_ACCESS = "LOG_ACCESS";
    public static final String FIRST_SOCKET_CONNECTION_ANALYTICS = "FIRST_SOCKET_CONNECTION_ANALYTICS";
    public static final String FIRST_VIDEO_PLAYING = "FIRST_VIDEO_PLAYING";
    public static final String FIRST_VIDEO_SAVING = "FIRST_VIDEO_SAVING";
    public static final String AIID_ANALYTICS = "AIID_ANALYTICS";
    public static final String FIRST_ENTER_ANALYTICS = "FIRST_ENTER_ANALYTICS";
    public static final String INSTALLATION_ID = "INSTALLATION_ID";
    public static final String USE_CELLULAR_DATA = "USE_CELLULAR_DATA";
    public static final String PLAY_IN_BACKGROUND = "PLAY_IN_BACKGROUND";
    public static final String PUSH_NOTIFICATION = "PUSH_NOTIFICATION";
    public static final String WAS_BANNER_CLICKED = "WAS_BANNER_CLICKED";
    public static final String RATE_BANNER_STEP = "RATE_BANNER_STEP";
    public static final String SHOW_LOCAL_VIDEOS_CLICK = "SHOW_LOCAL_VIDEOS_CLICK";
    public static final String COPY_FROM_CLIPBOARD_CLICKED = "COPY_FROM_CLIPBOARD_CLICKED";
    public static final String CLIPBOARD_LINK = "CLIPBOARD_LINK";
    public static final String START_VIDEO_OR_OPEN_PURCHASE = "START_VIDEO_OR_OPEN_PURCHASE";
    public static final String LINK_TO_FIRST_VIDEO_FOR_PURCHASE = "LINK_TO_FIRST_VIDEO_FOR_PURCHASE";
    public static final String FIRST_ENTER = "FIRST_ENTER";
    public static final String USER_LOG_OUT_UPDATE_CONTENTS = "USER_LOG_OUT_UPDATE_CONTENTS";
}
