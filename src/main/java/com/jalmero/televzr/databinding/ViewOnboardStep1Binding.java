/*
 * Holds typed references to the first onboarding layout's root layout, card, image, ring progress
 * bar and text views. The layout binds no variables or expressions, so the binding only finds
 * views by id. The static map assigns each id a slot, the constructor reads the slots and raises a
 * full-rebind flag, and executeBindings merely clears that flag. The inflate and bind methods
 * create the binding, and bind first checks the root's layout tag.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.view.TextViewCustomFont;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ViewOnboardStep1Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageOnBoard;
    @NonNull
    public final RingProgressBar progressBar;
    @NonNull
    public final TextViewCustomFont textCardView;
    @NonNull
    public final TextViewCustomFont textView;
    @NonNull
    public final TextView time;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Each id maps to a slot in the array returned by mapBindings, with slot 0 kept for the
        // root. For example, R.id.time goes to slot 5 and becomes the time field, while textView
        // takes slot 6.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.imageOnBoard, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.textCardView, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.textView, 6);
    }

    public ViewOnboardStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.imageOnBoard = (ImageView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once the root has been mapped.
        this.mboundView0.setTag(null);
        this.progressBar = (RingProgressBar) bindings[3];
        this.textCardView = (TextViewCustomFont) bindings[4];
        this.textView = (TextViewCustomFont) bindings[6];
        this.time = (TextView) bindings[5];
        // Keeps this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Raises the only flag, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the sole flag. It overwrites the initial -1 value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, and neither the id nor the value is looked at.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only clears the flags under the lock. There are no expressions to evaluate, so the
            // views keep their inflated state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static ViewOnboardStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil does the inflation and honours attachToRoot.
        return (ViewOnboardStep1Binding) DataBindingUtil.<ViewOnboardStep1Binding>inflate(inflater, com.jalmero.televzr.R.layout.view_onboard_step1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_onboard_step1, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with no tag, fails here with the tag in the
        // message.
        if (!"layout/view_onboard_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnboardStep1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
