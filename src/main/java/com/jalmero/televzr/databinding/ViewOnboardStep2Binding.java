/*
 * Gives typed access to the views of the second onboarding layout. Its root is a ScrollView
 * holding a YouTube button, circle images, a smaller circle button, phone and notebook images and
 * the main text. No variables or expressions are bound. The static map gives each view id a slot,
 * the constructor casts the slots into fields and raises the single dirty flag, and
 * executeBindings only clears it. Instances come from the inflate overloads or from bind, which
 * rejects a view whose tag is not this layout's.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.view.TextViewCustomFont;

public class ViewOnboardStep2Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageButton btnYouTube;
    @NonNull
    public final ImageView circleGray;
    @NonNull
    public final ImageButton circleGraySmall;
    @NonNull
    public final ImageView circleGreen;
    @NonNull
    public final ImageView circleYellow;
    @NonNull
    public final ImageView imageCircle;
    @NonNull
    public final ImageView imageNotebook;
    @NonNull
    public final ImageView imagePhone;
    @NonNull
    public final TextViewCustomFont textMain;
    // views
    @NonNull
    private final ScrollView mboundView0;

    static {
        // Slot numbers follow this map, not the field order. btnYouTube is slot 4 and
        // circleGraySmall is slot 7, and both are read as ImageButton. Slot 0 is the root.
        sViewsWithIds.put(R.id.imageCircle, 1);
        sViewsWithIds.put(R.id.imageNotebook, 2);
        sViewsWithIds.put(R.id.imagePhone, 3);
        sViewsWithIds.put(R.id.btnYouTube, 4);
        sViewsWithIds.put(R.id.circleYellow, 5);
        sViewsWithIds.put(R.id.circleGray, 6);
        sViewsWithIds.put(R.id.circleGraySmall, 7);
        sViewsWithIds.put(R.id.circleGreen, 8);
        sViewsWithIds.put(R.id.textMain, 9);
    }

    public ViewOnboardStep2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the ScrollView root and the nine mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnYouTube = (ImageButton) bindings[4];
        this.circleGray = (ImageView) bindings[6];
        // The view with this id is cast to ImageButton, so in the layout it must be a button
        // rather than a plain image.
        this.circleGraySmall = (ImageButton) bindings[7];
        this.circleGreen = (ImageView) bindings[8];
        this.circleYellow = (ImageView) bindings[5];
        this.imageCircle = (ImageView) bindings[1];
        this.imageNotebook = (ImageView) bindings[2];
        this.imagePhone = (ImageView) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's binding tag is cleared after mapping.
        this.mboundView0.setTag(null);
        this.textMain = (TextViewCustomFont) bindings[9];
        // Stores this binding on the root so that view can lead back to it.
        setRootTag(root);
        // Sets the flag, so the binding counts as pending until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The one flag, 0x1L, replaces the -1 start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true for as long as the flag is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, and the arguments are not used.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock and does nothing else, because nothing in
            // the layout is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static ViewOnboardStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and applies attachToRoot.
        return (ViewOnboardStep2Binding) DataBindingUtil.<ViewOnboardStep2Binding>inflate(inflater, com.jalmero.televzr.R.layout.view_onboard_step2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless path inflates first and relies on bind for the tag check.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_onboard_step2, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's, including a null tag, and puts
        // the tag in the message.
        if (!"layout/view_onboard_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnboardStep2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
