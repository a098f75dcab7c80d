/*
 * Fills one row of the devices list from three variables: a status flag, a Device and a
 * DevicesContract listener. Each setter stores its value, sets its own dirty bit and schedules a
 * pass. executeBindings recolours the name when the status bit or the full-rebind bit is set, and
 * rewrites the name when the device bit or the full-rebind bit is set. The event is stored and
 * returned by getEvent, but nothing here reads it. The static helpers reach the constructor only
 * after the root's layout tag is checked.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.device.Device;
import com.jalmero.televzr.presentation.content.devices.DevicesContract;

/**
 * Binds one row of the devices list: the device name, greyed while the status is set. The holder
 * sets the icon, the switch and the sync time itself.
 */
public class ItemDevicesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 1 come from the root and binding_N tags; these are found by id.
        sViewsWithIds = new SparseIntArray();
        // The three untagged views land in slots 2 to 4, after the name at slot 1; each number
        // must match its cast in the constructor.
        sViewsWithIds.put(R.id.ivDeviceIcon, 2);
        sViewsWithIds.put(R.id.sSync, 3);
        sViewsWithIds.put(R.id.tvSync, 4);
    }

    // views
    @NonNull
    public final ImageView ivDeviceIcon;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final Switch sSync;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvSync;
    // variables
    private boolean mStatus;
    @Nullable
    private DevicesContract.EventListener mEvent;
    @Nullable
    private Device mDevice;
    // dirty flags
    private long mDirtyFlags = -1;

    public ItemDevicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 row, 1 name, 2 icon, 3 switch, 4 sync text.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivDeviceIcon = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // sSync, tvSync and ivDeviceIcon keep their tags; only views found through binding tags
        // are cleared.
        this.sSync = (Switch) bindings[3];
        this.tvDeviceName = (TextView) bindings[1];
        this.tvDeviceName.setTag(null);
        this.tvSync = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks in executeBindings, so one full pass sets both the colour and
            // the text of the name.
            mDirtyFlags = 0x8L;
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
        // Ids 9, 3 and 2 go to status, event and device; for id 9 a null value throws
        // NullPointerException when the Boolean is unboxed.
        if (9 == variableId) {
            setStatus((Boolean) variable);
        } else if (3 == variableId) {
            setEvent((DevicesContract.EventListener) variable);
        } else if (2 == variableId) {
            setDevice((Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(boolean Status) {
        this.mStatus = Status;
        synchronized (this) {
            // Bit 0x1 only affects the colour branch in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public boolean isStatus() {
        return mStatus;
    }

    public void setEvent(@Nullable DevicesContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // 0x2 is in neither mask in executeBindings, so a new event schedules a pass that
            // changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public DevicesContract.EventListener getEvent() {
        return mEvent;
    }

    public void setDevice(@Nullable Device Device) {
        this.mDevice = Device;
        synchronized (this) {
            // Bit 0x4 only affects the name text branch, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Device getDevice() {
        return mDevice;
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
        // Copied to locals before the bits are tested, so each branch works on one value.
        boolean status = mStatus;
        Device device = mDevice;
        java.lang.String deviceName = null;
        int statusColor = 0;

        // 0x9 means the status changed or a full rebind was requested.
        if ((dirtyFlags & 0x9L) != 0) {
            // status ? @color/colorGray : @color/colorDarkBlack, as the icon is grey or black
            statusColor = status ? getColorFromResource(this.tvDeviceName, R.color.colorGray)
                    : getColorFromResource(this.tvDeviceName, R.color.colorDarkBlack);
            // Example: setStatus(true) leaves the flags at 0x1; 0x1 & 0x9 is non-zero, so the name
            // turns colorGray, and 0x1 & 0xc is 0, so the text is left alone.
            this.tvDeviceName.setTextColor(statusColor);
        }
        // 0xc means the device changed or a full rebind was requested.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null device sets the name to null text.
            if (device != null) {
                // read device.name
                deviceName = device.getName();
            }
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceName);
        }
    }

    @NonNull
    public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root when attachToRoot is true.
        return DataBindingUtil.<ItemDevicesBinding>inflate(inflater, R.layout.item_devices, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_devices, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDevicesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with the wrong tag or no tag makes this throw before the constructor runs.
        if (!"layout/item_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDevicesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): event
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
