/*
 * Binds the views of the item_first_all_content layout to public fields and holds an event
 * listener variable that no view here reads. The constructor gets a four-slot array from
 * mapBindings, with sViewsWithIds placing the title, info and image views by id and slot 0 holding
 * the root card, then requests a full rebind. Every static inflate and bind overload ends in this
 * constructor, either through bind, which first checks the root's layout tag, or through
 * DataBindingUtil. executeBindings only takes and clears the dirty flags, so a rebind leaves every
 * view as inflated.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;

public class ItemFirstAllContentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns; slot 0 goes
        // to the root, so slots 1 to 3 are used and the count passed there is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvConnectTitle, 1);
        sViewsWithIds.put(R.id.tvConnectInfo, 2);
        sViewsWithIds.put(R.id.ivImg, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cImageContainer;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.TextView tvConnectInfo;
    @NonNull
    public final android.widget.TextView tvConnectTitle;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener mEvent;

    /**
     * Bit mask of changes not yet applied; it starts at -1 so every bit is set until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemFirstAllContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree and fills a 4-element array, with index 0 for the
        // root and indexes 1 to 3 for the views named in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cImageContainer = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag that bind matched; setRootTag below then attaches this binding to
        // the root view.
        this.cImageContainer.setTag(null);
        this.ivImg = (android.widget.ImageView) bindings[3];
        this.tvConnectInfo = (android.widget.TextView) bindings[2];
        this.tvConnectTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass runs with the whole-layout flag
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the whole-layout flag, and assigning it rather than OR-ing it drops any
                // single-variable bits, since a full pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been consumed by executeBindings; the read is
            // under the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id assigned to the event variable; any other id returns false, telling the
        // caller this layout has no such variable.
        if (3 == variableId) {
            setEvent((com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: no dirty bit is set and no rebind is requested, so
     * hasPendingBindings is not affected by this call.
     */
    public void setEvent(@Nullable com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener Event) {
            this.mEvent = Event;
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made while binding sets them
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFirstAllContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFirstAllContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding; with attachToRoot true the
        // inflated view is added to root.
        return DataBindingUtil.<ItemFirstAllContentBinding>inflate(inflater,
                R.layout.item_first_all_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFirstAllContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFirstAllContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no ViewGroup supplies layout params, then goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.item_first_all_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFirstAllContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFirstAllContentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag can be bound, and any other view throws; calling
        // equals on the constant makes a null tag give false rather than a NullPointerException.
        if (!"layout/item_first_all_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFirstAllContentBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): Event
        flag 1 (0x2L): null
    flag mapping end*/
}
