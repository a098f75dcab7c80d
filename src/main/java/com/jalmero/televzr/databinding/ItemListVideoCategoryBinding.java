/*
 * Binds one selectable category tile: it holds the tile's views and three values (a categories
 * presenter, the category's state and its position), and forwards a tap anywhere on the tile to
 * presenter.onCategoryClick. The constructor looks up the views, creates one click listener and
 * marks a full rebind, after which executeBindings attaches that listener to the root card.
 * Setters store a value, set a dirty bit and request a rebind, while the listener reads the
 * current presenter, state and position at tap time.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.common.SquareCardView;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;
import com.jalmero.televzr.presentation.login.categories.common.CategoryState;

public class ItemListVideoCategoryBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0, the root card, is absent from this table; mapBindings locates it through a tag
        // that the constructor then clears, while the other three views are found by id.
        sViewsWithIds.put(R.id.ivBackgroundImage, 1);
        sViewsWithIds.put(R.id.ivCheckedMark, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }

    // views
    @NonNull
    public final AppCompatImageView ivBackgroundImage;
    @NonNull
    public final AppCompatImageView ivCheckedMark;
    @NonNull
    private final com.jalmero.televzr.presentation.common.SquareCardView mboundView0;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private ChooseCategoriesContract.Presenter mPresenter;
    @Nullable
    private CategoryState mState;
    @Nullable
    private int mPosition;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemListVideoCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 and the three id-mapped views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBackgroundImage = (AppCompatImageView) bindings[1];
        this.ivCheckedMark = (AppCompatImageView) bindings[2];
        this.mboundView0 = (com.jalmero.televzr.presentation.common.SquareCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[3];
        // Associates this binding with its root view.
        setRootTag(root);
        // listeners
        mCallback63 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x8 bit is read by executeBindings, so the flags are set to it outright.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, including the 0x8 bit from construction until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Presenter uses id 6, while state and position use ids 8 and 5 as in the media row
        // binding; other ids change nothing and return false. The position must be a non-null
        // Integer because it is unboxed.
        if (6 == variableId) {
            setPresenter((ChooseCategoriesContract.Presenter) variable);
        }
        else if (8 == variableId) {
            setState((CategoryState) variable);
        }
        else if (5 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ChooseCategoriesContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ChooseCategoriesContract.Presenter getPresenter() {
        return mPresenter;
    }

    public void setState(@Nullable CategoryState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public CategoryState getState() {
        return mState;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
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
            // Snapshot and reset happen under one lock, so a bit set during this pass survives for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseCategoriesContract.Presenter presenter = mPresenter;
        CategoryState state = mState;
        int position = mPosition;

        // Attaches the listener only on a full rebind; presenter, state or position changes need
        // nothing here because the click handler reads them at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback63);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract.Presenter presenter = mPresenter;
        // position
        int position = mPosition;
        // state
        com.jalmero.televzr.presentation.login.categories.common.CategoryState state = mState;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // There is only one source id, so the sourceId argument is not checked; without a
        // presenter the tap is ignored, and a null state is passed through as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onCategoryClick(state, position);
        }
    }

    @NonNull
    public static ItemListVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent through DataBindingUtil, which returns the binding for
        // the inflated layout.
        ItemListVideoCategoryBinding obj = (ItemListVideoCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_list_video_category, root, attachToRoot, bindingComponent);
        return obj;
    }
    @NonNull
    public static ItemListVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind so the layout tag is checked.
        View root = inflater.inflate(R.layout.item_list_video_category, null, false);
        return bind(root, bindingComponent);
    }
    @NonNull
    public static ItemListVideoCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListVideoCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's tag, so a view inflated
        // from another layout cannot be bound here.
        if (!"layout/item_list_video_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListVideoCategoryBinding(bindingComponent, view);
    }
}
