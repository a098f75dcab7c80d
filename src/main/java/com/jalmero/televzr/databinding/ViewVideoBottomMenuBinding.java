/*
 * Binds the video bottom menu, a ConstraintLayout with a share and a delete TextView, and forwards
 * their clicks to a PlaybackControlsListener. Construction maps the views, creates two click
 * callbacks with source ids 1 and 2, and calls invalidateAll, so the first executeBindings
 * attaches those callbacks. setControlsListener, or setVariable with id 1, stores the listener.
 * _internalCallbackOnClick reads the stored listener at click time, so a listener swapped later
 * takes effect without re-attaching anything.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.video.view.PlaybackControlsListener;

public class ViewVideoBottomMenuBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: both TextViews are found through their layout tags, which the constructor then
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * mCallback1 reports source id 1 (share) and mCallback2 reports source id 2 (delete) to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvDeleteVideo;
    @NonNull
    public final TextView tvShare;
    @Nullable
    private PlaybackControlsListener mControlsListener;
    /**
     * Bit 0x1 marks a listener change and 0x2 marks a full rebind; -1 sets both until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;


    public ViewVideoBottomMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: index 0 holds the root, 1 holds tvShare and 2 holds tvDeleteVideo.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeleteVideo = (TextView) bindings[2];
        this.tvDeleteVideo.setTag(null);
        this.tvShare = (TextView) bindings[1];
        this.tvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x2 bit, the bit that executeBindings tests before attaching the click
            // callbacks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the controls listener: a value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller sees it was not
        // handled.
        if (1 == variableId) {
            setControlsListener((PlaybackControlsListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setControlsListener(@Nullable PlaybackControlsListener ControlsListener) {
        this.mControlsListener = ControlsListener;
        synchronized (this) {
            // Marks only the listener bit, because the callbacks read mControlsListener when
            // fired; flags of 0x0 become 0x1, which executeBindings clears without touching the
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that property 1 changed.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaybackControlsListener controlsListener = mControlsListener;
        // Callbacks are attached once per full invalidation. Construction leaves 0x2, a setter
        // before the first pass makes it 0x3, and this block still wires both views; a later
        // setter alone gives 0x1 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvDeleteVideo.setOnClickListener(mCallback2);
            this.tvShare.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // The source id is the number given to each OnClickListener in the constructor: 2 comes
        // from tvDeleteVideo and 1 from tvShare.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                PlaybackControlsListener controlsListener = mControlsListener;
                // controlsListener != null
                boolean controlsListenerJavaLangObjectNull = false;


                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                // With no listener set, the click is ignored.
                if (controlsListenerJavaLangObjectNull) {


                    controlsListener.onDeleteClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PlaybackControlsListener controlsListener = mControlsListener;
                // controlsListener != null
                boolean controlsListenerJavaLangObjectNull = false;


                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {


                    controlsListener.onShareClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static ViewVideoBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewVideoBottomMenuBinding>inflate(inflater, R.layout.view_video_bottom_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewVideoBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.view_video_bottom_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ViewVideoBottomMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoBottomMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root can be bound; any other view throws.
        if (!"layout/view_video_bottom_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVideoBottomMenuBinding(bindingComponent, view);
    }
}
