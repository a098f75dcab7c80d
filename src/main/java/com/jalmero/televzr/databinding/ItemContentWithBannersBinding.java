/*
 * ItemContentWithBannersBinding wraps a LinearLayout root that includes five child layouts, each
 * with its own binding: content row, like-app, device connection, local video banner and
 * clipboard. It holds no variables of its own. Its work is passing invalidate, pending checks and
 * execution down to the children. The constructor registers each child with setContainedBinding. A
 * child's change notice arrives in onFieldChange, which sets that child's dirty bit, and
 * executeBindings then runs every child's pending bindings.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalmero.televzr.R;

public class ItemContentWithBannersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in total. The includes hang under slot 0, the root, at indices 1 to 5. The
        // name, index and layout id arrays must stay aligned by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"item_all_content", "item_like_app", "item_device_connection", "item_local_video_banner", "item_copy_from_clipboard"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.item_all_content, R.layout.item_like_app,
                        R.layout.item_device_connection, R.layout.item_local_video_banner,
                        R.layout.item_copy_from_clipboard});
        // No views are looked up by id alone.
        sViewsWithIds = null;
    }

    // views
    @Nullable
    public final ItemCopyFromClipboardBinding vClipBoard;
    @Nullable
    public final ItemDeviceConnectionBinding vConnectDevice;
    @Nullable
    public final ItemAllContentBinding vContent;
    @Nullable
    public final ItemLocalVideoBannerBinding vLocalVideos;
    @Nullable
    public final ItemLikeAppBinding vRateUs;
    /**
     * Starts with every bit set, so a pending state is reported until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemContentWithBannersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local field ids, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        // For included slots, mapBindings returns the child binding objects, not views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vClipBoard = (ItemCopyFromClipboardBinding) bindings[5];
        // Registers the child as part of this binding so its change notices reach onFieldChange.
        setContainedBinding(this.vClipBoard);
        this.vConnectDevice = (ItemDeviceConnectionBinding) bindings[3];
        setContainedBinding(this.vConnectDevice);
        this.vContent = (ItemAllContentBinding) bindings[1];
        setContainedBinding(this.vContent);
        this.vLocalVideos = (ItemLocalVideoBannerBinding) bindings[4];
        setContainedBinding(this.vLocalVideos);
        this.vRateUs = (ItemLikeAppBinding) bindings[2];
        setContainedBinding(this.vRateUs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidate bit. Each child is also invalidated so that it redraws
            // its own views on the next pass.
            mDirtyFlags = 0x20L;
        }
        vContent.invalidateAll();
        vRateUs.invalidateAll();
        vConnectDevice.invalidateAll();
        vLocalVideos.invalidateAll();
        vClipBoard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child that still has pending bindings.
        if (vContent.hasPendingBindings()) {
            return true;
        }
        if (vRateUs.hasPendingBindings()) {
            return true;
        }
        if (vConnectDevice.hasPendingBindings()) {
            return true;
        }
        if (vLocalVideos.hasPendingBindings()) {
            return true;
        }
        if (vClipBoard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the binding slots: 0 is local videos, 1
        // rate us, 2 connect device, 3 clipboard and 4 content.
        switch (localFieldId) {
            case 0:
                return onChangeVLocalVideos((ItemLocalVideoBannerBinding) object, fieldId);
            case 1:
                return onChangeVRateUs((ItemLikeAppBinding) object, fieldId);
            case 2:
                return onChangeVConnectDevice((ItemDeviceConnectionBinding) object, fieldId);
            case 3:
                return onChangeVClipBoard((ItemCopyFromClipboardBinding) object, fieldId);
            case 4:
                return onChangeVContent((ItemAllContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVLocalVideos(ItemLocalVideoBannerBinding VLocalVideos, int fieldId) {
        // Only fieldId 0 sets the bit and reports the change as handled. Any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVRateUs(ItemLikeAppBinding VRateUs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVConnectDevice(ItemDeviceConnectionBinding VConnectDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVClipBoard(ItemCopyFromClipboardBinding VClipBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVContent(ItemAllContentBinding VContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared, but no branch tests them. Every child is executed whatever bits
        // were set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in a fixed order, starting with the
        // content row.
        executeBindingsOn(vContent);
        executeBindingsOn(vRateUs);
        executeBindingsOn(vConnectDevice);
        executeBindingsOn(vLocalVideos);
        executeBindingsOn(vClipBoard);
    }
    @NonNull
    public static ItemContentWithBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContentWithBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemContentWithBannersBinding>inflate(inflater, R.layout.item_content_with_banners, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContentWithBannersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContentWithBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_content_with_banners, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContentWithBannersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContentWithBannersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/item_content_with_banners_0", or a RuntimeException
        // is thrown.
        if (!"layout/item_content_with_banners_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContentWithBannersBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vLocalVideos
        flag 1 (0x2L): vRateUs
        flag 2 (0x4L): vConnectDevice
        flag 3 (0x8L): vClipBoard
        flag 4 (0x10L): vContent
        flag 5 (0x20L): null
    flag mapping end*/
}
