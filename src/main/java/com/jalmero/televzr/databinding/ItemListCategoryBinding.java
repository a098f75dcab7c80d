/*
 * Binds the item_list_category layout, a card whose image, name text and overlay view are exposed
 * as fields, and sends card clicks to a MediaContract presenter together with the item's state and
 * position. The setters for presenter, state and position store their value, set a dirty bit,
 * notify observers and request a rebind, and setVariable routes ids 6, 8 and 5 to them.
 * executeBindings attaches the card's single click listener only when the whole-layout bit is set.
 * The click handler reads all three fields at tap time, so the values current then are the ones
 * passed on.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;

public class ItemListCategoryBinding extends ViewDataBinding implements OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three views found by id take slots 1 to 3; slot 0 is the root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackgroundImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.vSelectedBg, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBackgroundImage;
    /**
     * The root card is kept private, since its role here is to carry the click listener.
     */
    @NonNull
    private final android.support.v7.widget.CardView mCardView;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.view.View vSelectedBg;
    // variables
    @Nullable
    private int mPosition;
    @Nullable
    private com.jalmero.televzr.presentation.content.media.MediaContract.Presenter mPresenter;
    /**
     * Passed to onCategoryClick without a null check, so a click can deliver a null state.
     */
    @Nullable
    private com.jalmero.televzr.presentation.content.all.common.UserCategoryState mState;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCategoryClickListener;

    /**
     * Bits: 0x1 presenter, 0x2 state, 0x4 position, 0x8 whole layout; -1 sets them all until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemListCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root card 0, image 1, name 2, overlay 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBackgroundImage = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mCardView = (android.support.v7.widget.CardView) bindings[0];
        // Clears the layout tag that bind matched; setRootTag then attaches this binding to the
        // root.
        this.mCardView.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.vSelectedBg = (android.view.View) bindings[3];
        setRootTag(root);
        // listeners
        mCategoryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the only bit executeBindings acts on.
                mDirtyFlags = 0x8L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are 6 for presenter, 8 for state and 5 for position; the int cast for
        // position unboxes, so a null value throws NullPointerException.
        if (6 == variableId) {
            setPresenter((com.jalmero.televzr.presentation.content.media.MediaContract.Presenter) variable);
        }
        else if (8 == variableId) {
            setState((com.jalmero.televzr.presentation.content.all.common.UserCategoryState) variable);
        }
        else if (5 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same order: store the value, set its bit under the lock,
     * notify its property id, request a rebind.
     */
    public void setPresenter(@Nullable com.jalmero.televzr.presentation.content.media.MediaContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.media.MediaContract.Presenter getPresenter() {
        return mPresenter;
    }
    public void setState(@Nullable com.jalmero.televzr.presentation.content.all.common.UserCategoryState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.all.common.UserCategoryState getState() {
        return mState;
    }
    /**
     * Sets bit 0x4 and notifies id 5; the new index reaches the presenter on the next click, not
     * through any view.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock keeps changes made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.content.media.MediaContract.Presenter presenter = mPresenter;
        com.jalmero.televzr.presentation.content.all.common.UserCategoryState state = mState;
        int position = mPosition;
        // Presenter, state and position reach the presenter through the click handler, not through
        // this pass; only this branch changes a view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mCardView.setOnClickListener(mCategoryClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalmero.televzr.presentation.content.media.MediaContract.Presenter presenter = mPresenter;
            // presenter.onCategoryClick(state, position)
            boolean presenterJavaLangObjectNull = false;
            // state
            com.jalmero.televzr.presentation.content.all.common.UserCategoryState state = mState;
            // position
            int position = mPosition;

            // A click with no presenter set is dropped. Example: after setPresenter(p),
            // setState(s) and setPosition(4), tapping the card calls p.onCategoryClick(s, 4), and
            // a later setPosition(5) makes the next tap pass 5.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {
                presenter.onCategoryClick(state, position);
            }
    }

    @NonNull
    public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_list_category and builds this binding, attaching it to
        // root when attachToRoot is true.
        return DataBindingUtil.<ItemListCategoryBinding>inflate(inflater,
                R.layout.item_list_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_list_category, null, false), bindingComponent);
    }

    @NonNull
    public static ItemListCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListCategoryBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/item_list_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListCategoryBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): state
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
