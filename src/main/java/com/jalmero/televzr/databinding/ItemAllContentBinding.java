/*
 * ItemAllContentBinding binds one content row layout to a ContentItem and an EventListener. The
 * constructor copies views from the inflated tree into fields, creates seven click callbacks with
 * ids 1 to 7, and marks the whole binding dirty. setItem and setEvent set bits in mDirtyFlags and
 * request a rebind. executeBindings takes those bits under the lock, pushes the item's title,
 * thumbnail, duration and status colours into the views, and attaches the click listeners only on
 * a full invalidate. A click comes back through _internalCallbackOnClick, which reads mItem and
 * mEvent at click time and calls the matching listener method.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.utils.BindingImage;
import com.jalmero.televzr.utils.BindingText;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ItemAllContentBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 10 to 20 of the bindings array for views found only by id. Slots 0 to
     * 9 are the views that take part in bindings, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rContent, 10);
        sViewsWithIds.put(R.id.cImageContainer, 11);
        sViewsWithIds.put(R.id.pbWatched, 12);
        sViewsWithIds.put(R.id.ibDownload, 13);
        sViewsWithIds.put(R.id.ibDownloaded, 14);
        sViewsWithIds.put(R.id.tvDownloadedSize, 15);
        sViewsWithIds.put(R.id.llStatus, 16);
        sViewsWithIds.put(R.id.tvDownloadInProgress, 17);
        sViewsWithIds.put(R.id.llDownloading, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.ivCheckDone, 20);
    }

    // views
    @NonNull
    public final CardView cImageContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageButton ibContentOption;
    @NonNull
    public final ImageButton ibCrossButton;
    @NonNull
    public final ImageButton ibDownload;
    @NonNull
    public final ImageButton ibDownloadButton;
    @NonNull
    public final LinearLayout ibDownloaded;
    @NonNull
    public final AppCompatImageView ivCheckDone;
    @NonNull
    public final ImageView ivContentIcon;
    @NonNull
    public final LinearLayout llDownload;
    @NonNull
    public final RelativeLayout llDownloading;
    @NonNull
    public final LinearLayout llStatus;
    /**
     * Each callback sends its click to _internalCallbackOnClick with its own id, and that id
     * chooses the action, not the number in the field name. For example, mCallback26 carries id 1,
     * which is openVideo.
     */
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback32;
    // variables
    @Nullable
    private ContentItem mItem;
    /**
     * The listener may be null, in which case every click is ignored.
     */
    @Nullable
    private AllContentContract.EventListener mEvent;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs. The
     * bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar pbWatched;
    @NonNull
    public final RingProgressBar progressBar;
    @NonNull
    public final RelativeLayout rContent;
    @NonNull
    public final TextView tvDownloadInProgress;
    @NonNull
    public final TextView tvDownloadedSize;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vBackTwo;
    @NonNull
    public final View vRedOffline;


    /**
     * Passing 0 to super means no observable fields are tracked, which is why onFieldChange always
     * returns false.
     */
    public ItemAllContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 21 slots, covering indices 0 to 20. The highest index used, 20, comes from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.cImageContainer = (CardView) bindings[11];
        this.description = (TextView) bindings[9];
        this.description.setTag(null);
        this.ibContentOption = (ImageButton) bindings[8];
        this.ibContentOption.setTag(null);
        this.ibCrossButton = (ImageButton) bindings[5];
        this.ibCrossButton.setTag(null);
        this.ibDownload = (ImageButton) bindings[13];
        this.ibDownloadButton = (ImageButton) bindings[6];
        this.ibDownloadButton.setTag(null);
        this.ibDownloaded = (LinearLayout) bindings[14];
        this.ivCheckDone = (AppCompatImageView) bindings[20];
        this.ivContentIcon = (ImageView) bindings[1];
        this.ivContentIcon.setTag(null);
        this.llDownload = (LinearLayout) bindings[3];
        this.llDownload.setTag(null);
        this.llDownloading = (RelativeLayout) bindings[18];
        this.llStatus = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbWatched = (ProgressBar) bindings[12];
        this.progressBar = (RingProgressBar) bindings[19];
        this.rContent = (RelativeLayout) bindings[10];
        this.tvDownloadInProgress = (TextView) bindings[17];
        this.tvDownloadedSize = (TextView) bindings[15];
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.vBackTwo = (View) bindings[7];
        this.vBackTwo.setTag(null);
        this.vRedOffline = (View) bindings[4];
        this.vRedOffline.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 7);
        mCallback31 = new OnClickListener(this, 6);
        mCallback26 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x4 rather than OR-ing it in, but that still covers the item views. 0x4 &
        // 0x5 = 0x4, which is non-zero, so the next pass refreshes the item views and also
        // attaches the listeners.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, whether item, event or full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 and 3 are the ids for item and event. Any other id returns false, telling the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException if the wrong type is passed for id 4.
            setItem((ContentItem) variable);
        } else if (3 == variableId) {
            setEvent((AllContentContract.EventListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ContentItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings pass re-read the item into the views.
            mDirtyFlags |= 0x1L;
        }
        // This uses the same id 4 that setVariable accepts for the item.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ContentItem getItem() {
        return mItem;
    }

    public void setEvent(@Nullable AllContentContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // No block in executeBindings tests bit 0x2 alone. The rebind therefore touches no
            // views, and the new listener takes effect because the callbacks read mEvent when a
            // click happens.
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
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setItem that arrives during binding
        // then sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemContentDeviceStatus = 0;
        ContentInformation itemInfo = null;
        double itemInfoDuration = 0;
        int itemContentStatus = 0;
        ContentItem item = mItem;
        java.lang.String itemInfoThumbBig = null;
        AllContentContract.EventListener mEvent = this.mEvent;
        java.lang.String itemInfoTitle = null;

        // 0x5 means the item bit or the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item the defaults remain: both statuses 0, info null, and duration 0.
            // These are still written to the views below, so a row with no item is cleared.
            if (item != null) {
                // read item.contentDeviceStatus
                itemContentDeviceStatus = item.getContentDeviceStatus();
                // read item.info
                itemInfo = item.getInfo();
                // read item.contentStatus
                itemContentStatus = item.getContentStatus();
            }


            // info can be null even when item is not, which leaves title and thumbnail null and
            // duration 0.
            if (itemInfo != null) {
                // read item.info.thumbBig
                itemInfoThumbBig = itemInfo.getThumbBig();
                // read item.info.title
                itemInfoTitle = itemInfo.getTitle();
                // read item.info.duration
                itemInfoDuration = itemInfo.getDuration();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.description, itemInfoTitle);
            // The text colour depends on both the device status and the content status together.
            BindingText.bindTextColor(this.description, itemContentDeviceStatus, itemContentStatus);
            // The thumbnail binding also receives the duration, not just the URL string.
            BindingImage.bindImage(this.ivContentIcon, itemInfoThumbBig, itemInfoDuration);
            BindingText.bindTextDuration(this.tvTime, itemInfoDuration);
        }
        // The listeners never change, so they are set only on a full invalidate (bit 0x4), not on
        // every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Mapping of views to ids: content option is 7 (onThreeDotsClick), cross is 4
            // (onCrossClick), download button is 5 and llDownload is 2 (both downloadItem),
            // content icon is 1 and vBackTwo is 6 (both openVideo), and vRedOffline is 3
            // (cancelDownload).
            this.ibContentOption.setOnClickListener(mCallback32);
            this.ibCrossButton.setOnClickListener(mCallback29);
            this.ibDownloadButton.setOnClickListener(mCallback30);
            this.ivContentIcon.setOnClickListener(mCallback26);
            this.llDownload.setOnClickListener(mCallback27);
            this.vBackTwo.setOnClickListener(mCallback31);
            this.vRedOffline.setOnClickListener(mCallback28);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // The item is read when the click happens and may be null; it is passed to the listener
        // unchanged. An id with no matching case does nothing.
        switch (sourceId) {
            case 1: {
                // item, event.openVideo(item, false)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                // A null listener turns the click into a no-op; no exception is thrown.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // The second argument is always false, for both the icon (id 1) and vBackTwo
                    // (id 6).
                    event.openVideo(item, false);
                }
                break;
            }
            case 2: {
                // item, event.downloadItem(item)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.downloadItem(item);
                }
                break;
            }
            case 3: {
                // item, event.cancelDownload(item)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // Only the vRedOffline view (id 3) cancels a download.
                    event.cancelDownload(item);
                }
                break;
            }
            case 4: {
                // item, event.onCrossClick(item)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onCrossClick(item);
                }
                break;
            }
            case 5: {
                // item, event.downloadItem(item)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // Id 5 calls the same method as id 2, so the download button and llDownload do
                    // the same thing.
                    event.downloadItem(item);
                }
                break;
            }
            case 6: {
                // item, event.openVideo(item, false)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.openVideo(item, false);
                }
                break;
            }
            case 7: {
                // item, event.onThreeDotsClick(item)
                ContentItem item = mItem;
                // event
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // The options button passes the current item to the three-dots handler.
                    event.onThreeDotsClick(item);
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches the row to root only when attachToRoot is true.
        return DataBindingUtil.<ItemAllContentBinding>inflate(inflater, R.layout.item_all_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the LayoutInflater ignores the root element's layout params.
        return bind(inflater.inflate(R.layout.item_all_content, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAllContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/item_all_content_0". Any other view, including one
        // with no tag, throws a RuntimeException.
        if (!"layout/item_all_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAllContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
