/*
 * Binds the screen-off popup layout to a PlaybackControlsListener so that tapping its single
 * button, bGotIt, calls onGotItClick on the listener set at click time. The constructor maps the
 * root, the button and three id-only views into fields. invalidateAll then schedules the one
 * executeBindings pass that attaches the click callback. setControlsListener only stores the
 * listener and marks a dirty bit, and mDirtyFlags is read and reset while synchronized on this.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.video.view.PlaybackControlsListener;

public class ViewVideoScreenOffPopupBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 2 to 4 to the title, message and icon, which are found by id; slot 0 is the
     * tagged root and slot 1 the tagged button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvScreenOffTitle, 2);
        sViewsWithIds.put(R.id.tvScreenOffMessage, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
    }

    // views
    @NonNull
    public final android.widget.Button bGotIt;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivIcon;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvScreenOffMessage;
    @NonNull
    public final android.widget.TextView tvScreenOffTitle;
    // variables
    @Nullable
    private PlaybackControlsListener mControlsListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    /**
     * Fills a 5-slot array. Only the root and button had layout tags, so only those two are
     * cleared; the title, message and icon keep theirs.
     */
    public ViewVideoScreenOffPopupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bGotIt = (android.widget.Button) bindings[1];
        this.bGotIt.setTag(null);
        this.ivIcon = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScreenOffMessage = (android.widget.TextView) bindings[3];
        this.tvScreenOffTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 0x2, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false and leave the stored listener
        // unchanged.
        if (1 == variableId) {
            setControlsListener((PlaybackControlsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is marked, but executeBindings ignores it; the stored field alone decides who gets
     * the next tap, and null makes taps do nothing.
     */
    public void setControlsListener(@Nullable PlaybackControlsListener ControlsListener) {
        this.mControlsListener = ControlsListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PlaybackControlsListener getControlsListener() {
        return mControlsListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside one lock, so bits a setter marks after the copy wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackControlsListener controlsListener = mControlsListener;
        // The button gets its listener only when bit 0x2 is set, which happens after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bGotIt.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PlaybackControlsListener controlsListener = mControlsListener;
        // controlsListener != null
        boolean controlsListenerJavaLangObjectNull = false;

        // controlsListener != null
        controlsListenerJavaLangObjectNull = (controlsListener) != (null);
        // Uses the local copy so a concurrent setter cannot null the listener between the check
        // and the call.
        if (controlsListenerJavaLangObjectNull) {
            controlsListener.onGotItClick();
        }
    }

    @NonNull
    public static ViewVideoScreenOffPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoScreenOffPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewVideoScreenOffPopupBinding>inflate(inflater, R.layout.view_video_screen_off_popup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewVideoScreenOffPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoScreenOffPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then lets bind check the view's tag.
        return bind(inflater.inflate(R.layout.view_video_screen_off_popup, null, false), bindingComponent);
    }

    @NonNull
    public static ViewVideoScreenOffPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoScreenOffPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on a view from any other layout, or with a null tag, before any field is mapped.
        if (!"layout/view_video_screen_off_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVideoScreenOffPopupBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlsListener
        flag 1 (0x2L): null
    flag mapping end*/
}
