/*
 * Binds a banner card with a single button and forwards a button tap to the content screen's event
 * listener as manageBanner(2, -1). The constructor maps the five views, creates one click listener
 * and marks a full rebind, and executeBindings then attaches the listener to the button. setEvent
 * only stores the listener and sets a dirty bit, since the click handler reads the current
 * listener when the tap happens.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

public class ItemLocalVideoBannerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root card at slot 0 and the button at slot 1 are not listed here; mapBindings
        // locates them through tags that the constructor then clears.
        sViewsWithIds.put(R.id.tvConnectTitle, 2);
        sViewsWithIds.put(R.id.tvConnectInfo, 3);
        sViewsWithIds.put(R.id.ivImg, 4);
    }

    // views
    @NonNull
    public final CardView cImageContainer;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final Button mboundView1;
    @NonNull
    public final TextView tvConnectInfo;
    @NonNull
    public final TextView tvConnectTitle;
    // variables
    @Nullable
    private AllContentContract.EventListener mEvent;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemLocalVideoBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root card at 0, the button at 1, and the id-mapped views at 2 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cImageContainer = (CardView) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.cImageContainer.setTag(null);
        this.ivImg = (ImageView) bindings[4];
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.tvConnectInfo = (TextView) bindings[3];
        this.tvConnectTitle = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 1);
        // Guarantees a full rebind, so the first executeBindings pass attaches the button's
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is read by executeBindings, so the flags are set to it outright.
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
        // Id 3 is the only variable this layout accepts; any other id returns false.
        if (3 == variableId) {
            setEvent((AllContentContract.EventListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable AllContentContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3, then schedules a rebind; the button's listener sees
        // the new value without being re-attached.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public AllContentContract.EventListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a bit set by a concurrent setEvent for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AllContentContract.EventListener event = mEvent;

        // The listener is attached only on a full rebind; a new event value needs no work here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback62);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // event
        com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // Every tap passes the same two arguments; with no listener set the tap is ignored.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
            event.manageBanner(2, -1);
        }
    }

    @NonNull
    public static ItemLocalVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent through DataBindingUtil.
        ItemLocalVideoBannerBinding obj = (ItemLocalVideoBannerBinding) DataBindingUtil.inflate(inflater, R.layout.item_local_video_banner, root, attachToRoot, bindingComponent);
        return obj;
    }
    @NonNull
    public static ItemLocalVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalVideoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind for the tag check.
        View root = inflater.inflate(R.layout.item_local_video_banner, null, false);
        return bind(root, bindingComponent);
    }
    @NonNull
    public static ItemLocalVideoBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLocalVideoBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws a RuntimeException naming the tag it had.
        if (!"layout/item_local_video_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocalVideoBannerBinding(bindingComponent, view);
    }
}
