/*
 * Data-binding adapters for TextView that turn an item's numeric status and origin codes into a
 * label and colour, show a duration, and make web-style links inside text clickable. The codes
 * follow those used elsewhere in the app: status 3 pairs with removing the offline copy, and
 * origin 2 marks a local gallery item.
 */
package com.jalmero.televzr.utils;

import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.jalmero.televzr.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindingText {

    /**
     * Status 1 only greys the text and leaves its content unchanged. For any other status the text
     * is dark, and origin 2 takes precedence over status; otherwise 10, 3 and 2 each pick their
     * own label and every other value falls back to "make offline copy". Example: status 2 with
     * origin 1 shows the pause label.
     */
    @BindingAdapter({"bind:text", "bind:cameFrom"})
    public static void bindText(TextView view, int contentStatus, int cameFrom) {
        if (contentStatus == 1) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorGray));
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorDarkBlack));
            if(cameFrom == 2){
                view.setText(view.getContext().getString(R.string.open_in_gallery));
            }else if (contentStatus == 10) {
                view.setText(view.getContext().getString(R.string.continue_downloading));
            } else if (contentStatus == 3) {
                view.setText(view.getContext().getString(R.string.remove_offline_copy));
            } else if (contentStatus == 2) {
                view.setText(view.getContext().getString(R.string.pause_downloading));
            } else {
                view.setText(view.getContext().getString(R.string.make_offline_copy));
            }
        }
    }

    /**
     * using is only read when the status is not 3: using 1 gives the transparent grey, and
     * anything else gives dark beige, the same as status 3.
     */
    @BindingAdapter({"bind:textColor", "bind:contentStatus"})
    public static void bindTextColor(TextView view, int using, int contentStatus) {
        if (contentStatus == 3) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorDarkBeige));
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), using == 1
                    ? R.color.colorGrayTransparent : R.color.colorDarkBeige));
        }
    }

    /**
     * A duration of exactly 0 hides the view; any other value is truncated to a long and formatted
     * by TimeUtil.timeHMS.
     */
    @BindingAdapter("bind:textDuration")
    public static void bindTextDuration(TextView view, double duration) {
        if (duration == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(TimeUtil.timeHMS((long) duration));
        }
    }

    @BindingAdapter("bind:textUrl")
    public static void bindTextWithUrls(TextView view, String str) {
        if (str != null && !str.isEmpty()) {
            // Rebuilding is skipped when the view already shows this exact text, so binding the
            // same value again keeps the existing spans.
            if (!view.getText().toString().equals(str)) {
                // Matches a scheme from the listed set, case-insensitively, followed by a colon,
                // one or more "//" or "\\" groups, and then a run of the characters in the class.
                Pattern urlPattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
                final Matcher matcher = urlPattern.matcher(str);
                SpannableString spannableString = new SpannableString(str);
                while (matcher.find()) {
                    final String urla = str.substring(matcher.start(0), matcher.end(0));
                    // Each match gets its own span that captures its own address, so every link
                    // opens the text it covers.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            ((TextView) view).setHighlightColor(ContextCompat.getColor(view.getContext(), R.color.colorLightBlue));
                            try {
                                // Opens the matched text with ACTION_VIEW; any RuntimeException
                                // raised by starting the activity is caught and the click does
                                // nothing.
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urla)));
                            } catch (RuntimeException e) {
                                // No app can open this link, or the platform refuses a file link.
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(false); // set to false to remove underline
                        }
                    };
                    // The span covers exactly the match, since start plus the match length equals
                    // matcher.end(0).
                    int startIndexOfLink = matcher.start(0);
                    spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + urla.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // LinkMovementMethod is what passes touches on to ClickableSpan; without it the
                // links would draw in blue but not respond to clicks.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                view.setText(spannableString);
                view.setTextIsSelectable(true);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
            }
        }
    }

}
