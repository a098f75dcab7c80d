/*
 * Wraps the view_onboard_step5 layout in a data-binding object with no variables, whose only
 * mapped view is the root LinearLayout. The static inflate overloads either hand the layout id to
 * DataBindingUtil or inflate the layout themselves and then go through bind, which checks the
 * root's layout tag before constructing. The constructor maps the root, registers the binding on
 * it and calls invalidateAll. From then on mDirtyFlags, guarded by the instance lock, marks a pass
 * as pending until executeBindings zeroes it.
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

/**
 * Binding for view_onboard_step5. PageFiveView inflates the layout directly, so this only checks the tag.
 */
public class ViewOnboardStep5Binding extends ViewDataBinding {
    /**
     * Both tables are null because the layout has no included layouts and no child views mapped by
     * id, so mapBindings fills only slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts non-zero so a binding pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1;

    /**
     * The count 1 passed to mapBindings sizes the bindings array for the root alone, and the
     * closing invalidateAll schedules the first pass.
     */
    public ViewOnboardStep5Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once this clears the root's layout tag, calling bind again on the same view fails the
        // tag check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables, so this single bit only means "a pass is due".
            mDirtyFlags = 0x1L;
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
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock that invalidateAll and hasPendingBindings
        // use, so hasPendingBindings turns false once this runs; no view is changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewOnboardStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewOnboardStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewOnboardStep5Binding>inflate(inflater, R.layout.view_onboard_step5, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewOnboardStep5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewOnboardStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_onboard_step5, null, false), bindingComponent);
    }
    @NonNull
    public static ViewOnboardStep5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewOnboardStep5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with a null tag, throws here, and the
        // message shows the tag it actually had.
        if (!"layout/view_onboard_step5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnboardStep5Binding(bindingComponent, view);
    }
}
