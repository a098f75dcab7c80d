/*
 * Exposes the views of the third onboarding layout: a ScrollView root holding cloud, mountain,
 * railway and three train images plus the main text. Nothing is bound to data. The static map
 * assigns each view id a slot, the constructor casts the slots into fields and raises one dirty
 * flag, and executeBindings only clears that flag. The inflate overloads and bind create
 * instances, and bind first verifies the root's tag.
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
import android.widget.ImageView;
import android.widget.ScrollView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.view.TextViewCustomFont;

public class ViewOnboardStep3Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imageCloud1;
    @NonNull
    public final ImageView imageCloud2;
    @NonNull
    public final ImageView imageEverest;
    @NonNull
    public final ImageView imageRailway;
    @NonNull
    public final ImageView imageTrainCentral;
    @NonNull
    public final ImageView imageTrainLeft;
    @NonNull
    public final ImageView imageTrainRight;
    @NonNull
    public final TextViewCustomFont textMain;
    // views
    @NonNull
    private final ScrollView mboundView0;

    static {
        // Slots follow this map and not field order. imageEverest is slot 2 and imageCloud2 is
        // slot 3, while the root always sits in slot 0.
        sViewsWithIds.put(R.id.imageCloud1, 1);
        sViewsWithIds.put(R.id.imageEverest, 2);
        sViewsWithIds.put(R.id.imageCloud2, 3);
        sViewsWithIds.put(R.id.imageTrainCentral, 4);
        sViewsWithIds.put(R.id.imageTrainLeft, 5);
        sViewsWithIds.put(R.id.imageTrainRight, 6);
        sViewsWithIds.put(R.id.imageRailway, 7);
        sViewsWithIds.put(R.id.textMain, 8);
    }

    public ViewOnboardStep3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root and the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageCloud1 = (ImageView) bindings[1];
        this.imageCloud2 = (ImageView) bindings[3];
        this.imageEverest = (ImageView) bindings[2];
        this.imageRailway = (ImageView) bindings[7];
        this.imageTrainCentral = (ImageView) bindings[4];
        this.imageTrainLeft = (ImageView) bindings[5];
        this.imageTrainRight = (ImageView) bindings[6];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's binding tag is cleared once the root is mapped.
        this.mboundView0.setTag(null);
        this.textMain = (TextViewCustomFont) bindings[8];
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // Raises the flag, so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1L, the only flag, in place of the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining flag means the binding pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, and the id and value are ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. With no expressions to apply, the views
            // keep their inflated state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static ViewOnboardStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent routes inflation through DataBindingUtil, which handles attachToRoot.
        return (ViewOnboardStep3Binding) DataBindingUtil.<ViewOnboardStep3Binding>inflate(inflater, com.jalmero.televzr.R.layout.view_onboard_step3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the view through bind.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_onboard_step3, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout. A mismatch or a missing tag throws, and the message
        // shows the tag.
        if (!"layout/view_onboard_step3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnboardStep3Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
