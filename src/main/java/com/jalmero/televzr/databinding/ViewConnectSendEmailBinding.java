/*
 * Connects the send-email confirmation layout to a ProfileContract.EventListener so that its
 * button and image button report taps. Construction maps the inflated views into fields, builds
 * two click callbacks and schedules a rebind. executeBindings attaches the callbacks when the 0x2
 * flag is set, and _internalCallbackOnClick later uses whatever listener is current at click time.
 * Both taps end in goBack, with 1 for the button and 0 for the image button.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.jalmero.televzr.R;

public class ViewConnectSendEmailBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 3 to 7. Slot 0 (the LinearLayout root), slot 1 (the button)
     * and slot 2 (the image button) have no entry, and their tags are reset in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageConfetti, 3);
        sViewsWithIds.put(R.id.imageMail, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.text2, 7);
    }
    // views
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final com.jalmero.televzr.utils.view.TextViewCustomFont email;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final android.widget.ImageView imageConfetti;
    @NonNull
    public final android.widget.ImageView imageMail;
    @NonNull
    public final android.widget.LinearLayout llSendEmail;
    @NonNull
    public final com.jalmero.televzr.utils.view.TextViewCustomFont text1;
    @NonNull
    public final com.jalmero.televzr.utils.view.TextViewCustomFont text2;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener mEvent;
    /**
     * Starts with every bit set, so a pending rebind is reported until the first executeBindings
     * runs. Bit 0x1 marks a changed event and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public ViewConnectSendEmailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, from 0 to 7: the root, the two clickable views and the five id-only views.
        // A cast that does not match the layout fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button2 = (android.widget.Button) bindings[1];
        this.button2.setTag(null);
        this.email = (com.jalmero.televzr.utils.view.TextViewCustomFont) bindings[6];
        this.imageButton = (android.widget.ImageButton) bindings[2];
        this.imageButton.setTag(null);
        this.imageConfetti = (android.widget.ImageView) bindings[3];
        this.imageMail = (android.widget.ImageView) bindings[4];
        this.llSendEmail = (android.widget.LinearLayout) bindings[0];
        this.llSendEmail.setTag(null);
        this.text1 = (com.jalmero.televzr.utils.view.TextViewCustomFont) bindings[5];
        this.text2 = (com.jalmero.televzr.utils.view.TextViewCustomFont) bindings[7];
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        mCallback38 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first executeBindings has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 3 is taken, the id that setEvent also passes to
            // notifyPropertyChanged. Other ids return false and leave the binding unchanged.
            if (3 == variableId) {
                setEvent((com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEvent(@Nullable com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind this schedules does not reattach anything. The callbacks pick up the new
        // mEvent at the next click.
        super.requestRebind();
    }
    @Nullable
    public com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener getEvent() {
        return mEvent;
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
            // Copying and clearing under the lock means that a setEvent arriving during the pass
            // sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener event = mEvent;
        // The listeners are attached only when 0x2 is set, which happens from invalidateAll. A
        // setEvent alone never rewires the views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button2.setOnClickListener(mCallback37);
            this.imageButton.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId other than 1 or 2 falls through without any call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // button2 calls goBack(1) and the image button calls goBack(0), so the
                    // listener tells the two apart by the argument alone. With no listener set,
                    // either tap does nothing.
                    event.goBack(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.goBack(0);
                }
                break;
            }
        }
    }
    public static ViewConnectSendEmailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewConnectSendEmailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewConnectSendEmailBinding)DataBindingUtil.<ViewConnectSendEmailBinding>inflate(inflater, com.jalmero.televzr.R.layout.view_connect_send_email, root, attachToRoot, bindingComponent);
    }
    public static ViewConnectSendEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewConnectSendEmailBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind, just as the overloads that
        // take a root do through DataBindingUtil.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_connect_send_email, null, false), bindingComponent);
    }
    public static ViewConnectSendEmailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewConnectSendEmailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from view_connect_send_email carries this tag. Any other view
        // throws a RuntimeException that names the tag it found.
        if (!"layout/view_connect_send_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewConnectSendEmailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/

}
