/*
 * Connects the media content screen's layout to a presenter: it finds the layout's views, wires
 * six click targets to presenter methods and passes the presenter down to the included bottom menu
 * binding. The constructor fills the view fields from an index array, creates the click listeners
 * and requests a full bind. Later, setEvent and changes reported by the bottom menu set bits in
 * mDirtyFlags. executeBindings applies and clears those bits. Each click reaches
 * _internalCallbackOnClick, which forwards it to whichever presenter is set at that moment.
 */
package com.jalmero.televzr.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentContentMediaBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes a 20-slot view array in which slot 0, the root, contains the bottom menu layout,
     * whose binding goes into slot 7.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"view_media_bottom_menu"}, new int[]{7}, new int[]{com.jalmero.televzr.R.layout.view_media_bottom_menu});
        // Maps the layout's view ids to slots 8 to 19. Slots 0 to 6 hold the views that carry
        // bindings or click handlers, and the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmero.televzr.R.id.mainContent, 8);
        sViewsWithIds.put(com.jalmero.televzr.R.id.appBarLayout, 9);
        sViewsWithIds.put(com.jalmero.televzr.R.id.collapsingToolbar, 10);
        sViewsWithIds.put(com.jalmero.televzr.R.id.toolbar, 11);
        sViewsWithIds.put(com.jalmero.televzr.R.id.rvCategories, 12);
        sViewsWithIds.put(com.jalmero.televzr.R.id.swiper, 13);
        sViewsWithIds.put(com.jalmero.televzr.R.id.rAllContent, 14);
        sViewsWithIds.put(com.jalmero.televzr.R.id.clEmptyState, 15);
        sViewsWithIds.put(com.jalmero.televzr.R.id.ivEmptyState, 16);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvEmptyState, 17);
        sViewsWithIds.put(com.jalmero.televzr.R.id.cvSearchRoot, 18);
        sViewsWithIds.put(com.jalmero.televzr.R.id.etSearch, 19);
    }

    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    /**
     * Binding of the included bottom menu. It is observed as local field 0 and receives the
     * presenter whenever this binding's event or full-rebind bit is set.
     */
    @Nullable
    public final ViewMediaBottomMenuBinding bottomMenu;
    @NonNull
    public final android.support.constraint.ConstraintLayout clEmptyState;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.v7.widget.CardView cvSearchRoot;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivEmptyState;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivFilter;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSearch;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSearchBack;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSettings;
    @Nullable
    private com.jalmero.televzr.data.model.content.ContentItem mItem;
    /**
     * The presenter that click handlers call and that is forwarded to bottomMenu. It may be null,
     * in which case clicks do nothing.
     */
    @Nullable
    private com.jalmero.televzr.presentation.content.media.MediaContract.Presenter mEvent;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout mainContent;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rAllContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCategories;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swiper;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvEmptyState;
    @NonNull
    public final android.widget.TextView tvRefresh;
    @NonNull
    public final View vMenuOverlay;
    /**
     * Each listener wraps this binding together with a source id from 1 to 6, and
     * _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bit 0x1 means the bottom menu changed, 0x4 means the event changed and 0x8 means rebind
     * everything. It starts with every bit set and is read and written only while holding this
     * object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentContentMediaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field, the bottom menu, which onFieldChange handles
        // as localFieldId 0.
        super(bindingComponent, root, 1);
        // Returns an array indexed as sIncludes and sViewsWithIds describe, so each cast below
        // depends on those slot numbers matching.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[9];
        this.bottomMenu = (ViewMediaBottomMenuBinding) bindings[7];
        // Registers the bottom menu as a child of this binding so the two are tied together.
        setContainedBinding(this.bottomMenu);
        this.clEmptyState = (android.support.constraint.ConstraintLayout) bindings[15];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[10];
        this.cvSearchRoot = (android.support.v7.widget.CardView) bindings[18];
        this.etSearch = (android.widget.EditText) bindings[19];
        this.ivEmptyState = (android.support.v7.widget.AppCompatImageView) bindings[16];
        this.ivFilter = (android.support.v7.widget.AppCompatImageView) bindings[3];
        // Clearing the tag frees the view's tag for other uses now that the view has been located.
        this.ivFilter.setTag(null);
        this.ivSearch = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.ivSearch.setTag(null);
        this.ivSearchBack = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.ivSearchBack.setTag(null);
        this.ivSettings = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.ivSettings.setTag(null);
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[8];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rAllContent = (android.support.v7.widget.RecyclerView) bindings[14];
        this.rvCategories = (android.support.v7.widget.RecyclerView) bindings[12];
        this.swiper = (android.support.v4.widget.SwipeRefreshLayout) bindings[13];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
        this.tvEmptyState = (android.widget.TextView) bindings[17];
        this.tvRefresh = (android.widget.TextView) bindings[4];
        this.tvRefresh.setTag(null);
        this.vMenuOverlay = (View) bindings[6];
        this.vMenuOverlay.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the listeners and hands the presenter to
        // bottomMenu.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x8 alone makes executeBindings redo
            // both of its steps.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full rebind covers the whole view
        // tree.
        bottomMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (bottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the item and id 3 is the event. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (4 == variableId) {
            setItem((com.jalmero.televzr.data.model.content.ContentItem) variable);
        } else if (3 == variableId) {
            setEvent((com.jalmero.televzr.presentation.content.media.MediaContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.jalmero.televzr.data.model.content.ContentItem Item) {
        this.mItem = Item;
    }

    @Nullable
    public com.jalmero.televzr.data.model.content.ContentItem getItem() {
        return mItem;
    }

    /**
     * For example, calling this when the flags are 0 leaves them at 0x4. The next executeBindings
     * then passes the presenter to bottomMenu but does not reattach the listeners.
     */
    public void setEvent(@Nullable com.jalmero.televzr.presentation.content.media.MediaContract.Presenter Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public com.jalmero.televzr.presentation.content.media.MediaContract.Presenter getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomMenu((ViewMediaBottomMenuBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomMenu(ViewMediaBottomMenuBinding BottomMenu, int fieldId) {
        // Field id 0 is a general change to the bottom menu. Returning true marks this binding as
        // needing a rebind.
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
        // The flags are copied and cleared under the lock, so a change made while the bind is
        // running sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event = mEvent;
        // The mask 0xc matches both the event bit (0x4) and the full-rebind bit (0x8). For
        // example, flags 0x8 give 0x8 & 0xc = 0x8, so the presenter is forwarded on a full bind
        // too.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bottomMenu.setEvent(event);
        }
        // Listeners are attached only on a full rebind. They read mEvent when clicked, so changing
        // the presenter later does not require reattaching them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivFilter.setOnClickListener(mCallback6);
            this.ivSearch.setOnClickListener(mCallback5);
            this.ivSearchBack.setOnClickListener(mCallback8);
            this.ivSettings.setOnClickListener(mCallback4);
            this.tvRefresh.setOnClickListener(mCallback7);
            this.vMenuOverlay.setOnClickListener(mCallback9);
        }
        // Runs unconditionally so the bottom menu applies its own pending changes in the same
        // pass.
        executeBindingsOn(bottomMenu);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        switch (sourceId) {
            // Each case reads mEvent into a local at click time and calls the presenter only if it
            // is non-null. Case 6 is the menu overlay, which hides the more menu.
            case 6: {
                // event
                com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event1 = mEvent;
                // event != null
                boolean eventJavaLangObjectNull1 = false;


                eventJavaLangObjectNull1 = (event1) != (null);
                if (eventJavaLangObjectNull1) {


                    event1.onHideMenuMore();
                }
                break;
            }
            case 5: {
                // event
                com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event1 = mEvent;
                // event != null
                boolean eventJavaLangObjectNull1 = false;


                eventJavaLangObjectNull1 = (event1) != (null);
                if (eventJavaLangObjectNull1) {


                    event1.onSearchBackClick();
                }
                break;
            }
            case 4: {
                // event
                com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event1 = mEvent;
                // event != null
                boolean eventJavaLangObjectNull1 = false;


                eventJavaLangObjectNull1 = (event1) != (null);
                if (eventJavaLangObjectNull1) {


                    event1.onRefreshClick();
                }
                break;
            }
            case 3: {
                // event
                com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event1 = mEvent;
                // event != null
                boolean eventJavaLangObjectNull1 = false;


                eventJavaLangObjectNull1 = (event1) != (null);
                if (eventJavaLangObjectNull1) {


                    event1.onFilterClick();
                }
                break;
            }
            case 2: {
                // event
                com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event1 = mEvent;
                // event != null
                boolean eventJavaLangObjectNull1 = false;


                eventJavaLangObjectNull1 = (event1) != (null);
                if (eventJavaLangObjectNull1) {


                    event1.onSearchClick();
                }
                break;
            }
            case 1: {
                // event
                com.jalmero.televzr.presentation.content.media.MediaContract.Presenter event1 = mEvent;
                // event != null
                boolean eventJavaLangObjectNull1 = false;


                eventJavaLangObjectNull1 = (event1) != (null);
                if (eventJavaLangObjectNull1) {


                    event1.onSettingsClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentContentMediaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the overload that takes a parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContentMediaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which builds this binding for the resulting
        // root.
        return android.databinding.DataBindingUtil.<FragmentContentMediaBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_content_media, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContentMediaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContentMediaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then checks its root and binds it via bind.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_content_media, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentContentMediaBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContentMediaBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view whose tag is the expected layout marker is accepted. Any other view,
        // including one with no tag, causes a RuntimeException.
        if (!"layout/fragment_content_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContentMediaBinding(bindingComponent, view);
    }
}
