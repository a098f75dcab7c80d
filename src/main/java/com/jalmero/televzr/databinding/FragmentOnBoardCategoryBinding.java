/*
 * Binds the on-board category screen's views to a VideoTypeContract presenter and an editable
 * video-category string. The constructor finds the views, creates three click callbacks with
 * source ids 1 to 3, and calls invalidateAll so that the first rebind does a full pass. The
 * setters record each change as a bit in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits: it attaches the listeners only on the full pass, and it writes the
 * category text whenever the text or the full pass is dirty. Clicks return through
 * _internalCallbackOnClick to the presenter, and typing in etCategory flows back into
 * videoCategory through the inverse listener.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeContract;

public class FragmentOnBoardCategoryBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvVideoType is found by its id and placed at slot 5 of the bindings array. Slots 0 to 4
        // are filled from views tagged in the layout.
        sViewsWithIds.put(R.id.tvVideoType, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnGotIt;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etCategory;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivClose;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSkip;
    @NonNull
    public final android.widget.TextView tvVideoType;
    // variables
    @Nullable
    private VideoTypeContract.Presenter mPresenter;
    @Nullable
    private String mVideoCategory;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCategoryandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into videoCategory
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCategory);
            // setVideoCategory sets dirty bit 0x2 and requests a rebind, so the edited text is
            // stored and later written back into etCategory by executeBindings.
            FragmentOnBoardCategoryBinding.this.setVideoCategory(callbackArg_0);
        }
    };
    // Callback Event Handlers
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback72;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnBoardCategoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root to fill 6 slots, one for each view field. The casts that
        // follow depend on these slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGotIt = (android.widget.Button) bindings[4];
        // Views found by their binding tag have the tag cleared after lookup. tvVideoType was
        // found by id and is left untouched.
        this.btnGotIt.setTag(null);
        this.etCategory = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.etCategory.setTag(null);
        this.ivClose = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSkip = (android.widget.TextView) bindings[2];
        this.tvSkip.setTag(null);
        this.tvVideoType = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback70 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback71 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback72 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-pass bit so that the first executeBindings attaches listeners and sets the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just 0x4. The
                // 0x6 test in executeBindings still matches 0x4, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the presenter and 11 is videoCategory. Any other id returns false and
        // changes nothing, and a value of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setPresenter((com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter) variable);
        }
        else if (11 == variableId) {
            setVideoCategory((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is not tested by either block in executeBindings, so a new presenter updates
            // no view. The click handlers read mPresenter at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter getPresenter() {
        return mPresenter;
    }
    public void setVideoCategory(@Nullable java.lang.String VideoCategory) {
        this.mVideoCategory = VideoCategory;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings pushes this value
            // into etCategory.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getVideoCategory() {
        return mVideoCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A setter that runs during the pass then
            // sets fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter presenter = mPresenter;
        java.lang.String videoCategory = mVideoCategory;

        // Runs only on the full pass, so listeners are attached once per invalidateAll and not on
        // every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnGotIt.setOnClickListener(mCallback72);
            // Only the text-changed inverse listener is installed. The before, on and after
            // text-watcher hooks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCategory, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCategoryandroidTextAttrChanged);
            this.ivClose.setOnClickListener(mCallback70);
            this.tvSkip.setOnClickListener(mCallback71);
        }
        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so setText runs. Flags 0x1 give 0, so it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCategory, videoCategory);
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
                com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter presenter = mPresenter;



                // A null presenter makes the click do nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onCloseClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSkipClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.jalmero.televzr.presentation.login.video_type.VideoTypeContract.Presenter presenter = mPresenter;
                // videoCategory
                java.lang.String videoCategory = mVideoCategory;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Passes mVideoCategory as read at click time, which may be null. The inverse
                    // listener keeps it in step with what the user typed.
                    presenter.onNextClick(videoCategory);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentOnBoardCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads below do the same when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching the view to root
        // when attachToRoot is true.
        return (FragmentOnBoardCategoryBinding)DataBindingUtil.<FragmentOnBoardCategoryBinding>inflate(inflater, com.jalmero.televzr.R.layout.fragment_on_board_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOnBoardCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.fragment_on_board_category, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOnBoardCategoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnBoardCategoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Otherwise a RuntimeException reports the
        // actual tag, which is null for an untagged view.
        if (!"layout/fragment_on_board_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnBoardCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): videoCategory
        flag 2 (0x4L): null
    flag mapping end*/
}
