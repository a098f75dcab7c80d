/*
 * Binds the onboarding step-4 layout, a LinearLayout root holding two images and three custom-font
 * texts, and gives callers typed references to those views. The constructor fills one slot per
 * view through mapBindings and then calls invalidateAll. The class holds no variables, so each
 * rebind only clears the dirty flags. The static inflate overloads create the view hierarchy, and
 * bind checks the root tag before wrapping the view.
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
import android.widget.LinearLayout;

import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.view.TextViewCustomFont;

public class ViewOnboardStep4Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by id, and each id maps to its slot in the array that mapBindings
        // fills: imageConfetti lands at index 1 and text2 at index 5. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.imageConfetti, 1);
        sViewsWithIds.put(R.id.imageMail, 2);
        sViewsWithIds.put(R.id.text1, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.text2, 5);
    }

    @NonNull
    public final TextViewCustomFont email;
    @NonNull
    public final ImageView imageConfetti;
    @NonNull
    public final ImageView imageMail;
    @NonNull
    public final TextViewCustomFont text1;
    @NonNull
    public final TextViewCustomFont text2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewOnboardStep4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, the root plus five id-mapped views, and it must exceed the largest
        // index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.email = (TextViewCustomFont) bindings[4];
        this.imageConfetti = (ImageView) bindings[1];
        this.imageMail = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        this.text1 = (TextViewCustomFont) bindings[3];
        this.text2 = (TextViewCustomFont) bindings[5];
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is stored: any id and value is accepted, the value is dropped, and true is
        // returned even for unknown ids.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Only the dirty bits are consumed; there are no expressions to push into views, so a
            // rebind ends with the flags at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewOnboardStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewOnboardStep4Binding>inflate(inflater, R.layout.view_onboard_step4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_onboard_step4, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOnboardStep4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardStep4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, for example one from another layout, is
        // rejected with a RuntimeException that names the tag found.
        if (!"layout/view_onboard_step4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewOnboardStep4Binding(bindingComponent, view);
    }
}
