/*
 * Maps the activity_purchase view tree into typed fields for the purchase screen. With no
 * variables and no observed fields, a binding pass has no view work to do. The constructor maps
 * seven slots, stores the views and invalidates. executeBindings only clears the flags, so
 * hasPendingBindings reports true from construction until the first pass runs.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import me.relex.circleindicator.CircleIndicator;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.purchase.common.ViewPurchaseGotIt;

/**
 * Binding for activity_purchase. It declares no variables: PurchaseActivity wires the views itself.
 */
public class ActivityPurchaseBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings finds only the root and the views listed by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds.put(R.id.vpPurchase, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.rBottomSlide, 3);
        sViewsWithIds.put(R.id.bClose, 4);
        sViewsWithIds.put(R.id.rUnlock, 5);
        sViewsWithIds.put(R.id.rViewGotIt, 6);
    }

    @NonNull
    public final ImageButton bClose;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final RelativeLayout rBottomSlide;
    @NonNull
    public final RelativeLayout rUnlock;
    @NonNull
    public final ViewPurchaseGotIt rViewGotIt;
    @NonNull
    public final ViewPager vpPurchase;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts non-zero so a binding pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1;

    public ActivityPurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6. Each cast below must
        // match the view's type in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bClose = (ImageButton) bindings[4];
        this.indicator = (CircleIndicator) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag after mapping makes a second bind on the same root fail
        // the tag check below.
        this.mboundView0.setTag(null);
        this.rBottomSlide = (RelativeLayout) bindings[3];
        this.rUnlock = (RelativeLayout) bindings[5];
        this.rViewGotIt = (ViewPurchaseGotIt) bindings[6];
        this.vpPurchase = (ViewPager) bindings[1];
        setRootTag(root);
        // Schedules the first pass, after which hasPendingBindings turns false.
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

    /**
     * Reports true for every id and stores nothing, since this binding holds no variables.
     */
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
        // Zeroing the flags under the lock is what lets hasPendingBindings return false after the
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The overloads without a component pass the default DataBindingComponent. This one lets
        // DataBindingUtil inflate the layout and return its binding.
        return DataBindingUtil.<ActivityPurchaseBinding>inflate(inflater, R.layout.activity_purchase, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_purchase, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view whose tag is null or belongs to another layout throws a
        // RuntimeException that names that tag.
        if (!"layout/activity_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseBinding(bindingComponent, view);
    }
}
