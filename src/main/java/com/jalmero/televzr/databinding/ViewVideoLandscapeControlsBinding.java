/*
 * Binds the landscape playback-controls layout to a PlaybackControlsListener so that each of eight
 * clickable views calls one listener method. A root view, from inflate or bind, reaches the
 * constructor. The constructor maps the views into fields and builds one OnClickListener per
 * clickable view, each carrying a source id from 1 to 8. The constructor's invalidateAll then
 * schedules the executeBindings pass that attaches those listeners. Later clicks arrive in
 * _internalCallbackOnClick, which switches on the id and calls the listener that is current at
 * click time. mDirtyFlags, read and written while synchronized on this, records which parts still
 * need binding.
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

public class ViewVideoLandscapeControlsBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array slots 9 to 11 to views that are found by resource id rather than by a layout
     * tag; slots 0 to 8 hold the tagged views set in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tmbProgressLandscape, 9);
        sViewsWithIds.put(R.id.tvPositionLandscape, 10);
        sViewsWithIds.put(R.id.tvRemainedLandscape, 11);
    }

    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivMuteLandscape;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivNextVideoLandscape;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivPlayPauseLandscape;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivPortraitOrientation;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivPreviousVideoLandscape;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivRewindBackLandscape;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivRewindForwardLandscape;
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.exoplayer2.ui.DefaultTimeBar tmbProgressLandscape;
    @NonNull
    public final android.widget.TextView tvPositionLandscape;
    @NonNull
    public final android.widget.TextView tvRemainedLandscape;
    @NonNull
    public final android.widget.TextView tvSpeedLandscape;
    // variables
    @Nullable
    private PlaybackControlsListener mControlsListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The number in each callback name is not its source id; for example mCallback16 carries id 5,
     * which _internalCallbackOnClick routes to rewindIn15Sec(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * root must come from the matching layout. mapBindings fills a 12-slot array: 0 to 8 from
     * layout tags and 9 to 11 from sViewsWithIds. The 0 passed to super is the number of observed
     * local fields, which matches onFieldChange returning false.
     */
    public ViewVideoLandscapeControlsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivMuteLandscape = (android.support.v7.widget.AppCompatImageView) bindings[2];
        // Clears the layout tag mapBindings used to find this view; the id-only views in slots 9
        // to 11 keep their tags.
        this.ivMuteLandscape.setTag(null);
        this.ivNextVideoLandscape = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.ivNextVideoLandscape.setTag(null);
        this.ivPlayPauseLandscape = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.ivPlayPauseLandscape.setTag(null);
        this.ivPortraitOrientation = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.ivPortraitOrientation.setTag(null);
        this.ivPreviousVideoLandscape = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.ivPreviousVideoLandscape.setTag(null);
        this.ivRewindBackLandscape = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.ivRewindBackLandscape.setTag(null);
        this.ivRewindForwardLandscape = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.ivRewindForwardLandscape.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmbProgressLandscape = (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[9];
        this.tvPositionLandscape = (android.widget.TextView) bindings[10];
        this.tvRemainedLandscape = (android.widget.TextView) bindings[11];
        this.tvSpeedLandscape = (android.widget.TextView) bindings[3];
        this.tvSpeedLandscape.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 7);
        // Without this first invalidation, executeBindings would never see bit 0x2, and no view
        // would get its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value becomes just bit 0x2, the
                // bit that attaches listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter until executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the controls listener, is handled; any other id returns false and
        // changes nothing.
        if (1 == variableId) {
            setControlsListener((PlaybackControlsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the field is enough for clicks to reach the new listener, because callbacks read
     * mControlsListener when a click happens. Bit 0x1 is marked, but executeBindings acts only on
     * 0x2. Passing null turns every click into a no-op.
     */
    public void setControlsListener(@Nullable PlaybackControlsListener ControlsListener) {
        this.mControlsListener = ControlsListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that property 1 changed.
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
        // Copies and clears the flags inside one lock, so a bit a setter marks after the copy
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackControlsListener controlsListener = mControlsListener;
        // Listeners are attached only when bit 0x2 is set. After a lone setControlsListener the
        // flags are 0x1, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivMuteLandscape.setOnClickListener(mCallback13);
            this.ivNextVideoLandscape.setOnClickListener(mCallback19);
            this.ivPlayPauseLandscape.setOnClickListener(mCallback17);
            this.ivPortraitOrientation.setOnClickListener(mCallback12);
            this.ivPreviousVideoLandscape.setOnClickListener(mCallback15);
            this.ivRewindBackLandscape.setOnClickListener(mCallback16);
            this.ivRewindForwardLandscape.setOnClickListener(mCallback18);
            this.tvSpeedLandscape.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PlaybackControlsListener controlsListener = mControlsListener;
        // controlsListener != null
        boolean controlsListenerJavaLangObjectNull = false;

        // Reads mControlsListener once into a local, so a concurrent setControlsListener(null)
        // cannot clear it between the null check and the call. Ids: 1 orientation, 2 mute, 3
        // speed, 4 previous, 5 rewind back, 6 play/pause, 7 rewind forward, 8 next. An unknown id
        // does nothing.
        switch(sourceId) {
            case 4: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.previousVideo();
                }
                break;
            }
            case 5: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    // The argument false here, and true in case 7, is the only difference between
                    // the rewind-back and rewind-forward buttons.
                    controlsListener.rewindIn15Sec(false);
                }
                break;
            }
            case 2: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.handleSound();
                }
                break;
            }
            case 3: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    // The speed text view always passes true.
                    controlsListener.setSpeed(true);
                }
                break;
            }
            case 8: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.nextVideo();
                }
                break;
            }
            case 1: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.handleOrientation();
                }
                break;
            }
            case 6: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.handlePausePlayClick();
                }
                break;
            }
            case 7: {
                // controlsListener != null
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.rewindIn15Sec(true);
                }
                break;
            }
        }
    }

    @NonNull
    public static ViewVideoLandscapeControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoLandscapeControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding. When attachToRoot is true,
        // the new view is added to root.
        return DataBindingUtil.<ViewVideoLandscapeControlsBinding>inflate(inflater, R.layout.view_video_landscape_controls, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewVideoLandscapeControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoLandscapeControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent gives the root view no layout params from a parent. bind then
        // checks the view's tag.
        return bind(inflater.inflate(R.layout.view_video_landscape_controls, null, false), bindingComponent);
    }

    @NonNull
    public static ViewVideoLandscapeControlsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoLandscapeControlsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, including a null tag; the
        // exception message contains the tag found.
        if (!"layout/view_video_landscape_controls_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVideoLandscapeControlsBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlsListener
        flag 1 (0x2L): null
    flag mapping end*/
}
