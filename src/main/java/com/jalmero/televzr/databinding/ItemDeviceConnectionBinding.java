/*
 * Keeps the connect-a-device banner in step with a BannerModel and an event listener. Each setter
 * stores its value, marks its own dirty bit and schedules a pass. executeBindings copies the
 * model's title and info into the two text views when the item bit or the full-rebind bit is set.
 * It attaches the button listener only on a full rebind. A click reads both variables at that
 * moment and passes the model's whichBanner to manageBanner. The static helpers inflate a view or
 * accept one, and reach the constructor once the layout tag matches.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.jalmero.televzr.domain.common.BannerModel;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

/**
 * Binds the connect-a-device banner to its BannerModel: the title and text come from the model,
 * and the button hands the banner kind on to the event listener.
 */
public class ItemDeviceConnectionBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 come from the root and binding_N tags; these are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot 4 must match the ImageView cast in the constructor and stay below the count of 5
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ivImg, 4);
    }

    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final CardView mboundView0;
    /**
     * The banner button, the only view that gets a click listener.
     */
    @NonNull
    private final Button mboundView3;
    @NonNull
    public final TextView tvConnectInfo;
    @NonNull
    public final TextView tvConnectTitle;
    // variables
    @Nullable
    private BannerModel mItem;
    @Nullable
    private AllContentContract.EventListener mEvent;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback64;
    // dirty flags
    private long mDirtyFlags = -1;

    public ItemDeviceConnectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 card, 1 title, 2 info, 3 button, 4 image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // ivImg was found by id, so unlike the tagged views below its tag is left as it is.
        this.ivImg = (ImageView) bindings[4];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tvConnectInfo = (TextView) bindings[2];
        this.tvConnectInfo.setTag(null);
        this.tvConnectTitle = (TextView) bindings[1];
        this.tvConnectTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new OnClickListener(this, 1);
        // Marks a full rebind and schedules the first pass, which both fills the texts and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set; executeBindings reads it both through the 0x5 mask for the texts
            // and on its own for the listener.
            mDirtyFlags = 0x4L;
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
        // Id 4 goes to setItem and id 3 to setEvent; a value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (4 == variableId) {
            setItem((BannerModel) variable);
        } else if (3 == variableId) {
            setEvent((AllContentContract.EventListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BannerModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is the one that makes the next pass refresh both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public BannerModel getItem() {
        return mItem;
    }

    public void setEvent(@Nullable AllContentContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x2 is tested nowhere in executeBindings, so the new event triggers no view
            // change; the click path reads mEvent directly.
            mDirtyFlags |= 0x2L;
        }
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
            // Reading and clearing under the lock keeps bits set during a running pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the title and the info come from the same model instance.
        BannerModel item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemInfo = null;

        // 0x5 means the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves both strings null, and both views are then given null text rather
            // than left unchanged.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.info
                itemInfo = item.getInfo();
            }
            // Example: after setItem alone the flags are 0x1, so 0x1 & 0x5 is non-zero and both
            // texts update, while 0x1 & 0x4 is 0, so the listener is not touched.
            TextViewBindingAdapter.setText(this.tvConnectTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvConnectInfo, itemInfo);
        }
        // Listeners are attached only on a full rebind; they read the variables at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set once; it needs no refresh when the variables change, since it
            // reads them on each click.
            this.mboundView3.setOnClickListener(mCallback64);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no event set does nothing.
        switch (sourceId) {
            // Source id 1 is the id given to mCallback64 in the constructor.
            case 1: {
                // event.manageBanner(1, itemWhichBanner)
                BannerModel item = mItem;
                AllContentContract.EventListener event = mEvent;
                // item.whichBanner, 0 without an item
                int itemWhichBanner = 0;
                if (item != null) {
                    // With no item the kind stays 0, and the call still runs if an event is set.
                    itemWhichBanner = item.getWhichBanner();
                }
                // event != null
                boolean eventJavaLangObjectNull = false;
                // Both variables were copied to locals above, so this check and the call below see
                // one listener.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.manageBanner(1, itemWhichBanner);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root when attachToRoot is true.
        return DataBindingUtil.<ItemDeviceConnectionBinding>inflate(inflater, R.layout.item_device_connection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_device_connection, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDeviceConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDeviceConnectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with the wrong tag or no tag makes this throw before the constructor maps
        // anything.
        if (!"layout/item_device_connection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeviceConnectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
