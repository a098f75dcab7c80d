/*
 * Connects the devices screen's layout to its views: the root linear layout, a device list and an
 * included device connection binding. The constructor maps three view slots and requests a full
 * bind. Changes reported by the included binding mark this one as dirty. executeBindings clears
 * the flags and passes the work on to the included binding, since this layout binds no variables
 * of its own.
 */
package com.jalmero.televzr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentDevicesBinding extends ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Describes three slots: slot 0 is the root, which contains the device connection layout
        // whose binding goes into slot 1, and slot 2 is the device list.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_device_connection"}, new int[]{1}, new int[]{com.jalmero.televzr.R.layout.view_device_connection});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmero.televzr.R.id.rDevices, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rDevices;
    @Nullable
    public final ViewDeviceConnectionBinding vDevices;
    /**
     * Bit 0x1 means the included binding changed and 0x2 means rebind everything. It starts with
     * every bit set and is guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentDevicesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rDevices = (android.support.v7.widget.RecyclerView) bindings[2];
        this.vDevices = (ViewDeviceConnectionBinding) bindings[1];
        // Registers the device connection binding as a child of this binding so the two are tied
        // together.
        setContainedBinding(this.vDevices);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation also invalidates the included binding, so both rebind on the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        vDevices.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding keeps this binding pending as well.
        if (vDevices.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // This layout declares no variables; the method reports any id as set and stores
            // nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVDevices((ViewDeviceConnectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVDevices(ViewDeviceConnectionBinding VDevices, int fieldId) {
        // Field id 0 is a general change to the included binding. It sets 0x1 and returns true so
        // a rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set new bits.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding's pending changes are the only bindings applied here.
        executeBindingsOn(vDevices);
    }
    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentDevicesBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_devices, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDevicesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_devices, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDevicesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDevicesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root view without the expected layout tag causes a RuntimeException instead of being
        // bound.
        if (!"layout/fragment_devices_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDevicesBinding(bindingComponent, view);
    }
}
