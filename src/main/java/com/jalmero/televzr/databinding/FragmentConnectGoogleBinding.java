/*
 * Binds the fragment_connect_google layout's views to typed fields and sends the sign-in and skip
 * clicks to a SignInContract.Presenter. A static inflate or bind method yields the root, bind
 * checks its layout tag, and the constructor takes each view from the array that mapBindings
 * fills, then creates two click callbacks. invalidateAll and setPresenter set bits in a dirty-flag
 * word and request a rebind. executeBindings then reads and clears the word and attaches the
 * listeners only when the full-invalidate bit is set. Clicks read the presenter at click time, so
 * setting it later needs no rebind.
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

public class FragmentConnectGoogleBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entry here and are
     * found by binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.exoPlayer, 4);
        sViewsWithIds.put(R.id.guideOverlayDivider, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvMiddleText, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.ivBackground, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView exoPlayer;
    @NonNull
    public final android.support.constraint.Guideline guideOverlayDivider;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBackground;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivPlay;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View progressBar;
    @NonNull
    public final android.widget.TextView tvMiddleText;
    @NonNull
    public final android.widget.TextView tvSkip;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.login.sign_in.SignInContract.Presenter mPresenter;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Click callback for btnLogin, created with source id 2. mCallback35 above serves tvSkip with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Expects a root that bind has already checked. mapBindings returns 10 slots, indices 0 to 9,
     * and each cast below assumes that view type sits at that slot.
     */
    public FragmentConnectGoogleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[2];
        // Clears the tag that let mapBindings find this view without an id.
        this.btnLogin.setTag(null);
        this.exoPlayer = (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[4];
        this.guideOverlayDivider = (android.support.constraint.Guideline) bindings[5];
        this.ivBackground = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.ivPlay = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.view.View) bindings[3];
        this.tvMiddleText = (android.widget.TextView) bindings[7];
        this.tvSkip = (android.widget.TextView) bindings[1];
        this.tvSkip.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        // Source ids 1 and 2 come back as sourceId in _internalCallbackOnClick and choose the
        // presenter call.
        mCallback36 = new OnClickListener(this, 2);
        // Sets the full-invalidate bit, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word, so a pending 0x1 presenter bit is dropped.
                // executeBindings only acts on 0x2, so no work is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some change has not yet been handled by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Accepts only id 6, which setPresenter also passes to notifyPropertyChanged. Other ids
          // return false and the value is ignored. A value of the wrong type for id 6 throws
          // ClassCastException at the cast.
          if (6 == variableId) {
            setPresenter((com.jalmero.televzr.presentation.login.sign_in.SignInContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalmero.televzr.presentation.login.sign_in.SignInContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit. No listener needs rebinding, because the callbacks look up
            // mPresenter on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.login.sign_in.SignInContract.Presenter getPresenter() {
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
            // Taking and zeroing the flags under the lock means a change during this pass sets new
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.login.sign_in.SignInContract.Presenter presenter = mPresenter;
        // Only the full-invalidate bit re-attaches listeners. For example, flags of 0x1 alone skip
        // this block, while 0x3 enters it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLogin.setOnClickListener(mCallback36);
            this.tvSkip.setOnClickListener(mCallback35);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackArg_0JavaLangObjectNull;
        com.jalmero.televzr.presentation.login.sign_in.SignInContract.Presenter presenter;
        // Case 2 comes from btnLogin via mCallback36, and case 1 comes from tvSkip via
        // mCallback35.
        switch(sourceId) {
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                callbackArg_0JavaLangObjectNull = (presenter) != (null);
                // With no presenter set, a click does nothing and throws nothing.
                if (callbackArg_0JavaLangObjectNull) {
                    presenter.onSignInClick();
                }
                break;
            }
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                callbackArg_0JavaLangObjectNull = (presenter) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    presenter.onSkipClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentConnectGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConnectGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentConnectGoogleBinding)DataBindingUtil.<FragmentConnectGoogleBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_connect_google, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConnectGoogleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConnectGoogleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied. bind then validates
        // the root tag.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_connect_google, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConnectGoogleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConnectGoogleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag names any other layout before the constructor casts its
        // children.
        if (!"layout/fragment_connect_google_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConnectGoogleBinding(bindingComponent, view);
    }
}
