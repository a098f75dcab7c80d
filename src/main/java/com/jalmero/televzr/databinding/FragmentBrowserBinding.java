/*
 * Binds the fragment_browser layout's view tree to typed fields and sends two clicks to a
 * BrowserContract.EventListener presenter. A static inflate or bind method produces the root view,
 * bind checks its layout tag, and the constructor takes each view from the array that mapBindings
 * fills, then creates two click callbacks. Changes are tracked in a dirty-flag word: invalidateAll
 * and setPresenter set bits and ask for a rebind, and executeBindings later reads and clears them.
 * It attaches the click listeners only when the full-invalidate bit is set. Clicks read the
 * presenter when they happen, so a presenter set after binding is still used.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;

public class FragmentBrowserBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots 0 to 2 have no
     * entry and are found through binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.web_address, 9);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView clearButton;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText webAddress;
    @NonNull
    public final com.jalmero.televzr.utils.view.NestedWebView webView;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.content.browser.BrowserContract.EventListener mPresenter;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Click callback for clearButton, created with source id 2. mCallback67 above does the same
     * for mboundView1 with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Expects a root that bind has already checked. mapBindings fills 10 slots, indices 0 to 9,
     * and each cast below relies on the layout placing that view type at that slot.
     */
    public FragmentBrowserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[7];
        this.clearButton = (android.support.v7.widget.AppCompatImageView) bindings[2];
        // Clears the tag that let mapBindings find this id-less view.
        this.clearButton.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.webAddress = (android.widget.EditText) bindings[9];
        this.webView = (com.jalmero.televzr.utils.view.NestedWebView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        // Each listener keeps the source id given here. Clicks arrive in _internalCallbackOnClick,
        // where ids 1 and 2 select the presenter call.
        mCallback68 = new OnClickListener(this, 2);
        // Starts with the full-invalidate bit set, so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word instead of OR-ing into it, so a pending presenter bit 0x1 is
                // dropped. Nothing is lost, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule an executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setPresenter, means executeBindings has not run
            // since that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Only id 6, the same id passed to notifyPropertyChanged below, is accepted. Any other
          // id returns false and the value is ignored. A non-presenter value sent with id 6 fails
          // the cast with ClassCastException.
          if (6 == variableId) {
            setPresenter((com.jalmero.televzr.presentation.content.browser.BrowserContract.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalmero.televzr.presentation.content.browser.BrowserContract.EventListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. executeBindings never tests this bit,
            // because the click callbacks read mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.browser.BrowserContract.EventListener getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.content.browser.BrowserContract.EventListener presenter = mPresenter;
        // Listeners are attached only on a full invalidate. For example, flags of 0x1 after
        // setPresenter skip this block, while 0x2 or 0x3 enter it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(mCallback68);
            this.mboundView1.setOnClickListener(mCallback67);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackArg_0JavaLangObjectNull;
        com.jalmero.televzr.presentation.content.browser.BrowserContract.EventListener presenter;
        // sourceId is the id given to the OnClickListener in the constructor: 2 comes from
        // clearButton and 1 from mboundView1.
        switch(sourceId) {
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                callbackArg_0JavaLangObjectNull = (presenter) != (null);
                // A click before any presenter is set, or after it has been set to null, does
                // nothing.
                if (callbackArg_0JavaLangObjectNull) {
                    presenter.clearAddress();
                }
                break;
            }
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                callbackArg_0JavaLangObjectNull = (presenter) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    presenter.onHomeClicked();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBrowserBinding)DataBindingUtil.<FragmentBrowserBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_browser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent. bind then
        // checks the root's tag.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_browser, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrowserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout. A view from any other layout is rejected here, before a
        // cast in the constructor could fail.
        if (!"layout/fragment_browser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBrowserBinding(bindingComponent, view);
    }
}
