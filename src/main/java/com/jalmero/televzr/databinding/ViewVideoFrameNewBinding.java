/*
 * Binds the video-frame layout's views to fields and sends their click and switch events to one
 * PlaybackControlsListener. At class load, static tables tell the binding base where the four
 * included layouts go (slots 15–18) and which ID'd views fill slots 19–58. The constructor casts
 * each of the 59 mapped slots into a field and creates one numbered callback per interactive view.
 * Setting the listener, or invalidating, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits, attaches the callbacks, passes the listener
 * down to the four included bindings and runs their pending bindings, while the _internalCallback
 * methods turn each callback number into one listener call.
 */
package com.jalmero.televzr.databinding;

import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

/**
 * Implements both callback Listener interfaces so that the OnClickListener and
 * OnCheckedChangeListener wrappers built in the constructor can call back into this object with
 * the numeric id they were created with.
 */
public class ViewVideoFrameNewBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * Slot 0, the root layout, holds four included layouts. The three parallel arrays pair each
     * layout name with its slot and layout resource: feed bottom menu 15, bottom menu 16,
     * screen-off popup 17, landscape controls 18.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 59 must match the slot count passed to mapBindings in the constructor, since
        // every slot index used below (0 to 58) must fit in that array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(0,
            new String[] {"view_video_bottom_menu_feed", "view_video_bottom_menu", "view_video_screen_off_popup", "view_video_landscape_controls"},
            new int[] {15, 16, 17, 18},
            new int[] {com.jalmero.televzr.R.layout.view_video_bottom_menu_feed,
                com.jalmero.televzr.R.layout.view_video_bottom_menu,
                com.jalmero.televzr.R.layout.view_video_screen_off_popup,
                com.jalmero.televzr.R.layout.view_video_landscape_controls});
        // Maps view IDs to fixed slots 19 to 58, 40 entries in all. Slots 1 to 14 are not listed
        // here; those are the views whose tags the constructor clears and that receive listeners
        // in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmero.televzr.R.id.portraitToolbar, 19);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideExoBottom, 20);
        sViewsWithIds.put(com.jalmero.televzr.R.id.exoPlayer, 21);
        sViewsWithIds.put(com.jalmero.televzr.R.id.vlcPlayer, 22);
        sViewsWithIds.put(com.jalmero.televzr.R.id.vBackgroundGettingLink, 23);
        sViewsWithIds.put(com.jalmero.televzr.R.id.pbGettingLink, 24);
        sViewsWithIds.put(com.jalmero.televzr.R.id.iVblur, 25);
        sViewsWithIds.put(com.jalmero.televzr.R.id.pbDownload, 26);
        sViewsWithIds.put(com.jalmero.televzr.R.id.ivDownloadAction, 27);
        sViewsWithIds.put(com.jalmero.televzr.R.id.rlDownloadInfoRoot, 28);
        sViewsWithIds.put(com.jalmero.televzr.R.id.ivDownloadInfoDone, 29);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvDownloadInfo, 30);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvDownloadInfoDuration, 31);
        sViewsWithIds.put(com.jalmero.televzr.R.id.portraitControls, 32);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideVideoTitleCenter, 33);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideVideoTitleBottom, 34);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideControlTop, 35);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideControlBottom, 36);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideCenterVertical, 37);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideTimeBarTop, 38);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideFullScreenTop, 39);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideDividerTop, 40);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guidePrevStart, 41);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guidePrevEnd, 42);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideRewPrevStart, 43);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideRewPrevEnd, 44);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guidePlayStart, 45);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guidePlayEnd, 46);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideRewFwdStart, 47);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideRewFwdEnd, 48);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideFwdStart, 49);
        sViewsWithIds.put(com.jalmero.televzr.R.id.guideFwdEnd, 50);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvVideoTitle, 51);
        sViewsWithIds.put(com.jalmero.televzr.R.id.vVideoTitleFade, 52);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvGettingLink, 53);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tmbProgress, 54);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvPosition, 55);
        sViewsWithIds.put(com.jalmero.televzr.R.id.tvRemained, 56);
        sViewsWithIds.put(com.jalmero.televzr.R.id.vDivider, 57);
        sViewsWithIds.put(com.jalmero.televzr.R.id.vMenuOverlay, 58);
    }
    // views
    @android.support.annotation.NonNull
    public final com.google.android.exoplayer2.ui.SimpleExoPlayerView exoPlayer;
    /**
     * Guidelines (slots 20 and 33 to 50) are only exposed as references; nothing in this class
     * sets a value on them.
     */
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideCenterVertical;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideControlBottom;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideControlTop;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideDividerTop;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideExoBottom;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideFullScreenTop;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideFwdEnd;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideFwdStart;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guidePlayEnd;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guidePlayStart;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guidePrevEnd;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guidePrevStart;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideRewFwdEnd;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideRewFwdStart;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideRewPrevEnd;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideRewPrevStart;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideTimeBarTop;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideVideoTitleBottom;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideVideoTitleCenter;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView iVblur;
    /**
     * Slot 1; clicks reach controlsListener.backToPreview through callback id 1.
     */
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivBack;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivDownloadAction;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivDownloadInfoDone;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivFullScreen;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivHelp;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivMenu;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivNextVideo;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivPlayPause;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivPreviousVideo;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivRewindBack;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivRewindForward;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivSound;
    @android.support.annotation.NonNull
    public final io.netopen.hotbitmapgg.library.view.RingProgressBar pbDownload;
    @android.support.annotation.NonNull
    public final com.jalmero.televzr.presentation.common.CircleProgressBar pbGettingLink;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout portraitControls;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout portraitToolbar;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlDownloadInfoRoot;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlProgressRoot;
    /**
     * Slot 12; the only view with a checked-change callback (id 12), which forwards the new
     * checked state to onPlayInBgChange.
     */
    @android.support.annotation.NonNull
    public final android.widget.Switch switchBgPlay;
    @android.support.annotation.NonNull
    public final com.google.android.exoplayer2.ui.DefaultTimeBar tmbProgress;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBgPlay;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDownloadInfo;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDownloadInfoDuration;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGettingLink;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPosition;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRemained;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSpeed;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVideoTitle;
    @android.support.annotation.NonNull
    public final android.view.View vBackgroundGettingLink;
    @android.support.annotation.NonNull
    public final android.view.View vDivider;
    @android.support.annotation.NonNull
    public final android.view.View vMenuOverlay;
    @android.support.annotation.NonNull
    public final android.view.View vVideoTitleFade;
    @android.support.annotation.NonNull
    public final com.vlcplayer.VlcVideoView vlcPlayer;
    /**
     * Slot 16, observed as local field 2 in onFieldChange, and receives the controls listener in
     * executeBindings.
     */
    @android.support.annotation.Nullable
    public final com.jalmero.televzr.databinding.ViewVideoBottomMenuBinding bottomMenu;
    // variables
    @android.support.annotation.Nullable
    private com.jalmero.televzr.presentation.video.view.PlaybackControlsListener mControlsListener;
    /**
     * Slot 0; the root of the inflated layout, kept only so its tag can be cleared after mapping.
     */
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Slot 15, observed as local field 3; receives the same controls listener as the other
     * includes.
     */
    @android.support.annotation.Nullable
    public final com.jalmero.televzr.databinding.ViewVideoBottomMenuFeedBinding feedBottomMenu;
    // listeners
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Like every mCallback field, wraps this object with a fixed id, so one dispatch method can
     * serve all views; the id equals the field's number minus 46.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback56;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback49;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback52;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback54;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback53;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback47;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback59;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback50;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback48;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback51;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback57;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback60;
    @android.support.annotation.Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback58;
    /**
     * Slot 18, observed as local field 1.
     */
    @android.support.annotation.Nullable
    public final com.jalmero.televzr.databinding.ViewVideoLandscapeControlsBinding landscapeControls;
    /**
     * Slot 17, observed as local field 0.
     */
    @android.support.annotation.Nullable
    public final com.jalmero.televzr.databinding.ViewVideoScreenOffPopupBinding screenOffDialog;
    // dirty flags, see flag mapping below
    private long mDirtyFlags = -1L;

    /**
     * Passing 4 to the base tells it there are four observed local fields, the ids 0 to 3 that
     * onFieldChange dispatches on.
     */
    public ViewVideoFrameNewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree and returns a 59-entry array indexed by slot, using the
        // include table for slots 15 to 18 and the ID table for slots 19 to 58.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        this.bottomMenu = (com.jalmero.televzr.databinding.ViewVideoBottomMenuBinding) bindings[16];
        // Registers the included binding as a child so that its changes can reach onFieldChange
        // and it takes part in this binding's lifecycle.
        setContainedBinding(this.bottomMenu);
        this.exoPlayer = (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[21];
        this.feedBottomMenu = (com.jalmero.televzr.databinding.ViewVideoBottomMenuFeedBinding) bindings[15];
        setContainedBinding(this.feedBottomMenu);
        this.guideCenterVertical = (android.support.constraint.Guideline) bindings[37];
        this.guideControlBottom = (android.support.constraint.Guideline) bindings[36];
        this.guideControlTop = (android.support.constraint.Guideline) bindings[35];
        this.guideDividerTop = (android.support.constraint.Guideline) bindings[40];
        this.guideExoBottom = (android.support.constraint.Guideline) bindings[20];
        this.guideFullScreenTop = (android.support.constraint.Guideline) bindings[39];
        this.guideFwdEnd = (android.support.constraint.Guideline) bindings[50];
        this.guideFwdStart = (android.support.constraint.Guideline) bindings[49];
        this.guidePlayEnd = (android.support.constraint.Guideline) bindings[46];
        this.guidePlayStart = (android.support.constraint.Guideline) bindings[45];
        this.guidePrevEnd = (android.support.constraint.Guideline) bindings[42];
        this.guidePrevStart = (android.support.constraint.Guideline) bindings[41];
        this.guideRewFwdEnd = (android.support.constraint.Guideline) bindings[48];
        this.guideRewFwdStart = (android.support.constraint.Guideline) bindings[47];
        this.guideRewPrevEnd = (android.support.constraint.Guideline) bindings[44];
        this.guideRewPrevStart = (android.support.constraint.Guideline) bindings[43];
        this.guideTimeBarTop = (android.support.constraint.Guideline) bindings[38];
        this.guideVideoTitleBottom = (android.support.constraint.Guideline) bindings[34];
        this.guideVideoTitleCenter = (android.support.constraint.Guideline) bindings[33];
        this.iVblur = (android.support.v7.widget.AppCompatImageView) bindings[25];
        this.ivBack = (android.support.v7.widget.AppCompatImageView) bindings[1];
        // Clears the tag this view carried while it was being mapped; the same is done for every
        // view at slots 0 to 14.
        this.ivBack.setTag(null);
        this.ivDownloadAction = (android.support.v7.widget.AppCompatImageView) bindings[27];
        this.ivDownloadInfoDone = (android.support.v7.widget.AppCompatImageView) bindings[29];
        this.ivFullScreen = (android.support.v7.widget.AppCompatImageView) bindings[10];
        this.ivFullScreen.setTag(null);
        this.ivHelp = (android.support.v7.widget.AppCompatImageView) bindings[14];
        this.ivHelp.setTag(null);
        this.ivMenu = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.ivMenu.setTag(null);
        this.ivNextVideo = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.ivNextVideo.setTag(null);
        this.ivPlayPause = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.ivPlayPause.setTag(null);
        this.ivPreviousVideo = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.ivPreviousVideo.setTag(null);
        this.ivRewindBack = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.ivRewindBack.setTag(null);
        this.ivRewindForward = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.ivRewindForward.setTag(null);
        this.ivSound = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.ivSound.setTag(null);
        this.landscapeControls = (com.jalmero.televzr.databinding.ViewVideoLandscapeControlsBinding) bindings[18];
        setContainedBinding(this.landscapeControls);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbDownload = (io.netopen.hotbitmapgg.library.view.RingProgressBar) bindings[26];
        this.pbGettingLink = (com.jalmero.televzr.presentation.common.CircleProgressBar) bindings[24];
        this.portraitControls = (android.support.constraint.ConstraintLayout) bindings[32];
        this.portraitToolbar = (android.support.constraint.ConstraintLayout) bindings[19];
        this.rlDownloadInfoRoot = (android.widget.RelativeLayout) bindings[28];
        this.rlProgressRoot = (android.widget.RelativeLayout) bindings[4];
        this.rlProgressRoot.setTag(null);
        this.screenOffDialog = (com.jalmero.televzr.databinding.ViewVideoScreenOffPopupBinding) bindings[17];
        setContainedBinding(this.screenOffDialog);
        this.switchBgPlay = (android.widget.Switch) bindings[12];
        this.switchBgPlay.setTag(null);
        this.tmbProgress = (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[54];
        this.tvBgPlay = (android.widget.TextView) bindings[13];
        this.tvBgPlay.setTag(null);
        this.tvDownloadInfo = (android.widget.TextView) bindings[30];
        this.tvDownloadInfoDuration = (android.widget.TextView) bindings[31];
        this.tvGettingLink = (android.widget.TextView) bindings[53];
        this.tvPosition = (android.widget.TextView) bindings[55];
        this.tvRemained = (android.widget.TextView) bindings[56];
        this.tvSpeed = (android.widget.TextView) bindings[11];
        this.tvSpeed.setTag(null);
        this.tvVideoTitle = (android.widget.TextView) bindings[51];
        this.vBackgroundGettingLink = (android.view.View) bindings[23];
        this.vDivider = (android.view.View) bindings[57];
        this.vMenuOverlay = (android.view.View) bindings[58];
        this.vVideoTitleFade = (android.view.View) bindings[52];
        this.vlcPlayer = (com.vlcplayer.VlcVideoView) bindings[22];
        // Marks the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 9);
        // Callback ids run from 1 to 14 and match the cases in _internalCallbackOnClick, for
        // example mCallback56 carries id 10, is attached to ivFullScreen and ends in
        // handleOrientation.
        mCallback56 = new OnClickListener(this, 10);
        mCallback49 = new OnClickListener(this, 3);
        mCallback52 = new OnClickListener(this, 6);
        mCallback54 = new OnClickListener(this, 8);
        mCallback53 = new OnClickListener(this, 7);
        mCallback47 = new OnClickListener(this, 1);
        mCallback59 = new OnClickListener(this, 13);
        mCallback50 = new OnClickListener(this, 4);
        mCallback48 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 5);
        mCallback57 = new OnClickListener(this, 11);
        mCallback60 = new OnClickListener(this, 14);
        // Id 12 is the one checked-change callback; it goes to _internalCallbackOnCheckedChanged
        // rather than to the click switch.
        mCallback58 = new OnCheckedChangeListener(this, 12);
        // Sets the initial dirty bit, so the first executeBindings pass attaches all view
        // listeners even if no controls listener is ever set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of ORing, which drops any single-field bits; they are
     * not needed because 0x20 lies inside the 0x30 mask, so a full pass also hands the current
     * listener down.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each included binding is fully invalidated too, so the next pass rebinds them from
        // scratch and not only this binding.
        feedBottomMenu.invalidateAll();
        bottomMenu.invalidateAll();
        screenOffDialog.invalidateAll();
        landscapeControls.invalidateAll();
        // Schedules executeBindings rather than running it here; the bindings are applied later.
        requestRebind();
    }

    /**
     * Reports true as soon as this binding has any dirty bit, otherwise asks the four included
     * bindings in turn and stops at the first one that has pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedBottomMenu.hasPendingBindings()) {
            return true;
        }
        if (bottomMenu.hasPendingBindings()) {
            return true;
        }
        if (screenOffDialog.hasPendingBindings()) {
            return true;
        }
        if (landscapeControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: only id 1 is known and is routed to
     * setControlsListener; any other id leaves state untouched and returns false so the caller
     * knows it was not handled.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setControlsListener((com.jalmero.televzr.presentation.video.view.PlaybackControlsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener without a null check; null is allowed, and every callback then does
     * nothing until a listener is set again.
     */
    public void setControlsListener(@android.support.annotation.Nullable com.jalmero.televzr.presentation.video.view.PlaybackControlsListener ControlsListener) {
        this.mControlsListener = ControlsListener;
        synchronized(this) {
            // Bit 0x10 alone makes executeBindings hand the listener to the included bindings
            // without reattaching the view click listeners, since those only depend on 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property id 1, the same id that setVariable accepts for this listener.
        notifyPropertyChanged(1);
        // Schedules a rebind so that the new listener reaches the included bindings on the next
        // pass.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.jalmero.televzr.presentation.video.view.PlaybackControlsListener getControlsListener() {
        return mControlsListener;
    }

    /**
     * Called when an observed child changes; local ids 0 to 3 map to the four included bindings
     * and any other id is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenOffDialog((com.jalmero.televzr.databinding.ViewVideoScreenOffPopupBinding) object, fieldId);
            case 1 :
                return onChangeLandscapeControls((com.jalmero.televzr.databinding.ViewVideoLandscapeControlsBinding) object, fieldId);
            case 2 :
                return onChangeBottomMenu((com.jalmero.televzr.databinding.ViewVideoBottomMenuBinding) object, fieldId);
            case 3 :
                return onChangeFeedBottomMenu((com.jalmero.televzr.databinding.ViewVideoBottomMenuFeedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-binding change (BR._all) and sets this child's bit (0x1 here; 0x2,
     * 0x4 and 0x8 for the other three). executeBindings does not test these four bits, but they
     * keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeScreenOffDialog(com.jalmero.televzr.databinding.ViewVideoScreenOffPopupBinding ScreenOffDialog, int fieldId) {
        if (fieldId == com.jalmero.televzr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeLandscapeControls(com.jalmero.televzr.databinding.ViewVideoLandscapeControlsBinding LandscapeControls, int fieldId) {
        if (fieldId == com.jalmero.televzr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomMenu(com.jalmero.televzr.databinding.ViewVideoBottomMenuBinding BottomMenu, int fieldId) {
        if (fieldId == com.jalmero.televzr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedBottomMenu(com.jalmero.televzr.databinding.ViewVideoBottomMenuFeedBinding FeedBottomMenu, int fieldId) {
        if (fieldId == com.jalmero.televzr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. Example: flags 0x10 run only the listener hand-down; 0x20 or 0x30
     * run both blocks; 0x4 alone runs neither block but still runs the child bindings.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change made while this pass is
        // running sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener field is read once, so all four included bindings get the same reference
        // even if it is replaced during this pass.
        com.jalmero.televzr.presentation.video.view.PlaybackControlsListener controlsListener = mControlsListener;

        // 0x30 covers both the listener bit (0x10) and the full-invalidate bit (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            this.bottomMenu.setControlsListener(controlsListener);
            this.feedBottomMenu.setControlsListener(controlsListener);
            this.landscapeControls.setControlsListener(controlsListener);
            this.screenOffDialog.setControlsListener(controlsListener);
        }
        // The wrappers never change after construction, so they only need attaching on a full
        // invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBack.setOnClickListener(mCallback47);
            this.ivFullScreen.setOnClickListener(mCallback56);
            this.ivHelp.setOnClickListener(mCallback60);
            this.ivMenu.setOnClickListener(mCallback48);
            this.ivNextVideo.setOnClickListener(mCallback55);
            this.ivPlayPause.setOnClickListener(mCallback53);
            this.ivPreviousVideo.setOnClickListener(mCallback51);
            this.ivRewindBack.setOnClickListener(mCallback52);
            this.ivRewindForward.setOnClickListener(mCallback54);
            this.ivSound.setOnClickListener(mCallback49);
            this.rlProgressRoot.setOnClickListener(mCallback50);
            // Attaches only the checked-change callback; the null inverse listener means the
            // switch's state is not written back into any bound value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchBgPlay, mCallback58, (android.databinding.InverseBindingListener) null);
            this.tvBgPlay.setOnClickListener(mCallback59);
            this.tvSpeed.setOnClickListener(mCallback57);
        }
        // batch finished
        executeBindingsOn(feedBottomMenu);
        // Runs after the listener hand-down above, so each included binding applies the new
        // listener in this same pass, in the order feed menu, bottom menu, screen-off popup,
        // landscape controls.
        executeBindingsOn(bottomMenu);
        executeBindingsOn(screenOffDialog);
        executeBindingsOn(landscapeControls);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalmero.televzr.presentation.video.view.PlaybackControlsListener controlsListener = mControlsListener;
        // controlsListener != null
        boolean controlsListenerJavaLangObjectNull = false;
        // controlsListener
        controlsListenerJavaLangObjectNull = (controlsListener) != (null);



        // A null listener turns every click into a no-op. The local copy above keeps the null
        // check and the call on the same reference even if setControlsListener runs in between.
        switch(sourceId) {
            // Id 1 comes from ivBack.
            case 1: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.backToPreview();
                }
                break;
            }
            // Id 10 comes from ivFullScreen.
            case 10: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.handleOrientation();
                }
                break;
            }
            // Id 2 comes from ivMenu.
            case 2: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.handleMenuVisibility();
                }
                break;
            }
            // Id 3 comes from ivSound.
            case 3: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.handleSound();
                }
                break;
            }
            // Id 7 comes from ivPlayPause.
            case 7: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.handlePausePlayClick();
                }
                break;
            }
            // Id 5 comes from ivPreviousVideo.
            case 5: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.previousVideo();
                }
                break;
            }
            // Id 4 comes from rlProgressRoot, so a tap anywhere in that layout calls
            // onDownloadClick.
            case 4: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.onDownloadClick();
                }
                break;
            }
            // Id 6 comes from ivRewindBack and passes false; id 8, from ivRewindForward, calls the
            // same method with true.
            case 6: {
                if (controlsListenerJavaLangObjectNull) {




                    controlsListener.rewindIn15Sec(false);
                }
                break;
            }
            case 8: {
                if (controlsListenerJavaLangObjectNull) {




                    controlsListener.rewindIn15Sec(true);
                }
                break;
            }
            // Id 11 comes from tvSpeed and always passes true.
            case 11: {
                if (controlsListenerJavaLangObjectNull) {




                    controlsListener.setSpeed(true);
                }
                break;
            }
            // Id 9 comes from ivNextVideo.
            case 9: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.nextVideo();
                }
                break;
            }
            // Id 13 comes from tvBgPlay. Tapping the label calls onPlayInBgClick, while toggling
            // the switch next to it goes through onPlayInBgChange instead.
            case 13: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.onPlayInBgClick();
                }
                break;
            }
            // Id 14 comes from ivHelp, whose click is routed to handleScreenOffVisibility.
            case 14: {
                if (controlsListenerJavaLangObjectNull) {



                    controlsListener.handleScreenOffVisibility();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because id 12 is the only checked-change callback; callbackArg_1 is
     * the switch's new checked state.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // controlsListener != null
        boolean controlsListenerJavaLangObjectNull = false;
        // controlsListener
        com.jalmero.televzr.presentation.video.view.PlaybackControlsListener controlsListener = mControlsListener;



        // As with clicks, a null listener means the toggle is ignored, although the switch itself
        // still changes its visible state.
        controlsListenerJavaLangObjectNull = (controlsListener) != (null);
        if (controlsListenerJavaLangObjectNull) {




            controlsListener.onPlayInBgChange(callbackArg_1);
        }
    }

    /**
     * Uses the default binding component.
     */
    @android.support.annotation.NonNull
    public static ViewVideoFrameNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the result through bind, which
     * checks the root tag.
     */
    @android.support.annotation.NonNull
    public static ViewVideoFrameNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jalmero.televzr.R.layout.view_video_frame_new, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component; the parent is only attached to when attachToRoot is
     * true.
     */
    @android.support.annotation.NonNull
    public static ViewVideoFrameNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates this layout and returns the binding for its
     * root.
     */
    @android.support.annotation.NonNull
    public static ViewVideoFrameNewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewVideoFrameNewBinding>inflate(inflater, com.jalmero.televzr.R.layout.view_video_frame_new, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    @android.support.annotation.NonNull
    public static ViewVideoFrameNewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of this layout; otherwise bind throws a RuntimeException naming
     * the tag it found.
     */
    @android.support.annotation.NonNull
    public static ViewVideoFrameNewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag marks the root of this particular layout, so a view from any other
        // layout, or one with no tag, is rejected before any slot is mapped.
        if (!"layout/view_video_frame_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewVideoFrameNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): screenOffDialog
        flag 1 (0x2L): landscapeControls
        flag 2 (0x4L): bottomMenu
        flag 3 (0x8L): feedBottomMenu
        flag 4 (0x10L): controlsListener
        flag 5 (0x20L): null
    flag mapping end*/
}
