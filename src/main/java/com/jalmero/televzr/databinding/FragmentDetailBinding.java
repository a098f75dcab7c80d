/*
 * Maps the fragment_detail root and four child views, and exposes the toolbar, the back button and
 * the title and info text views as public fields for calling code to fill and wire. The ids in
 * sViewsWithIds choose the slots that mapBindings fills, and the constructor casts each slot back
 * to its view type. The dirty flag only records that a pass is due: invalidateAll sets it, and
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmero.televzr.R;

/**
 * Binding for fragment_detail. It declares no variables: DetailFragment fills the title and text itself.
 */
public class FragmentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds.put(R.id.rToolbar, 1);
        // Each slot number must match the index the constructor reads; for example, ibBack is read
        // from bindings[2].
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.tvDetailTitle, 3);
        sViewsWithIds.put(R.id.tvDetailInfo, 4);
    }

    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final RelativeLayout rToolbar;
    @NonNull
    public final TextView tvDetailInfo;
    @NonNull
    public final TextView tvDetailTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts non-zero so a binding pass counts as pending from construction on.
     */
    private long mDirtyFlags = -1;

    public FragmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots, the root at 0 and four views found by id, so the count must be one
        // more than the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is reset; the four views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.rToolbar = (RelativeLayout) bindings[1];
        this.tvDetailInfo = (TextView) bindings[4];
        this.tvDetailTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables, so this single bit only means "a pass is due".
            mDirtyFlags = 0x1L;
        }
        // The scheduled pass only clears the flag, but until it runs, hasPendingBindings reports
        // true.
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
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailBinding>inflate(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check also applies to this
        // path.
        return bind(inflater.inflate(R.layout.fragment_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact root tag, null included, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/fragment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailBinding(bindingComponent, view);
    }
}
