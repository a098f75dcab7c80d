/*
 * Binds fragment_video to an event listener and a content item, and writes the item's title,
 * author and description into three text views. The description goes through
 * BindingText.bindTextWithUrls. The video frame view is exposed as a public field for other code
 * to drive. Each setter sets a dirty bit and requests a rebind. executeBindings takes and clears
 * the bits under the lock, and refreshes the three texts when the item bit or the full-rebind bit
 * is set. The event is stored and reported to observers, but nothing in this class reads it.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentInformation;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.video.info.VideoInfoContract;
import com.jalmero.televzr.presentation.video.view.VideoFrameView;
import com.jalmero.televzr.utils.BindingText;

/**
 * Binds fragment_video: the player view and, under it, the title, author and description of the
 * item, with the links in the description made clickable.
 */
public class FragmentVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 come from the root and binding_N tags; these are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot 4 must match the index the constructor reads for videoFrameView; slots 1 to 3 are
        // the three text views found by tag.
        sViewsWithIds.put(R.id.videoFrameView, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final VideoFrameView videoFrameView;
    // variables
    @Nullable
    private VideoInfoContract.EventListener mEvent;
    @Nullable
    private ContentItem mItem;
    // dirty flags
    private long mDirtyFlags = -1;

    public FragmentVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots, indices 0 to 4: the root, the three text views and the video frame
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The video frame view was found by id, so unlike the tagged views its tag is not reset.
        this.videoFrameView = (VideoFrameView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bit, because 0x4 & 0x6 is non-zero, so one
            // full-rebind bit makes the text branch run.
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
        // Ids 3 and 4 select event and item. Any other id returns false, so the caller knows the
        // layout lacks it. A value of the wrong type fails at the cast.
        if (3 == variableId) {
            setEvent((VideoInfoContract.EventListener) variable);
        } else if (4 == variableId) {
            setItem((ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable VideoInfoContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x1 is recorded, but executeBindings has no branch that depends on it alone, so
            // a new event does not rewrite any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public VideoInfoContract.EventListener getEvent() {
        return mEvent;
    }

    public void setItem(@Nullable ContentItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new item triggers the text refresh on the
            // next pass.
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
        // No observable fields are watched, so a change inside the item does not show until
        // setItem or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together means a setter that runs during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ContentItem item = mItem;
        // These stay null when the item or its info is null, and those nulls are still passed to
        // the three views.
        ContentInformation itemInfo = null;
        java.lang.String itemInfoTitle = null;
        java.lang.String itemInfoAuthor = null;
        java.lang.String itemInfoDescription = null;

        // 0x6 means the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.info
                itemInfo = item.getInfo();
            }
            if (itemInfo != null) {
                // read item.info.title
                itemInfoTitle = itemInfo.getTitle();
                // read item.info.author
                itemInfoAuthor = itemInfo.getAuthor();
                // read item.info.description
                itemInfoDescription = itemInfo.getDescription();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemInfoTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemInfoAuthor);
            // Unlike title and author, the description goes through BindingText, which receives
            // the text even when it is null.
            BindingText.bindTextWithUrls(this.mboundView3, itemInfoDescription);
        }
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentVideoBinding>inflate(inflater, R.layout.fragment_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so this path gets the same tag check.
        return bind(inflater.inflate(R.layout.fragment_video, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact root tag, null included, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/fragment_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
