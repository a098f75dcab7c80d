/*
 * Binds the fragment_connection_log layout's views to typed fields, with no variables and no
 * listeners. bind checks the root's layout tag, the constructor takes six views from the array
 * that mapBindings fills, and invalidateAll sets a single dirty bit that executeBindings only
 * clears.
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

import com.jalmero.televzr.R;

public class FragmentConnectionLogBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Every view except the root has an id here, so only slot 0 is found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rToolbar, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.tvDetailTitle, 3);
        sViewsWithIds.put(R.id.tvConnectionLog, 4);
        sViewsWithIds.put(R.id.copyToClipBoard, 5);
    }
    // views
    @NonNull
    public final android.widget.Button copyToClipBoard;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rToolbar;
    @NonNull
    public final android.widget.TextView tvConnectionLog;
    @NonNull
    public final android.widget.TextView tvDetailTitle;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentConnectionLogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 6 slots hold the root at 0 and the five views with ids at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.copyToClipBoard = (android.widget.Button) bindings[5];
        this.ibBack = (android.widget.ImageButton) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that let mapBindings find the root view.
        this.mboundView0.setTag(null);
        this.rToolbar = (android.widget.RelativeLayout) bindings[1];
        this.tvConnectionLog = (android.widget.TextView) bindings[4];
        this.tvDetailTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the only dirty bit, so hasPendingBindings is true until the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is one bit, and it only tracks whether a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass. No view takes a bound value and no listener is
            // attached here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentConnectionLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConnectionLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentConnectionLogBinding)DataBindingUtil.<FragmentConnectionLogBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_connection_log, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConnectionLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConnectionLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply. bind then checks the root
        // tag.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_connection_log, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConnectionLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConnectionLogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag names another layout before the constructor casts its children.
        if (!"layout/fragment_connection_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConnectionLogBinding(bindingComponent, view);
    }
}
