/*
 * Wires the clipboard banner's button to an optional event listener; no data reaches any view. The
 * constructor maps the two tagged views and marks the binding fully dirty. The first pass of
 * executeBindings then attaches the click listener, and only a full rebind can do that. setEvent
 * stores the listener and schedules a pass, but the pass does nothing for it. The click handler
 * reads mEvent at click time, so a newly set listener is used at once.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

/**
 * Binds the copy-from-clipboard banner. Only its button reacts to clicks, and it tells the event
 * listener that the banner was handled.
 */
public class ItemCopyFromClipboardBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id; the card and the button both come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * The only clickable view; it gets mCallback61 during a full rebind.
     */
    @NonNull
    private final Button mboundView1;
    // variables
    @Nullable
    private AllContentContract.EventListener mEvent;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback61;
    // dirty flags
    private long mDirtyFlags = -1;

    public ItemCopyFromClipboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for two slots: index 0 is the root card and index 1 the button, matching the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Binding tags are cleared once the views are captured; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first pass; without it the button would never
        // receive its click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending 0x1; 0x2 alone is what makes
            // executeBindings attach the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a pending setEvent alone reports true even though the pass
            // changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false, so the caller can tell the value was
        // not stored.
        if (3 == variableId) {
            setEvent((AllContentContract.EventListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable AllContentContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new event triggers no
            // view change.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that property 3 changed, then schedules a
        // pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public AllContentContract.EventListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the same lock the setters use, so a bit set during a
            // running pass stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The event is read only at click time.
        // Listeners are attached only on a full rebind; they read the variables at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback61);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no event set does nothing.
        switch (sourceId) {
            // Source id 1 is the id given to mCallback61 in the constructor.
            case 1: {
                // event.manageBanner(3, -1)
                AllContentContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;
                // The field is copied to a local first, so the null check and the call use the
                // same listener.
                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {
                    event.manageBanner(3, -1);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemCopyFromClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then the same path as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCopyFromClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root when attachToRoot is true.
        return DataBindingUtil.<ItemCopyFromClipboardBinding>inflate(inflater, R.layout.item_copy_from_clipboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCopyFromClipboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCopyFromClipboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_copy_from_clipboard, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCopyFromClipboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCopyFromClipboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a view with no tag fails the check without a
        // NullPointerException and throws before any field is set.
        if (!"layout/item_copy_from_clipboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCopyFromClipboardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
