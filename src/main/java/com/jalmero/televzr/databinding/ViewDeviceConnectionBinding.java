/*
 * Connects the device-connection layout to a DevicesContract.EventListener so that its single
 * button asks the listener to connect devices. The constructor takes the root and the button from
 * the inflated tree, creates one click callback and schedules a rebind. That rebind's
 * executeBindings attaches the callback, and each click then calls connectDevicesClick on whatever
 * listener is set at that moment.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

public class ViewDeviceConnectionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id alone: the two slots hold only the root and the
     * button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.widget.RelativeLayout llSendEmail;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.content.devices.DevicesContract.EventListener mEvent;
    /**
     * Starts at -1 so that a rebind is reported as pending at once. invalidateAll narrows this to
     * 0x2, and setEvent adds 0x1.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public ViewDeviceConnectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the RelativeLayout root at 0 and the button at 1. Both tags are cleared after
        // the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button2 = (android.widget.Button) bindings[1];
        this.button2.setTag(null);
        this.llSendEmail = (android.widget.RelativeLayout) bindings[0];
        this.llSendEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that makes executeBindings attach mCallback84.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 3 is the only variable; any other id returns false.
            if (3 == variableId) {
                setEvent((com.jalmero.televzr.presentation.content.devices.DevicesContract.EventListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEvent(@Nullable com.jalmero.televzr.presentation.content.devices.DevicesContract.EventListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind this requests only clears the 0x1 bit, because the click callback reads
        // mEvent itself.
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.devices.DevicesContract.EventListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so that a concurrent setEvent schedules a new pass.
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.content.devices.DevicesContract.EventListener event = mEvent;
        // Attaches the button listener only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button2.setOnClickListener(mCallback84);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalmero.televzr.presentation.content.devices.DevicesContract.EventListener event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;



        // There is only one callback, so sourceId is not checked and any click runs
        // connectDevicesClick. Nothing happens while no listener is set.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {


            event.connectDevicesClick();
        }
    }
    public static ViewDeviceConnectionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewDeviceConnectionBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewDeviceConnectionBinding)DataBindingUtil.<ViewDeviceConnectionBinding>inflate(inflater, com.jalmero.televzr.R.layout.view_device_connection, root, attachToRoot, bindingComponent);
    }
    public static ViewDeviceConnectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewDeviceConnectionBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the tag is checked.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_device_connection, null, false), bindingComponent);
    }
    public static ViewDeviceConnectionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewDeviceConnectionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of view_device_connection must carry this tag. Any other view throws instead of
        // being bound.
        if (!"layout/view_device_connection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDeviceConnectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/

}
