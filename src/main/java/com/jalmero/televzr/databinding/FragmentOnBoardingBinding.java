/*
 * Maps the fragment_on_boarding root and three child views, and exposes the pager, the circle
 * indicator and the next button as public fields for calling code to drive. The ids in
 * sViewsWithIds set which slot each view lands in, and the constructor casts the slots back, so
 * the two must agree. The dirty flag only records that a pass is due: invalidateAll sets it, and
 * executeBindings clears it without writing to any view. The inflate and bind paths reach the
 * constructor after bind has checked the root tag.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import me.relex.circleindicator.CircleIndicator;

import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.view.OnBoardingViewPager;

/**
 * Binding for fragment_on_boarding. It declares no variables: OnBoardingPagerFragment drives the pager and the button.
 */
public class FragmentOnBoardingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds.put(R.id.vpOnBoarding, 1);
        // Each slot number must match the index the constructor reads; for example, indicator is
        // read from bindings[2].
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.bNext, 3);
    }

    @NonNull
    public final Button bNext;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final OnBoardingViewPager vpOnBoarding;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts non-zero so a binding pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1;

    public FragmentOnBoardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots, the root at 0 and three views found by id, so the count must be
        // one more than the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bNext = (Button) bindings[3];
        this.indicator = (CircleIndicator) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is reset; the pager, indicator and button keep their tags.
        this.mboundView0.setTag(null);
        // The cast needs the layout to hold an OnBoardingViewPager under vpOnBoarding; any other
        // view type throws a ClassCastException here.
        this.vpOnBoarding = (OnBoardingViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables, so this single bit only means "a pass is due".
            mDirtyFlags = 0x1L;
        }
        // Until the scheduled pass clears the flag, hasPendingBindings reports true.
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
     * Accepts any id and value and stores nothing, so no view changes as a result.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is all this pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOnBoardingBinding>inflate(inflater, R.layout.fragment_on_boarding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check also applies to this
        // path.
        return bind(inflater.inflate(R.layout.fragment_on_boarding, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnBoardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact root tag, null included, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/fragment_on_boarding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnBoardingBinding(bindingComponent, view);
    }
}
