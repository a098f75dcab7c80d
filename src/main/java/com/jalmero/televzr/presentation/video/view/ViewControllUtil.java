/*
 * Repositions the playback controls of an ExoPlayer view or a VLC controller view by replacing the
 * RelativeLayout.LayoutParams of named child views, either for a single-row layout or for a
 * stacked layout. Each of the four static methods first turns fixed dp sizes into pixels from the
 * view's own Context. It then builds a fresh params object for each child, so rules left from the
 * other layout, such as BELOW, are dropped rather than merged. The horizontal methods put the
 * controls in one row with the seek bar between the skip buttons and the speed label. The vertical
 * methods put the seek bar across the top with a button row below it, and no state is kept between
 * calls.
 */
package com.jalmero.televzr.presentation.video.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.jalmero.televzr.R;
import com.jalmero.televzr.utils.DisplayUtils;
import com.vlcplayer.VlcControllerView;

/**
 * Package-private and stateless. Each method needs the passed view already inflated with every id
 * it looks up: findViewById returns null for a missing id, and the setLayoutParams call that
 * follows would then throw a NullPointerException.
 */
class ViewControllUtil {

    /**
     * Lays the ExoPlayer controls out in one row. Skip-back, play/pause and skip-forward are
     * chained from the left edge, the rotation button sits at the right edge with the speed label
     * to its left, and the timeline container fills the gap between skip-forward and speed.
     */
    static void setExoHorizontal(SimpleExoPlayerView v) {
        Context mContext = v.getContext();

        // The (int) casts drop any fraction the conversion returns, so a result of 31.5 becomes 31
        // px.
        int mButtonSize = (int) DisplayUtils.convertDpToPixel(48.0F, mContext);
        int mButtonMargin = (int) DisplayUtils.convertDpToPixel(8.0F, mContext);
        // mTlPd and mTlHeight share the 16dp value but play different roles: mTlPd is the
        // timeline's left and right margin, and mTlHeight is the seek bar's fixed height.
        int mTlPd = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);
        int mTlHeight = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);

        RelativeLayout.LayoutParams params;

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        // -1 is RelativeLayout.TRUE, the value that boolean rules such as ALIGN_PARENT_LEFT
        // expect; anchor rules such as RIGHT_OF take a sibling id instead.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewBack).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        // RIGHT_OF resolves only against a sibling in the same RelativeLayout, so this chain
        // relies on ibRewBack and playPauseContainer sharing a parent.
        params.addRule(RelativeLayout.RIGHT_OF, R.id.ibRewBack);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.playPauseContainer).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.playPauseContainer);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewForw).setLayoutParams(params);

        //상하단 버튼 - 회전(#R.id.ibRotation)

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRotation).setLayoutParams(params);
        ImageButton imageButton = (ImageButton) v.findViewById(R.id.ibRotation);
        // The icon is swapped along with the position, so the same button shows exit-fullscreen in
        // the row layout and fullscreen in the stacked one.
        imageButton.setImageResource(R.drawable.ic_exit_fullscreen);

        //상하단 버튼 - 배속(#R.id.tvSpeed)
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                mButtonSize);
        // Anchoring to ibRotation rather than to the parent keeps the WRAP_CONTENT speed label
        // right beside the rotation button, however wide its text is.
        params.addRule(RelativeLayout.LEFT_OF, R.id.ibRotation);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.tvSpeed).setLayoutParams(params);

        //하단 컨트롤러: 탐색바(#R.id.tvRemained, #R.id.exo_position, #R.id.exo_progress)
        // 총 재생시간, 현재 시간, 컨트롤바
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These three params carry no margins and no BELOW rule. They replace the stacked layout,
        // which has the time labels under the bar, with labels at the timeline's two ends.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        v.findViewById(R.id.tvRemained).setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        v.findViewById(R.id.exo_position).setLayoutParams(params);
        // The RIGHT_OF and LEFT_OF anchors confine the bar to the space between the
        // current-position and remaining-time labels, despite the MATCH_PARENT width.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                mTlHeight);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.exo_position);
        params.addRule(RelativeLayout.LEFT_OF, R.id.tvRemained);
        v.findViewById(R.id.exo_progress).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        // Anchors on both sides bound the timeline between skip-forward and the speed label, so
        // its 48dp width is overridden by that span. CENTER_VERTICAL lines the timeline up with
        // the middle of the button row.
        params.addRule(RelativeLayout.RIGHT_OF, R.id.ibRewForw);
        params.addRule(RelativeLayout.LEFT_OF, R.id.tvSpeed);
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        // The 16dp side margins leave extra space between the timeline and its neighbouring
        // buttons, while the top and bottom keep the 8dp button margin.
        params.setMargins(mTlPd, mButtonMargin, mTlPd, mButtonMargin);
        ((RelativeLayout)v.findViewById(R.id.rTimeLine)).setGravity(Gravity.CENTER_VERTICAL);
        // setGravity on the container centres its own children vertically so the labels and bar
        // share one line. The cast requires rTimeLine to be a RelativeLayout.
        v.findViewById(R.id.rTimeLine).setLayoutParams(params);

    }

    /**
     * Stacks the ExoPlayer controls. The timeline runs across the top, with the seek bar above its
     * two time labels, and a row below it holds play/pause in the centre, a skip button on each
     * side, rotation at the left edge and speed at the right edge.
     */
    static void setExoVertical(SimpleExoPlayerView v) {
        Context mContext = v.getContext();

        int mButtonSize = (int) DisplayUtils.convertDpToPixel(48.0F, mContext);
        int mButtonMargin = (int) DisplayUtils.convertDpToPixel(8.0F, mContext);
        int mTlPd = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);
        int mTlHeight = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);

        RelativeLayout.LayoutParams params;

        // With no rules, the bar sits at the top of its container, which gives the two time labels
        // a fixed anchor to go BELOW.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mTlHeight);
        v.findViewById(R.id.exo_progress).setLayoutParams(params);

        //상하단 버튼 - 듀레이션(#R.id.tvRemained)
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.exo_progress);
        // Zero top and bottom margins keep the labels tight under the bar; the 8dp sides keep them
        // off the container's edges.
        params.setMargins(mButtonMargin, 0, mButtonMargin, 0);
        v.findViewById(R.id.tvRemained).setLayoutParams(params);
        
        //상하단 버튼 - 위치(#R.id.exo_position)
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.exo_progress);
        params.setMargins(mButtonMargin, 0, mButtonMargin, 0);
        v.findViewById(R.id.exo_position).setLayoutParams(params);

        // rTimeLine gets no rules, so it rests at the top of the controller. Each button in the
        // row below is placed BELOW it, so the row clears the whole timeline block, labels
        // included.
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, 0);
        v.findViewById(R.id.rTimeLine).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        // Play/pause is the row's centre anchor; the skip buttons attach LEFT_OF and RIGHT_OF it,
        // so the three stay grouped in the middle at any width.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLine);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.playPauseContainer).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.LEFT_OF ,R.id.playPauseContainer);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLine);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewBack).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.playPauseContainer);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLine);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewForw).setLayoutParams(params);
        
        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        // In this layout rotation moves from the right edge to the left edge, sharing the button
        // row.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLine);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRotation).setLayoutParams(params);
        ((ImageButton)v.findViewById(R.id.ibRotation)).setImageResource(R.drawable.ic_fullscreen);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                mButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLine);
        // The right margin uses the 16dp value instead of 8dp, which pulls the speed label further
        // in from the edge than the rotation button sits on the left.
        params.setMargins(mButtonMargin, mButtonMargin, mTlPd, mButtonMargin);
        v.findViewById(R.id.tvSpeed).setLayoutParams(params);

    }

    //vlc
    static void setVlcVertical(VlcControllerView v) {
        // Applies the same stacked layout as setExoVertical to the VLC controller. Here time and
        // time_current are the labels, mediacontroller_progress is the bar, rTimeLineAvi is the
        // timeline, and ibFullscreen takes the rotation button's place.
        Context mContext = v.getContext();

        int mButtonSize = (int) DisplayUtils.convertDpToPixel(48.0F, mContext);
        int mButtonMargin = (int) DisplayUtils.convertDpToPixel(8.0F, mContext);
        int mTlPd = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);
        int mTlHeight = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);

        RelativeLayout.LayoutParams params;

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mTlHeight);
        // The bar needs to be placed before the labels only for readability; RelativeLayout
        // resolves the BELOW anchors at layout time.
        v.findViewById(R.id.mediacontroller_progress).setLayoutParams(params);

        //상하단 버튼 - 듀레이션(#R.id.time)
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.mediacontroller_progress);
        params.setMargins(mButtonMargin, 0, mButtonMargin, 0);
        v.findViewById(R.id.time).setLayoutParams(params);

        //상하단 버튼 - 위치(#R.id.time_current)
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.mediacontroller_progress);
        params.setMargins(mButtonMargin, 0, mButtonMargin, 0);
        v.findViewById(R.id.time_current).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, 0);
        // With no rules, the timeline block stays at the top, and the button row below depends on
        // it through BELOW.
        v.findViewById(R.id.rTimeLineAvi).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLineAvi);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.playPauseContainerAvi).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.LEFT_OF ,R.id.playPauseContainerAvi);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLineAvi);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewBackAvi).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.playPauseContainerAvi);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLineAvi);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewForwAvi).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLineAvi);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        // The icon changes with the position, and the fullscreen icon marks the stacked layout.
        v.findViewById(R.id.ibFullscreen).setLayoutParams(params);
        ((ImageButton)v.findViewById(R.id.ibFullscreen)).setImageResource(R.drawable.ic_fullscreen);

        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                mButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.BELOW, R.id.rTimeLineAvi);
        // As in the ExoPlayer version, a 16dp right margin keeps the speed label further from the
        // edge than the 8dp margin on the opposite button.
        params.setMargins(mButtonMargin, mButtonMargin, mTlPd, mButtonMargin);
        v.findViewById(R.id.tvSpeedAvi).setLayoutParams(params);

    }

    /**
     * Applies the row layout to the VLC controller, step for step like setExoHorizontal, using the
     * Avi ids and ibFullscreen. The two 16dp values are computed in a different order, which has
     * no effect.
     */
    static void setVlcHorizontal(VlcControllerView v) {
        Context mContext = v.getContext();
        int mButtonSize = (int) DisplayUtils.convertDpToPixel(48.0F, mContext);
        int mButtonMargin = (int) DisplayUtils.convertDpToPixel(8.0F, mContext);
        int mTlHeight = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);
        int mTlPd = (int) DisplayUtils.convertDpToPixel(16.0F, mContext);


        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewBackAvi).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.ibRewBackAvi);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.playPauseContainerAvi).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.playPauseContainerAvi);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibRewForwAvi).setLayoutParams(params);

        //상하단 버튼 - 회전(#R.id.ibFullscreen)
        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.ibFullscreen).setLayoutParams(params);
        ImageButton imageButton = (ImageButton) v.findViewById(R.id.ibFullscreen);
        // In the row layout the button shows the exit-fullscreen icon, the counterpart of the icon
        // set by setVlcVertical.
        imageButton.setImageResource(R.drawable.ic_exit_fullscreen);

        //상하단 버튼 - 배속(#R.id.tvSpeedAvi)
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                mButtonSize);
        params.addRule(RelativeLayout.LEFT_OF, R.id.ibFullscreen);
        params.setMargins(mButtonMargin, mButtonMargin, mButtonMargin, mButtonMargin);
        v.findViewById(R.id.tvSpeedAvi).setLayoutParams(params);

        //하단 컨트롤러: 탐색바(#R.id.time, #R.id.time_current, #R.id.mediacontroller_progress)
        // 총 재생시간, 현재 시간, 컨트롤바
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        // New params without BELOW rules undo the stacked placement that setVlcVertical gave these
        // labels.
        v.findViewById(R.id.time).setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        v.findViewById(R.id.time_current).setLayoutParams(params);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                mTlHeight);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.time_current);
        params.addRule(RelativeLayout.LEFT_OF, R.id.time);
        // The bar stretches between time_current on the left and time on the right, at the fixed
        // 16dp height.
        v.findViewById(R.id.mediacontroller_progress).setLayoutParams(params);

        params = new RelativeLayout.LayoutParams(mButtonSize, mButtonSize);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.ibRewForwAvi);
        // The two side anchors bound the timeline between skip-forward and the speed label, so the
        // 48dp width in the constructor does not set its final width.
        params.addRule(RelativeLayout.LEFT_OF, R.id.tvSpeedAvi);
        params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        params.setMargins(mTlPd, mButtonMargin, mTlPd, mButtonMargin);
        ((RelativeLayout)v.findViewById(R.id.rTimeLineAvi)).setGravity(Gravity.CENTER_VERTICAL);
        // The container centres its children vertically, and the cast requires rTimeLineAvi to be
        // a RelativeLayout.
        v.findViewById(R.id.rTimeLineAvi).setLayoutParams(params);


    }
}
