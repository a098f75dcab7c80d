/*
 * Binds the personalize screen's views to a ChooseCategoriesContract presenter. Two click
 * callbacks route taps to the presenter: tvRefresh carries id 1 and goes to onRefreshClick, and
 * btnPersonalize carries id 2 and goes to onConfirmClick. The presenter setter marks dirty bit
 * 0x1, while invalidateAll marks 0x2, the only bit that executeBindings tests, so listeners are
 * attached only on a full pass. Each click reads mPresenter at the moment of the tap, so the
 * presenter can be swapped without a rebind.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;

public class FragmentPersonalizeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id at slots 3 to 9. The root, tvRefresh and btnPersonalize fill
        // slots 0 to 2 through their binding tags.
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvMiddleText, 5);
        sViewsWithIds.put(R.id.rvCategories, 6);
        sViewsWithIds.put(R.id.clEmptyState, 7);
        sViewsWithIds.put(R.id.ivEmptyState, 8);
        sViewsWithIds.put(R.id.tvEmptyState, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnPersonalize;
    @NonNull
    public final android.support.constraint.ConstraintLayout clEmptyState;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivEmptyState;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Held as a plain View rather than a specific widget type, so callers must cast it to use
     * widget-specific methods.
     */
    @Nullable
    public final View progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCategories;
    @NonNull
    public final android.widget.TextView tvEmptyState;
    @NonNull
    public final android.widget.TextView tvMiddleText;
    @NonNull
    public final android.widget.TextView tvRefresh;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private ChooseCategoriesContract.Presenter mPresenter;
    // Callback Event Handlers
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPersonalizeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 10 slots, and each cast below depends on the slot matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnPersonalize = (android.widget.Button) bindings[2];
        // Tag-found views have the tag cleared. The id-found views keep theirs.
        this.btnPersonalize.setTag(null);
        this.clEmptyState = (android.support.constraint.ConstraintLayout) bindings[7];
        this.ivEmptyState = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (View) bindings[3];
        this.rvCategories = (android.support.v7.widget.RecyclerView) bindings[6];
        this.tvEmptyState = (android.widget.TextView) bindings[9];
        this.tvMiddleText = (android.widget.TextView) bindings[5];
        this.tvRefresh = (android.widget.TextView) bindings[1];
        this.tvRefresh.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-pass bit rather than 0x4 as in the bindings above, because
                // only one variable takes a lower bit.
                mDirtyFlags = 0x2L;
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
        // Variable id 6 is the presenter. Every other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setPresenter((com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this triggers a rebind that updates
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a concurrent setter's bit survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter presenter = mPresenter;

        // Full pass only. A presenter change alone (flags 0x1) gives 0x1 & 0x2 = 0 and skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback46 (id 2, confirm) goes on btnPersonalize and mCallback45 (id 1, refresh)
            // on tvRefresh. Swapping them would swap the actions.
            this.btnPersonalize.setOnClickListener(mCallback46);
            this.tvRefresh.setOnClickListener(mCallback45);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter presenter = mPresenter;



                // A null presenter makes the refresh tap do nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onRefreshClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter presenter = mPresenter;



                // A null presenter makes the confirm tap do nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onConfirmClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentPersonalizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return (FragmentPersonalizeBinding)DataBindingUtil.<FragmentPersonalizeBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_personalize, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_personalize, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalizeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalizeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Otherwise a RuntimeException reports the tag the
        // view has, which is null when the view is untagged.
        if (!"layout/fragment_personalize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalizeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
