/*
 * Binds the bottom menu layout: it finds the root layout, the cancel-download text and the close
 * icon, and routes clicks on the cancel text to the presenter held as the event variable.
 * Construction maps the views, then invalidateAll sets the full-rebind flag and asks for a rebind.
 * executeBindings later takes and clears the flags and, on a full rebind, attaches the shared
 * click callback. setEvent only records the presenter and marks its flag, because the callback
 * reads whatever presenter is current at click time. The static inflate and bind methods are the
 * entry points; bind checks the root tag before calling the constructor.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.media.MediaContract;

public class ViewMediaBottomMenuBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppCompatImageView ivClose;
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private MediaContract.Presenter mEvent;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvCancelDownload;

    static {
        // ivClose has an id but no binding expression, so it is found by id and placed in slot 2.
        // tvCancelDownload is not listed here and fills slot 1 from the layout's own binding tag,
        // which is why its tag is cleared below.
        sViewsWithIds.put(R.id.ivClose, 2);
    }

    public ViewMediaBottomMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the cancel text, 2 the close icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivClose = (AppCompatImageView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each bound view has its binding tag cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.tvCancelDownload = (TextView) bindings[1];
        this.tvCancelDownload.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // One listener with source id 1 serves the cancel text, and its clicks come back through
        // _internalCallbackOnClick.
        this.mCallback = new OnClickListener(this, 1);
        // Raises the full-rebind flag so the first executeBindings attaches the listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Value 2 is flag 1 (0x2L), the full-rebind bit. It replaces any pending bits
                // instead of adding to them, because executeBindings acts only on this bit.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "event" variable
        if (3 == variableId) {
            setEvent((MediaContract.Presenter) variable);
        }
        else {
            // Any other id is left unhandled and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable MediaContract.Presenter Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Marks flag 0 only. On its own this never reattaches the listener, and it has no need
            // to, since the listener reads mEvent when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that variable id 3 changed, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MediaContract.Presenter getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits that another thread sets during
            // this pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaContract.Presenter event = mEvent;
        // Example: after construction plus setEvent the flags are 2|1 = 3, and 3 & 2 is nonzero,
        // so the listener is attached. A later setEvent alone gives 1, and 1 & 2 = 0, so the
        // listener is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCancelDownload.setOnClickListener(mCallback);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MediaContract.Presenter event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;


        // mEvent is read once into a local, so the check and the call use the same presenter. With
        // no presenter the click does nothing. sourceId is not checked because only one callback
        // exists.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {




            event.onCancelDownloadClick();
        }
    }
    @NonNull
    public static ViewMediaBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMediaBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil performs the inflation and applies attachToRoot.
        return (ViewMediaBottomMenuBinding)DataBindingUtil.<ViewMediaBottomMenuBinding>inflate(inflater, com.jalmero.televzr.R.layout.view_media_bottom_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewMediaBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMediaBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for its tag check.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_media_bottom_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ViewMediaBottomMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewMediaBottomMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws with that
        // tag in the message.
        if (!"layout/view_media_bottom_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMediaBottomMenuBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
