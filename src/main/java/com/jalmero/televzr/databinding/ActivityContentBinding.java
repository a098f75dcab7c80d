/*
 * Turns the activity_content view tree into typed view fields and keeps one variable, a
 * ContentRouter. The constructor maps four slots, registers the included menu binding and requests
 * a full pass. setEvent raises a dirty bit and schedules a pass. executeBindings clears the bits
 * under a lock, sets the router on the menu when the event bit or the full-rebind bit is set, and
 * then always runs the menu's own pending pass. This binding counts as pending while either it or
 * the menu binding has dirty bits.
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
import android.widget.RelativeLayout;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.ContentRouter;

/**
 * Binds activity_content: the main pager, the bottom navigation and the included bottom menu. The
 * router set as event is handed on to the bottom menu.
 */
public class ActivityContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include bottom_menu_view is a direct child of the root (slot 0) and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"bottom_menu_view"},
                new int[]{1},
                new int[]{R.layout.bottom_menu_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by view id rather than by a binding tag, matching the casts in
        // the constructor.
        sViewsWithIds.put(R.id.mainViewPager, 2);
        sViewsWithIds.put(R.id.bnveNavigation, 3);
    }

    // views
    @NonNull
    public final BottomNavigationViewEx bnveNavigation;
    @Nullable
    public final BottomMenuViewBinding bottomMenuView;
    @NonNull
    public final ViewPager mainViewPager;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private ContentRouter mEvent;
    // dirty flags
    private long mDirtyFlags = -1;

    public ActivityContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: bottomMenuView.
        super(bindingComponent, root, 1);
        // Resulting array: index 0 is the root, 1 the binding built for the include, 2 the pager
        // and 3 the navigation bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bnveNavigation = (BottomNavigationViewEx) bindings[3];
        this.bottomMenuView = (BottomMenuViewBinding) bindings[1];
        setContainedBinding(this.bottomMenuView);
        this.mainViewPager = (ViewPager) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once read, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first full pass passes the router on to the menu even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any earlier bits; 0x4 alone suffices because executeBindings
            // treats it as covering the event.
            mDirtyFlags = 0x4L;
        }
        // The menu is invalidated too, so its listeners get attached on its next pass.
        bottomMenuView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding with no dirty bits of its own can still be pending through the nested menu.
        if (bottomMenuView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and leaves the router unchanged.
        if (3 == variableId) {
            setEvent((ContentRouter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable ContentRouter Event) {
        this.mEvent = Event;
        synchronized (this) {
            // 0x2 makes the next executeBindings push the router into bottomMenuView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ContentRouter getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the nested menu binding. A change with field id 0 sets bit 0x1,
                // which triggers no setEvent but still leads to a pass that runs the menu's own
                // bindings.
                return onChangeBottomMenuView((BottomMenuViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomMenuView(BottomMenuViewBinding BottomMenuView, int fieldId) {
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
        // Copying and zeroing under the lock means a setEvent arriving during the pass sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentRouter event = mEvent;
        // 0x6 is event changed (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomMenuView.setEvent(event);
        }
        // Runs on every pass, whichever bits were set.
        executeBindingsOn(bottomMenuView);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityContentBinding>inflate(inflater, R.layout.activity_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_content, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A second bind on the same root throws here because the constructor cleared the tag this
        // check reads.
        if (!"layout/activity_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bottomMenuView
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
