/*
 * Binds the pager screen's views and holds two variables, an event listener and a content item.
 * Only ivUserIcon gets a click callback, and its click calls openProfile on whatever listener is
 * set at that moment. setEvent sets a dirty bit and requests a rebind, while setItem only stores
 * the value. executeBindings attaches the click listener only on the full pass triggered by
 * invalidateAll.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.pager.PagerContract;

public class FragmentPagerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven views are found by id at slots 2 to 8. ivUserIcon at slot 1 and the root at slot 0
        // are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbarPager, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.ivBookmark, 5);
        sViewsWithIds.put(R.id.ivNotification, 6);
        sViewsWithIds.put(R.id.tlPager, 7);
        sViewsWithIds.put(R.id.vpPager, 8);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView ivBookmark;
    @NonNull
    public final android.widget.ImageView ivNotification;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.ImageView ivUserIcon;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tlPager;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbarPager;
    @NonNull
    public final ViewPager vpPager;
    // variables
    @Nullable
    private PagerContract.EventListener mEvent;
    @Nullable
    private ContentItem mItem;
    // Callback Event Handlers
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots. Each cast below relies on its slot matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.ivBookmark = (android.widget.ImageView) bindings[5];
        this.ivNotification = (android.widget.ImageView) bindings[6];
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.ivUserIcon = (android.widget.ImageView) bindings[1];
        // Only the tag-found views, ivUserIcon and the root, have their tag cleared. The id-found
        // views keep theirs.
        this.ivUserIcon.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tlPager = (android.support.design.widget.TabLayout) bindings[7];
        this.toolbarPager = (android.support.v7.widget.Toolbar) bindings[3];
        this.vpPager = (ViewPager) bindings[8];
        setRootTag(root);
        // listeners
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-pass bit, replacing the all-ones starting value.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the item and 3 is the event. Any other id returns false.
        if (4 == variableId) {
            setItem((com.jalmero.televzr.data.model.content.ContentItem) variable);
        }
        else if (3 == variableId) {
            setEvent((com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.jalmero.televzr.data.model.content.ContentItem Item) {
        // Stores the item without setting a dirty bit, notifying or requesting a rebind. No view
        // in executeBindings reads mItem.
        this.mItem = Item;
    }
    @Nullable
    public com.jalmero.televzr.data.model.content.ContentItem getItem() {
        return mItem;
    }
    public void setEvent(@Nullable com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // executeBindings tests only 0x4, so this bit rewires nothing. The existing callback
            // reads mEvent at click time, so the new listener takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener getEvent() {
        return mEvent;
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
        synchronized(this) {
            // Takes and clears the dirty bits under the lock, so a change made during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener event = mEvent;

        // Runs only on the full pass, which attaches the click listener once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivUserIcon.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // localize variables for thread safety
            // event != null
            boolean eventJavaLangObjectNull = false;
            // event
            com.jalmero.televzr.presentation.content.pager.PagerContract.EventListener event = mEvent;



            // sourceId is not consulted because only one callback exists. A null event makes the
            // click do nothing.
            eventJavaLangObjectNull = (event) != (null);
            if (eventJavaLangObjectNull) {


                event.openProfile();
            }
    }
    @NonNull
    public static FragmentPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return (FragmentPagerBinding)DataBindingUtil.<FragmentPagerBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_pager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag in bind.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_pager, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPagerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this layout tag is rejected with a RuntimeException naming
        // the tag it has.
        if (!"layout/fragment_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
