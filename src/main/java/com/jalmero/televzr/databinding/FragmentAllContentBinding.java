/*
 * Binds the all-content fragment layout to two variables, an event listener and a content item,
 * and shows the item's thumbnail, duration and title inside the hidden-downloading panel. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. A click on the
 * panel goes through mCallback3 to _internalCallbackOnClick, which reads the current event and
 * item at the moment of the click. Every static inflate and bind path ends in the constructor,
 * after bind has checked the root tag.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.utils.BindingImage;

/**
 * Binds fragment_all_content: the content list and the floating panel that shows the item being
 * downloaded. Clicking the panel asks the event listener to scroll to that item.
 */
public class FragmentAllContentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 come from the root and binding_N tags; these are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to the slot where mapBindings stores that view, so the number
        // must match the index the constructor reads; for example, swiper is read from
        // bindings[4].
        sViewsWithIds.put(R.id.swiper, 4);
        sViewsWithIds.put(R.id.rAllContent, 5);
        sViewsWithIds.put(R.id.downloadHiddenProgressBar, 6);
    }

    // views
    @NonNull
    public final ProgressBar downloadHiddenProgressBar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView rAllContent;
    @NonNull
    public final RelativeLayout rHiddenDownloading;
    @NonNull
    public final SwipeRefreshLayout swiper;
    // variables
    @Nullable
    private AllContentContract.EventListener mEvent;
    @Nullable
    private ContentItem mItem;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1;

    public FragmentAllContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 7 slots, indices 0 to 6, one for each view this binding keeps. Slots 0 to
        // 3 are found through tags and slots 4 to 6 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.downloadHiddenProgressBar = (ProgressBar) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Views taken from tagged slots have their tags reset to null once captured. Views found
        // by id (swiper, rAllContent and the progress bar) keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rAllContent = (RecyclerView) bindings[5];
        this.rHiddenDownloading = (RelativeLayout) bindings[1];
        this.rHiddenDownloading.setTag(null);
        this.swiper = (SwipeRefreshLayout) bindings[4];
        // Records this binding on the root view, so library lookups that start from the view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs a first pass, so the panel gets its click listener and the item fields even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bit, because 0x4 alone makes every branch of
            // executeBindings run: 0x4 & 0x6 and 0x4 & 0x4 are both non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 starting value that the field holds
            // until invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 4 select event and item. Any other id returns false, which tells the caller
        // that this layout has no such variable. A value of the wrong type fails at the cast with
        // a ClassCastException.
        if (3 == variableId) {
            setEvent((AllContentContract.EventListener) variable);
        } else if (4 == variableId) {
            setItem((ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable AllContentContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x1 is recorded, but no branch in executeBindings depends on it alone, because
            // the event is read when a click happens rather than pushed into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public AllContentContract.EventListener getEvent() {
        return mEvent;
    }

    public void setItem(@Nullable ContentItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ContentItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one synchronized block means a setter that runs
            // during this pass sets fresh bits and schedules another pass, and its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentItem item = mItem;
        // These defaults stay in place when the item or its info is null, so null text, a null
        // thumbnail and a duration of 0 are still passed to the views.
        ContentInformation itemInfo = null;
        java.lang.String itemInfoTitle = null;
        java.lang.String itemInfoThumbBig = null;
        double itemInfoDuration = 0;

        // 0x6 means the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.info
                itemInfo = item.getInfo();
            }
            if (itemInfo != null) {
                // read item.info.title
                itemInfoTitle = itemInfo.getTitle();
                // read item.info.thumbBig
                itemInfoThumbBig = itemInfo.getThumbBig();
                // read item.info.duration
                itemInfoDuration = itemInfo.getDuration();
            }
            // Worked example: setItem alone leaves 0x2, and 0x2 & 0x6 = 2, so this block runs.
            // setEvent alone leaves 0x1, and 0x1 & 0x6 = 0, so the block is skipped.
            BindingImage.bindImage(this.mboundView2, itemInfoThumbBig, itemInfoDuration);
            TextViewBindingAdapter.setText(this.mboundView3, itemInfoTitle);
        }
        // Listeners are attached only on a full rebind; they read the variables at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rHiddenDownloading.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no event set does nothing.
        switch (sourceId) {
            case 1: {
                // event.scrollToVideo(item)
                ContentItem item = mItem;
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                // The item is not checked and may be passed as null; only a missing event stops
                // the call.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.scrollToVideo(item);
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fill in the default one from DataBindingUtil; every
        // path ends in the full inflate or in bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAllContentBinding>inflate(inflater, R.layout.fragment_all_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAllContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then passes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_all_content, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAllContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAllContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout's root carries this tag. Any other view, including an untagged one,
        // throws a RuntimeException that names the tag it found.
        if (!"layout/fragment_all_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAllContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
