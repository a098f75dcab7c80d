/*
 * Binds the feed variant of the video bottom menu: three TextViews for cancel download, share and
 * delete, plus three icon views that are only exposed as fields. The constructor maps the seven
 * views, creates three click callbacks with source ids 1 to 3, and calls invalidateAll, so the
 * first executeBindings attaches them to the TextViews. Setting the PlaybackControlsListener
 * stores it and marks a listener change. Each click reads the current listener in
 * _internalCallbackOnClick and calls the matching method, so no re-attachment is needed when the
 * listener changes.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.video.view.PlaybackControlsListener;

public class ViewVideoBottomMenuFeedBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The three icons have ids but no binding tags, so they are found by id into slots 4 to 6;
        // none gets a click callback in this class.
        sViewsWithIds.put(R.id.ivFeedClose, 4);
        sViewsWithIds.put(R.id.ivFeedShare, 5);
        sViewsWithIds.put(R.id.ivFeedDelete, 6);
    }

    @NonNull
    public final AppCompatImageView ivFeedClose;
    @NonNull
    public final AppCompatImageView ivFeedDelete;
    @NonNull
    public final AppCompatImageView ivFeedShare;
    /**
     * Field numbers differ from source ids: mCallback23 sends id 1 (cancel download), mCallback24
     * sends id 2 (share) and mCallback25 sends id 3 (delete).
     */
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvCancelFeedDownload;
    @NonNull
    public final TextView tvFeedDeleteVideo;
    @NonNull
    public final TextView tvFeedShare;
    @Nullable
    private PlaybackControlsListener mControlsListener;
    /**
     * Bit 0x1 marks a listener change and 0x2 marks a full rebind; -1 keeps both set until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewVideoBottomMenuFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0, the tagged TextViews at 1 to 3 (cancel, share, delete), and the
        // id-mapped icons at 4 to 6, matching sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivFeedClose = (AppCompatImageView) bindings[4];
        this.ivFeedDelete = (AppCompatImageView) bindings[6];
        this.ivFeedShare = (AppCompatImageView) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that located these views; setRootTag then links this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvCancelFeedDownload = (TextView) bindings[1];
        this.tvCancelFeedDownload.setTag(null);
        this.tvFeedDeleteVideo = (TextView) bindings[3];
        this.tvFeedDeleteVideo.setTag(null);
        this.tvFeedShare = (TextView) bindings[2];
        this.tvFeedShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x2 bit, which is the bit that makes executeBindings attach the three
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
        // Id 1 is the controls listener: a wrongly typed value fails the cast with
        // ClassCastException, and any other id returns false.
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
            // Marks only the listener bit; the callbacks read mControlsListener on each click, so
            // the views keep their existing click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding that property 1 changed.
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
        // Wiring happens only on a full invalidation. After construction plus an early setter the
        // flags are 0x3, and all three TextViews get their callbacks; a later setter alone gives
        // 0x1 and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCancelFeedDownload.setOnClickListener(mCallback23);
            this.tvFeedDeleteVideo.setOnClickListener(mCallback25);
            this.tvFeedShare.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source ids come from the constructor: 3 is from tvFeedDeleteVideo, 1 from
        // tvCancelFeedDownload and 2 from tvFeedShare.
        switch (sourceId) {
            case 3: {
                PlaybackControlsListener controlsListener = mControlsListener;
                boolean controlsListenerJavaLangObjectNull = false;
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                // The listener is read once into a local; if none is set, the click does nothing.
                if (controlsListenerJavaLangObjectNull) {
                    controlsListener.onDeleteClick();
                }
                break;
            }
            case 1: {
                PlaybackControlsListener controlsListener = mControlsListener;
                boolean controlsListenerJavaLangObjectNull = false;
                controlsListenerJavaLangObjectNull = (controlsListener) != (null);
                if (controlsListenerJavaLangObjectNull) {
                    // Cancel-download exists only in this feed variant of the menu.
                    controlsListener.onCancelDownloadClick();
                }
                break;
            }
            case 2: {
                PlaybackControlsListener controlsListener = mControlsListener;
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
    public static ViewVideoBottomMenuFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoBottomMenuFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewVideoBottomMenuFeedBinding>inflate(inflater, R.layout.view_video_bottom_menu_feed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewVideoBottomMenuFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoBottomMenuFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attachment, and then routes the view
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.view_video_bottom_menu_feed, null, false), bindingComponent);
    }

    @NonNull
    public static ViewVideoBottomMenuFeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewVideoBottomMenuFeedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this feed layout; a view from the plain bottom-menu layout,
        // tagged layout/view_video_bottom_menu_0, throws here.
        if (!"layout/view_video_bottom_menu_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVideoBottomMenuFeedBinding(bindingComponent, view);
    }
}
