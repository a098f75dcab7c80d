/*
 * Connects the profile screen layout to its Java view references, to a User model and to a
 * ProfileContract.EventListener. Static tables map layout ids to slots in the array from
 * mapBindings, and the constructor pulls each view from its slot and wires in two included
 * sub-layouts. Setting the user or the listener, or a change in an included layout, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views they cover. Clicks on six views go through numbered callbacks into
 * _internalCallbackOnClick, which forwards them to whatever listener is set at that moment.
 */
package com.jalmero.televzr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.presentation.info.profile.ProfileContract;

/**
 * Implements OnClickListener.Listener so that one method receives clicks from all six callbacks,
 * told apart by their source id.
 */
public class FragmentProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the two included layouts. Both sit inside root slot 0 and take slots 10 and 11 of
     * the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that are found by id rather than
     * as bound views. It is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivGoogleIcon;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final LinearLayout llLogOutContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final CardView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    /**
     * Bit set of pending work: 1 and 2 for the send-email and login-button includes, 4 for the
     * listener, 8 for the user and 16 for a full refresh. After construction, each change to it is
     * made inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Read at click time, not during binding, so replacing it needs no view update.
     */
    @Nullable
    private ProfileContract.EventListener mEvent;
    /**
     * The six click callbacks each carry the source id (1 to 6) that _internalCallbackOnClick
     * switches on. The numbers in the field names differ from those ids; for example, mCallback39
     * carries id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;
    @Nullable
    public final View progressBar;
    @NonNull
    public final Switch sPlayInBackground;
    @NonNull
    public final Switch sPushNotifications;
    @NonNull
    public final Switch sUseCellularData;
    @NonNull
    public final TextView signInButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAboutApp;
    @NonNull
    public final TextView tvConnectionLog;
    @NonNull
    public final TextView tvHowToUse;
    @NonNull
    public final TextView tvLOGOUT;
    @NonNull
    public final TextView tvPlayInBackground;
    @NonNull
    public final TextView tvPushNotifications;
    @NonNull
    public final TextView tvUseCellularData;
    @Nullable
    private User mUser;
    @Nullable
    public final ViewConnectLoginButtonBinding vConnectLoginButton;
    @Nullable
    public final ViewConnectSendEmailBinding vConnectSendEmail;

    /**
     * Takes the views from a laid-out fragment_profile root. The 2 passed to super matches the two
     * included bindings handled in onFieldChange.
     */
    public FragmentProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // invalidateAll at the end of the constructor overwrites this with 16.
        this.mDirtyFlags = -1L;
        // Returns 25 slots. Slots 0 to 8 are bound views, slot 9 and slots 12 to 24 come from
        // sViewsWithIds, and slots 10 and 11 hold the included bindings.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.ivGoogleIcon = (ImageView) bindings[14];
        this.ivUserIcon = (ImageView) bindings[13];
        this.llLogOutContainer = (LinearLayout) bindings[7];
        // Only the bound views have their tag cleared once found; views located by id are left as
        // they are.
        this.llLogOutContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar = (View) bindings[9];
        this.sPlayInBackground = (Switch) bindings[17];
        this.sPushNotifications = (Switch) bindings[19];
        this.sUseCellularData = (Switch) bindings[21];
        this.signInButton = (TextView) bindings[15];
        this.toolbar = (Toolbar) bindings[12];
        this.tvAboutApp = (TextView) bindings[22];
        this.tvConnectionLog = (TextView) bindings[24];
        this.tvHowToUse = (TextView) bindings[23];
        this.tvLOGOUT = (TextView) bindings[8];
        this.tvLOGOUT.setTag(null);
        this.tvPlayInBackground = (TextView) bindings[16];
        this.tvPushNotifications = (TextView) bindings[18];
        this.tvUseCellularData = (TextView) bindings[20];
        this.vConnectLoginButton = (ViewConnectLoginButtonBinding) bindings[11];
        // Links each include to this binding as its container.
        this.setContainedBinding(this.vConnectLoginButton);
        this.vConnectSendEmail = (ViewConnectSendEmailBinding) bindings[10];
        this.setContainedBinding(this.vConnectSendEmail);
        // Stores this binding on the root view.
        this.setRootTag(root);
        // Source ids map to back (1), sign-in card (2), about (3), how-to-use (4), connection log
        // (5) and log-out (6) in _internalCallbackOnClick.
        this.mCallback39 = new OnClickListener(this, 1);
        this.mCallback43 = new OnClickListener(this, 5);
        this.mCallback42 = new OnClickListener(this, 4);
        this.mCallback44 = new OnClickListener(this, 6);
        this.mCallback40 = new OnClickListener(this, 2);
        this.mCallback41 = new OnClickListener(this, 3);
        // Schedules the first bind with the full-refresh bit, which also attaches the click
        // listeners.
        this.invalidateAll();
    }

    /**
     * Replaces all pending bits with 16, then cascades to both includes before requesting a
     * rebind. executeBindings reads 16 both through the user mask (24 = 8 | 16) and as the
     * listener-attach bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.vConnectSendEmail.invalidateAll();
        this.vConnectLoginButton.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding or either include still has work, checking its own flags under
     * the lock first.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.vConnectSendEmail.hasPendingBindings()) {
            return true;
        }

        if (this.vConnectLoginButton.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Ids 3 and 10 are the event and user variables, the same ids passed to notifyPropertyChanged.
     * Any other id returns false without touching state, and an object of the wrong type for a
     * known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setEvent((ProfileContract.EventListener) variable);
        } else if (10 == variableId) {
            this.setUser((com.jalmero.televzr.data.model.user.User) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 4 only records the change; executeBindings never tests it, because clicks read mEvent
     * directly.
     */
    public void setEvent(@Nullable ProfileContract.EventListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ProfileContract.EventListener getEvent() {
        return this.mEvent;
    }

    /**
     * Bit 8 falls inside the 24 mask, so the next pass redraws the name and the three
     * visibilities.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return this.mUser;
    }

    /**
     * Routes changes by local field id: 0 is the send-email include and 1 is the login-button
     * include. Any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVConnectSendEmail((ViewConnectSendEmailBinding) object, fieldId);
            case 1:
                return this.onChangeVConnectLoginButton((ViewConnectLoginButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets bit 1. Other ids return false and leave the flags untouched.
     */
    private boolean onChangeVConnectSendEmail(ViewConnectSendEmailBinding vConnectSendEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as the send-email include, but with bit 2.
     */
    private boolean onChangeVConnectLoginButton(ViewConnectLoginButtonBinding vConnectLoginButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bits 1, 2 and 4 cause no view work here, so a pass with only those set just rebinds the two
     * includes at the end.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int cardVisibility = 0;
        String userName = null;
        int logOutVisibility = 0;
        int textVisibility = 0;
        ProfileContract.EventListener event = this.mEvent;
        User user = this.mUser;
        // Runs when the user changed (8) or on a full refresh (16).
        if ((24L & dirtyFlags) != 0L) {
            if (user != null) {
                userName = user.getName();
            }

            boolean userEqualsNull = user == null;
            boolean userEqualsNotNull = user != null;
            if ((24L & dirtyFlags) != 0L) {
                if (userEqualsNull) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((24L & dirtyFlags) != 0L) {
                if (userEqualsNotNull) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. With no user, the name text is gone, the
            // sign-in card is shown and the log-out row is gone. With a user, all three flip: the
            // name shows, the card hides and log-out appears.
            textVisibility = userEqualsNull ? 8 : 0;
            cardVisibility = userEqualsNotNull ? 8 : 0;
            logOutVisibility = userEqualsNotNull ? 0 : 8;
        }

        if ((24L & dirtyFlags) != 0L) {
            this.llLogOutContainer.setVisibility(logOutVisibility);
            // A null user leaves userName null, which is set as the text while that view is
            // hidden.
            TextViewBindingAdapter.setText(this.mboundView2, userName);
            this.mboundView2.setVisibility(textVisibility);
            this.mboundView3.setVisibility(cardVisibility);
        }

        // Listeners are attached only on a full refresh; setting the user or the event alone does
        // not attach them again.
        if ((16L & dirtyFlags) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback39);
            this.mboundView3.setOnClickListener(this.mCallback40);
            this.mboundView4.setOnClickListener(this.mCallback41);
            this.mboundView5.setOnClickListener(this.mCallback42);
            this.mboundView6.setOnClickListener(this.mCallback43);
            this.tvLOGOUT.setOnClickListener(this.mCallback44);
        }

        // Both included bindings are executed on every pass, whichever bits were set.
        executeBindingsOn(this.vConnectSendEmail);
        executeBindingsOn(this.vConnectLoginButton);
    }

    /**
     * Each callback calls this with its source id. Every case reads mEvent afresh and does nothing
     * when no listener is set, so clicks before setEvent are dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean eventNotNull;
        ProfileContract.EventListener event;
        switch (sourceId) {
            case 1:
                event = this.mEvent;
                eventNotNull = event != null;
                if (eventNotNull) {
                    event.onBackClick();
                }
                break;
            case 2:
                event = this.mEvent;
                eventNotNull = event != null;
                if (eventNotNull) {
                    // The sign-in card always passes 0 as the argument.
                    event.onSignInClick(0);
                }
                break;
            case 3:
                event = this.mEvent;
                eventNotNull = event != null;
                if (eventNotNull) {
                    event.onAboutClick();
                }
                break;
            case 4:
                event = this.mEvent;
                eventNotNull = event != null;
                if (eventNotNull) {
                    event.onHowToUseClick();
                }
                break;
            case 5:
                event = this.mEvent;
                eventNotNull = event != null;
                if (eventNotNull) {
                    event.connectionLog();
                }
                break;
            case 6:
                event = this.mEvent;
                eventNotNull = event != null;
                if (eventNotNull) {
                    event.logOut();
                }
        }

    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which returns the binding for the fragment_profile layout.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding) DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and goes through bind, so the tag check applies.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_profile, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the fragment_profile root tag, throwing a RuntimeException
     * that shows the tag found. A null tag also fails.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentProfileBinding(bindingComponent, view);
        }
    }

    static {
        // 25 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"view_connect_send_email", "view_connect_login_button"}, new int[]{10, 11}, new int[]{R.layout.view_connect_send_email, R.layout.view_connect_login_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivUserIcon, 13);
        sViewsWithIds.put(R.id.ivGoogleIcon, 14);
        sViewsWithIds.put(R.id.sign_in_button, 15);
        sViewsWithIds.put(R.id.tvPlayInBackground, 16);
        sViewsWithIds.put(R.id.sPlayInBackground, 17);
        sViewsWithIds.put(R.id.tvPushNotifications, 18);
        sViewsWithIds.put(R.id.sPushNotifications, 19);
        sViewsWithIds.put(R.id.tvUseCellularData, 20);
        sViewsWithIds.put(R.id.sUseCellularData, 21);
        sViewsWithIds.put(R.id.tvAboutApp, 22);
        sViewsWithIds.put(R.id.tvHowToUse, 23);
        sViewsWithIds.put(R.id.tvConnectionLog, 24);
        // progressBar takes slot 9, between the bound views in slots 0 to 8 and the included
        // layouts in slots 10 and 11.
        sViewsWithIds.put(R.id.progressBar, 9);
    }
}
