/*
 * Binds the item_like_app layout and turns clicks on its positive and negative text views into
 * calls on an event listener, each passing the stored rate step. The constructor maps five views,
 * creates one click listener per button with source ids 1 and 2, and requests a full rebind.
 * setRateStep and setEvent store their value, set a dirty bit, notify observers and request a
 * rebind, while executeBindings attaches the two click listeners only when the whole-layout bit is
 * set. When a button is tapped, _internalCallbackOnClick reads the event and rate step at that
 * moment, so later setter calls take effect on the next tap without any view update.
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

public class ItemLikeAppBinding extends ViewDataBinding implements OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 go to the icon and title by id; the root at 0 and the buttons at 1 and 2
        // are found by their layout tags, which is why those three views have their tags cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTypeIcon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clRateUs;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivTypeIcon;
    @NonNull
    public final android.widget.TextView tvNegativeBtn;
    @NonNull
    public final android.widget.TextView tvPositiveBtn;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener mEvent;
    // values
    @Nullable
    private int mRateStep;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mNegativeBtnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPositiveBtnClickListener;

    /**
     * Bits: 0x1 rate step, 0x2 event, 0x4 whole layout; -1 sets them all until the first pass
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemLikeAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, positive button at 1, negative button at 2, icon at 3 and title
        // at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clRateUs = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRateUs.setTag(null);
        this.ivTypeIcon = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.tvNegativeBtn = (android.widget.TextView) bindings[2];
        this.tvNegativeBtn.setTag(null);
        this.tvPositiveBtn = (android.widget.TextView) bindings[1];
        this.tvPositiveBtn.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mNegativeBtnClickListener = new OnClickListener(this, 2);
        mPositiveBtnClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 requests the full pass, the only one that attaches the click listeners.
                mDirtyFlags = 0x4L;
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
        // Ids 7 and 3 belong to rateStep and event; the int cast unboxes, so a null value throws
        // NullPointerException and a non-Integer throws ClassCastException.
        if (7 == variableId) {
            setRateStep((int) variable);
        }
        else if (3 == variableId) {
            setEvent((com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock and notifies property id 7 so observers of
     * this binding hear the change; the requested rebind touches no view, since executeBindings
     * acts only on bit 0x4.
     */
    public void setRateStep(int RateStep) {
        this.mRateStep = RateStep;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public int getRateStep() {
        return mRateStep;
    }
    /**
     * Same order as setRateStep, with bit 0x2 and property id 3; a null listener is accepted and
     * makes later clicks do nothing.
     */
    public void setEvent(@Nullable com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so setter calls made after this point are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rateStep = mRateStep;
        com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener event = mEvent;
        // Only a full pass, as after construction or invalidateAll, sets the listeners;
        // setRateStep and setEvent alone never reach this branch, and the click handler reads
        // their fields directly.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvNegativeBtn.setOnClickListener(mNegativeBtnClickListener);
            this.tvPositiveBtn.setOnClickListener(mPositiveBtnClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; any id other
        // than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // rateStep
                int rateStep = mRateStep;
                // event
                com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener event = mEvent;
                // event.onPositiveRateClick(rateStep)
                boolean eventJavaLangObjectNull = false;

                // With no event set the click is ignored. Example: after setRateStep(2) and
                // setEvent(l), tapping the positive view calls l.onPositiveRateClick(2).
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.onPositiveRateClick(rateStep);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // rateStep
                int rateStep = mRateStep;
                // event
                com.jalmero.televzr.presentation.content.all.AllContentContract.EventListener event = mEvent;
                // event.onNegativeRateClick(rateStep)
                boolean eventJavaLangObjectNull = false;

                // Same null check as case 1; the negative button passes the same rate step, so
                // after setRateStep(2) a tap calls onNegativeRateClick(2).
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.onNegativeRateClick(rateStep);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemLikeAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLikeAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_like_app and builds this binding, attaching the view to
        // root when attachToRoot is true.
        return DataBindingUtil.<ItemLikeAppBinding>inflate(inflater,
                R.layout.item_like_app, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLikeAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLikeAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_like_app, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLikeAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLikeAppBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws; a null tag compares false and throws the same
        // way.
        if (!"layout/item_like_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLikeAppBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): rateStep
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
