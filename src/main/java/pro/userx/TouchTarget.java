package pro.userx;

import android.text.TextUtils;

/**
 * The view found under a touch: its label (text or resource entry name) becomes the view id and
 * its class name the view name. new TouchTarget("", "") is the empty target.
 */
class TouchTarget extends ViewMeta {

    public TouchTarget(String viewClassName, String tag) {
        super(tag, viewClassName);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getViewId()) && TextUtils.isEmpty(getViewName());
    }
}
