/*
 * Connects the login-prompt layout to a ProfileContract.EventListener so that two clickable views
 * pass their taps on to it. A static inflate or bind call checks the root tag and then builds the
 * binding. The constructor pulls the views out of the inflated tree into fields, creates two click
 * callbacks and schedules a rebind. executeBindings attaches those callbacks once, and clicks then
 * reach _internalCallbackOnClick, which calls onSignInClick or goBack on the listener. setEvent
 * can be called before or after binding because the listener is read only at click time and is
 * never copied into the views.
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

public class ViewConnectLoginButtonBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 3 to 13 of the array that mapBindings fills. Slots 0, 1 and
     * 2 (the root layout, the card and the close button) have no entry here, and the constructor
     * resets their tags with setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageCircle, 3);
        sViewsWithIds.put(R.id.imageNotebook, 4);
        sViewsWithIds.put(R.id.imagePhone, 5);
        sViewsWithIds.put(R.id.btnYouTube, 6);
        sViewsWithIds.put(R.id.circleYellow, 7);
        sViewsWithIds.put(R.id.circleGray, 8);
        sViewsWithIds.put(R.id.circleGraySmall, 9);
        sViewsWithIds.put(R.id.circleGreen, 10);
        sViewsWithIds.put(R.id.textMain, 11);
        sViewsWithIds.put(R.id.ivGoogleIcon, 12);
        sViewsWithIds.put(R.id.sign_in_button, 13);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnYouTube;
    @NonNull
    public final android.support.constraint.ConstraintLayout cViewWithLoginButton;
    @NonNull
    public final android.widget.ImageView circleGray;
    @NonNull
    public final android.widget.ImageButton circleGraySmall;
    @NonNull
    public final android.widget.ImageView circleGreen;
    @NonNull
    public final android.widget.ImageView circleYellow;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.ImageView imageCircle;
    @NonNull
    public final android.widget.ImageView imageNotebook;
    @NonNull
    public final android.widget.ImageView imagePhone;
    @NonNull
    public final android.widget.ImageView ivGoogleIcon;
    /**
     * Kept private because it is only used as the tap target for sign-in; clicks on it come back
     * as sourceId 1.
     */
    @NonNull
    private final android.support.v7.widget.CardView mboundView1;
    @NonNull
    public final android.widget.TextView signInButton;
    @NonNull
    public final com.jalmero.televzr.utils.view.TextViewCustomFont textMain;
    // variables
    @Nullable
    private com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener mEvent;
    /**
     * Bit 0x1 marks a changed event and bit 0x2 asks for the full rebind. The field starts at -1,
     * with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ViewConnectLoginButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the number of slots: the root at 0, the two clickable views at 1 and 2, and the
        // id-only views at 3 to 13. Each cast below must match the view type in the layout, or
        // construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnYouTube = (android.widget.ImageButton) bindings[6];
        this.cViewWithLoginButton = (android.support.constraint.ConstraintLayout) bindings[0];
        this.cViewWithLoginButton.setTag(null);
        this.circleGray = (android.widget.ImageView) bindings[8];
        this.circleGraySmall = (android.widget.ImageButton) bindings[9];
        this.circleGreen = (android.widget.ImageView) bindings[10];
        this.circleYellow = (android.widget.ImageView) bindings[7];
        this.ibClose = (android.widget.ImageButton) bindings[2];
        this.ibClose.setTag(null);
        this.imageCircle = (android.widget.ImageView) bindings[3];
        this.imageNotebook = (android.widget.ImageView) bindings[4];
        this.imagePhone = (android.widget.ImageView) bindings[5];
        this.ivGoogleIcon = (android.widget.ImageView) bindings[12];
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.signInButton = (android.widget.TextView) bindings[13];
        this.textMain = (com.jalmero.televzr.utils.view.TextViewCustomFont) bindings[11];
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Must come after the callbacks are assigned, because the rebind it schedules attaches
        // mCallback21 and mCallback22 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings only tests 0x2.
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
            // Accepts only variable id 3, the same id that setEvent passes to
            // notifyPropertyChanged. Any other id returns false so the caller knows the variable
            // does not belong to this layout. A value of the wrong type throws ClassCastException.
            if (3 == variableId) {
                setEvent((com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setEvent(@Nullable com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener Event) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings, but with only 0x1 dirty that pass attaches nothing. The new
        // listener still takes effect because the callbacks read mEvent at each click.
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
            // The flags are copied and cleared under the lock. A setEvent that arrives during the
            // pass therefore sets a fresh bit and schedules another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener event = mEvent;
        // Listeners are attached only on a full invalidation (0x2), so after the constructor's
        // first pass later setEvent calls leave the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ibClose.setOnClickListener(mCallback22);
            this.mboundView1.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given when each OnClickListener was built; any other value does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalmero.televzr.presentation.info.profile.ProfileContract.EventListener event = mEvent;
                // event != null
                boolean eventJavaLangObjectNull = false;



                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {

                    // A tap on the card asks the listener to start sign-in with argument 1. If no
                    // listener is set, the tap is ignored.
                    event.onSignInClick(1);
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


                    // The close button calls goBack with 0, while the send-email layout's button
                    // uses 1.
                    event.goBack(0);
                }
                break;
            }
        }
    }
    public static ViewConnectLoginButtonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate then builds this binding from the
        // inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewConnectLoginButtonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewConnectLoginButtonBinding)DataBindingUtil.<ViewConnectLoginButtonBinding>inflate(inflater, com.jalmero.televzr.R.layout.view_connect_login_button, root, attachToRoot, bindingComponent);
    }
    public static ViewConnectLoginButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewConnectLoginButtonBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_connect_login_button, null, false), bindingComponent);
    }
    public static ViewConnectLoginButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewConnectLoginButtonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of view_connect_login_button carries this tag. Passing a root from any other
        // layout, or a child view, throws instead of building the binding.
        if (!"layout/view_connect_login_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewConnectLoginButtonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/

}
