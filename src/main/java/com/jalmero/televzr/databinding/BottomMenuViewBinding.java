/*
 * Binds the bottom_menu_view layout. It maps twenty slots into view fields, holds a ContentRouter
 * and the selected ContentItem, and routes clicks on ten views to router methods. setEvent and
 * setItem store the value, raise a dirty bit and request a pass. executeBindings redraws the
 * status row's icon and label when the item bit or the full-rebind bit is set, and attaches the
 * ten listeners only on a full rebind. Each click enters _internalCallbackOnClick with its source
 * id and reads the router and item at that moment.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.ContentRouter;
import com.jalmero.televzr.utils.BindingImage;
import com.jalmero.televzr.utils.BindingText;

/**
 * Binds bottom_menu_view, the three sliding menus over the content screen: the general menu of an
 * item (three dots), the menu of a downloading item (cross) and the clipboard link menu. Every row
 * calls the router set as event with the item shown.
 */
public class BottomMenuViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 12 come from the root and binding_N tags; these are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 19 are exposed as fields but get no data or listener in this binding. The
        // views in lower slots carry binding tags because they do.
        sViewsWithIds.put(R.id.rBottomViewGeneral, 13);
        sViewsWithIds.put(R.id.lBottomView, 14);
        sViewsWithIds.put(R.id.rBottomViewItem, 15);
        sViewsWithIds.put(R.id.lBottomViewItem, 16);
        sViewsWithIds.put(R.id.rBottomNavigationViewClipboard, 17);
        sViewsWithIds.put(R.id.lBottomViewClipBoardItem, 18);
        sViewsWithIds.put(R.id.tvVideoName, 19);
    }

    // views
    @NonNull
    public final Button bDownloadFromClipboardLink;
    @NonNull
    public final LinearLayout lBottomView;
    @NonNull
    public final LinearLayout lBottomViewClipBoardItem;
    @NonNull
    public final LinearLayout lBottomViewItem;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final RelativeLayout rBottomNavigationViewClipboard;
    @NonNull
    public final RelativeLayout rBottomViewGeneral;
    @NonNull
    public final RelativeLayout rBottomViewItem;
    @NonNull
    public final TextView tvVideoName;
    @NonNull
    public final View vView;
    @NonNull
    public final View vViewClipBoardDownloading;
    @NonNull
    public final View vViewDownloading;
    // variables
    @Nullable
    private ContentRouter mEvent;
    @Nullable
    private ContentItem mItem;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback73;
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback76;
    @Nullable
    private final View.OnClickListener mCallback77;
    @Nullable
    private final View.OnClickListener mCallback78;
    @Nullable
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback80;
    @Nullable
    private final View.OnClickListener mCallback81;
    @Nullable
    private final View.OnClickListener mCallback82;
    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * No observed local fields: the menu reacts only to its two setters, never to changes inside
     * the item.
     */
    public BottomMenuViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers follow the binding tags. For example, slot 4 is the status icon and slot 5
        // its label.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bDownloadFromClipboardLink = (Button) bindings[11];
        // Each view reached through a binding tag has that tag cleared after mapping, while views
        // found by id keep theirs.
        this.bDownloadFromClipboardLink.setTag(null);
        this.lBottomView = (LinearLayout) bindings[14];
        this.lBottomViewClipBoardItem = (LinearLayout) bindings[18];
        this.lBottomViewItem = (LinearLayout) bindings[16];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rBottomNavigationViewClipboard = (RelativeLayout) bindings[17];
        this.rBottomViewGeneral = (RelativeLayout) bindings[13];
        this.rBottomViewItem = (RelativeLayout) bindings[15];
        this.tvVideoName = (TextView) bindings[19];
        this.vView = (View) bindings[1];
        this.vView.setTag(null);
        this.vViewClipBoardDownloading = (View) bindings[10];
        this.vViewClipBoardDownloading.setTag(null);
        this.vViewDownloading = (View) bindings[7];
        this.vViewDownloading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new OnClickListener(this, 1);
        mCallback74 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 3);
        mCallback76 = new OnClickListener(this, 4);
        mCallback77 = new OnClickListener(this, 5);
        mCallback78 = new OnClickListener(this, 6);
        mCallback79 = new OnClickListener(this, 7);
        mCallback80 = new OnClickListener(this, 8);
        mCallback81 = new OnClickListener(this, 9);
        mCallback82 = new OnClickListener(this, 10);
        // Flags a full rebind, so the first pass draws the status row with the default values and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4 alone; executeBindings treats 0x4 as covering the item
            // as well, so earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags; ActivityContentBinding calls this to decide whether
     * it is pending itself.
     */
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
        // Id 3 is the router and 4 the item. ActivityContentBinding also uses 3 for the router it
        // passes down.
        if (3 == variableId) {
            setEvent((ContentRouter) variable);
        } else if (4 == variableId) {
            setItem((ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable ContentRouter Event) {
        // Clicks read mEvent when they happen, so a new router needs no rebind of the views.
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x1 matches neither mask in executeBindings, so a pass started only for it
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ContentRouter getEvent() {
        return mEvent;
    }

    public void setItem(@Nullable ContentItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the new item's status and origin again and redraw
            // the status row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules a pass rather than running one, so calling setItem and setEvent
        // in a row leads to one shared pass.
        super.requestRebind();
    }

    @Nullable
    public ContentItem getItem() {
        return mItem;
    }

    /**
     * Nothing inside the item or router triggers a pass; a changed item must be set again through
     * setItem to be redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setter running during the pass sets
            // bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        ContentItem item = mItem;
        // With a null item both values stay 0, and the status row is drawn for status 0 and origin
        // 0.
        int itemContentStatus = 0;
        int itemItemCameFrom = 0;

        // 0x6 means the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.contentStatus
                itemContentStatus = item.getContentStatus();
                // read item.itemCameFrom
                itemItemCameFrom = item.getItemCameFrom();
            }
            // The label and icon of the resolve row follow the item's status: make offline copy,
            // pause, continue, remove offline copy or open in gallery.
            BindingImage.bindImageDrawable(this.mboundView4, itemContentStatus, itemItemCameFrom);
            // Icon and label get the same pair of values, so within one pass they describe the
            // same state.
            BindingText.bindText(this.mboundView5, itemContentStatus, itemItemCameFrom);
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Source ids follow the order here, not the slot numbers: slot 6 gets id 4, slot 8 id
            // 6, and the clipboard button in slot 11 id 9.
            this.vView.setOnClickListener(mCallback73);
            this.mboundView2.setOnClickListener(mCallback74);
            this.mboundView3.setOnClickListener(mCallback75);
            this.mboundView6.setOnClickListener(mCallback76);
            this.vViewDownloading.setOnClickListener(mCallback77);
            this.mboundView8.setOnClickListener(mCallback78);
            this.mboundView9.setOnClickListener(mCallback79);
            this.vViewClipBoardDownloading.setOnClickListener(mCallback80);
            this.bDownloadFromClipboardLink.setOnClickListener(mCallback81);
            // A repeated full rebind attaches the same listener objects again rather than new
            // ones.
            this.mboundView12.setOnClickListener(mCallback82);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids: 1, 4, 5, 8 and 10 close the menus (dim backgrounds and cancel rows); 2 opens the
        // video; 3 resolves the item by its status; 6 pauses and 7 cancels a download; 9 downloads
        // the clipboard link. A click with no router set does nothing.
        switch (sourceId) {
            // Ids 1, 4, 5, 8 and 10 make the same call, so closing works from any of those views
            // even when no item is set.
            case 1: {
                // event.navigationHideBottomView()
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                // The router is read once into a local, so the null test and the call use the same
                // object even if setEvent runs in between.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationHideBottomView();
                }
                break;
            }
            case 2: {
                // event.navigationOpenVideo(item)
                ContentItem item = mItem;
                // The item is passed as it is and may be null; only the router is checked.
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationOpenVideo(item);
                }
                break;
            }
            case 3: {
                // event.navigationResolveDownloadItem(item)
                ContentItem item = mItem;
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    // The router picks the action from the item, whose status also chose the row's
                    // label in the last pass.
                    event.navigationResolveDownloadItem(item);
                }
                break;
            }
            case 4: {
                // event.navigationHideBottomView()
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationHideBottomView();
                }
                break;
            }
            case 5: {
                // event.navigationHideBottomView()
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationHideBottomView();
                }
                break;
            }
            case 6: {
                // event.navigationOnPauseBottomViewClick(item)
                ContentItem item = mItem;
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    // Pause and cancel act on the item stored at click time, not on the item
                    // present when the listener was attached.
                    event.navigationOnPauseBottomViewClick(item);
                }
                break;
            }
            case 7: {
                // event.navigationCancelDownload(item)
                ContentItem item = mItem;
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationCancelDownload(item);
                }
                break;
            }
            case 8: {
                // event.navigationHideBottomView()
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationHideBottomView();
                }
                break;
            }
            case 9: {
                // event.clickDownloadFromClipboard(item)
                ContentItem item = mItem;
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    // Passes whatever setItem stored last, with the same null rules as the other
                    // rows.
                    event.clickDownloadFromClipboard(item);
                }
                break;
            }
            case 10: {
                // event.navigationHideBottomView()
                ContentRouter event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.navigationHideBottomView();
                }
                break;
            }
        }
    }

    @NonNull
    public static BottomMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates bottom_menu_view through DataBindingUtil with the given component; the
        // overloads without one use the default component.
        return DataBindingUtil.<BottomMenuViewBinding>inflate(inflater, R.layout.bottom_menu_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomMenuViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.bottom_menu_view, null, false), bindingComponent);
    }
    @NonNull
    public static BottomMenuViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomMenuViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A second bind on the same root throws here, because the constructor cleared the tag this
        // check reads.
        if (!"layout/bottom_menu_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomMenuViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
