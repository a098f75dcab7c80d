/*
 * Holds the views of one media row and three bound values (a presenter, the row's item state and
 * its position), and turns taps on the row and its menu icon into presenter calls. The constructor
 * finds each view once, creates two click listeners and marks the whole binding dirty, and the
 * first executeBindings pass then attaches those listeners. Setters only store a value, set a
 * dirty bit and request a rebind. The listeners read the stored values when a tap happens, so the
 * latest presenter, state and position are used without re-attaching anything. Every read or write
 * of the dirty bits holds the lock on this object.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.common.RoundedImageView;
import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.presentation.content.media.common.MediaItemState;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ItemListMediaRowsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array filled by mapBindings. Slots 0 and 1, the
        // root and ivMenuMore, are absent here; mapBindings locates them through view tags, which
        // the constructor clears afterwards.
        sViewsWithIds.put(R.id.ivBackgroundImage, 2);
        sViewsWithIds.put(R.id.tvDownloaded, 3);
        sViewsWithIds.put(R.id.ivDownloaded, 4);
        sViewsWithIds.put(R.id.tvDownloadProgress, 5);
        sViewsWithIds.put(R.id.tvDuration, 6);
        sViewsWithIds.put(R.id.ivPlayBtn, 7);
        sViewsWithIds.put(R.id.llDownloading, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.ivPlayTransparent, 10);
        sViewsWithIds.put(R.id.ivCheckDone, 11);
        sViewsWithIds.put(R.id.tvVideoTitle, 12);
    }

    // views
    @NonNull
    public final RoundedImageView ivBackgroundImage;
    @NonNull
    public final AppCompatImageView ivCheckDone;
    @NonNull
    public final AppCompatImageView ivDownloaded;
    @NonNull
    public final AppCompatImageView ivMenuMore;
    @NonNull
    public final AppCompatImageView ivPlayBtn;
    @NonNull
    public final AppCompatImageView ivPlayTransparent;
    @NonNull
    public final RelativeLayout llDownloading;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RingProgressBar progressBar;
    @NonNull
    public final TextView tvDownloadProgress;
    @NonNull
    public final TextView tvDownloaded;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvVideoTitle;
    // variables
    @Nullable
    private MediaContract.Presenter mEvent;
    @Nullable
    private MediaItemState mState;
    @Nullable
    private int mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemListMediaRowsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the number of slots: the root, ivMenuMore and the eleven views in sViewsWithIds,
        // so indexes run from 0 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBackgroundImage = (RoundedImageView) bindings[2];
        this.ivCheckDone = (AppCompatImageView) bindings[11];
        this.ivDownloaded = (AppCompatImageView) bindings[4];
        this.ivMenuMore = (AppCompatImageView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.ivMenuMore.setTag(null);
        this.ivPlayBtn = (AppCompatImageView) bindings[7];
        this.ivPlayTransparent = (AppCompatImageView) bindings[10];
        this.llDownloading = (RelativeLayout) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (RingProgressBar) bindings[9];
        this.tvDownloadProgress = (TextView) bindings[5];
        this.tvDownloaded = (TextView) bindings[3];
        this.tvDuration = (TextView) bindings[6];
        this.tvVideoTitle = (TextView) bindings[12];
        // Associates this binding with its root view.
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // Marks a full rebind so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: executeBindings acts on no bit other than 0x8, so that bit
            // alone is enough.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3, 8 and 5 select event, state and position; any other id changes nothing and
        // returns false. The position must be a non-null Integer, since it is unboxed.
        if (3 == variableId) {
            setEvent((MediaContract.Presenter) variable);
        }
        else if (8 == variableId) {
            setState((MediaItemState) variable);
        }
        else if (5 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable MediaContract.Presenter Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules a rebind; the click listeners pick up
        // the new presenter on the next tap without being re-attached.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MediaContract.Presenter getEvent() {
        return mEvent;
    }

    public void setState(@Nullable MediaItemState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public MediaItemState getState() {
        return mState;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them under one lock means a setter that runs during
            // this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaContract.Presenter event = mEvent;
        MediaItemState state = mState;
        int position = mPosition;

        // Only a full rebind attaches the listeners; a change to event, state or position alone
        // needs no work here, because the click handler reads those fields at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivMenuMore.setOnClickListener(mCallback34);
            this.mboundView0.setOnClickListener(mCallback33);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        com.jalmero.televzr.presentation.content.media.common.MediaItemState state = mState;
        com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // Source 1 is the row itself (mCallback33) and opens the video for the current state;
        // source 2 is the menu icon (mCallback34) and also passes the position. With no presenter
        // set a tap does nothing, while a null state is passed on as is.
        switch (sourceId) {
            case 1:
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.openVideo(state);
                }
                break;
            case 2:
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.onMoreClick(state, position);
                }
                break;
        }
    }

    @NonNull
    public static ItemListMediaRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListMediaRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into the optional parent and return the binding
        // for it.
        ItemListMediaRowsBinding obj = (ItemListMediaRowsBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_media_rows, root, attachToRoot, bindingComponent);
        return obj;
    }
    @NonNull
    public static ItemListMediaRowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListMediaRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the layout
        // tag is checked.
        View root = inflater.inflate(R.layout.item_list_media_rows, null, false);
        return bind(root, bindingComponent);
    }
    @NonNull
    public static ItemListMediaRowsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListMediaRowsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws a RuntimeException naming the tag it had.
        if (!"layout/item_list_media_rows_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListMediaRowsBinding(bindingComponent, view);
    }
}
