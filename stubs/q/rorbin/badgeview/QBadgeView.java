// Stand-in for BadgeView (q.rorbin.badgeview, not served here): a view laid over its target that draws the
// number given to it in a circle at the chosen gravity; dragging the circle away and releasing dismisses it.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private View target;
    private OnDragStateChangedListener dragListener;
    private float centerX, centerY, radius;
    private float dragDx, dragDy;
    private boolean dragging;

    public QBadgeView(Context context) {
        super(context);
        circlePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    /** Lays the badge over the target: inside it when it is a ViewGroup, else beside it in its parent. */
    @Override
    public Badge bindTarget(View targetView) {
        hide(false);
        target = targetView;
        if (targetView instanceof ViewGroup) {
            ((ViewGroup) targetView).addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            parent.addView(this, parent.indexOfChild(targetView) + 1, targetView.getLayoutParams());
        }
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        dragListener = listener;
        return this;
    }

    /**
     * The animate flag is ignored here, so the badge is taken out of its parent at once; the real
     * QBadgeView plays its dismiss animation when animate is true.
     */
    @Override
    public void hide(boolean animate) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private String text() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number draws nothing here, just like zero; the real QBadgeView hides the
        // badge only at zero and shows a plain dot for a number below zero.
        if (number <= 0) {
            return;
        }
        String text = text();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        radius = Math.max(textHeight, textPaint.measureText(text) + textHeight / 2) / 2 + 2;
        int w = getWidth(), h = getHeight();
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        centerX = horizontal == Gravity.LEFT ? radius : horizontal == Gravity.CENTER_HORIZONTAL
                ? w / 2f + radius : w - radius;
        centerY = vertical == Gravity.BOTTOM ? h - radius : vertical == Gravity.CENTER_VERTICAL ? h / 2f : radius;
        float x = centerX + dragDx, y = centerY + dragDy;
        canvas.drawCircle(x, y, radius, circlePaint);
        canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = number > 0 && Math.hypot(event.getX() - centerX, event.getY() - centerY) <= radius * 1.5;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragDx = event.getX() - centerX;
                    dragDy = event.getY() - centerY;
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                boolean away = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(dragDx, dragDy) > radius * 4;
                dragDx = dragDy = 0;
                if (away) {
                    hide(true);
                    if (dragListener != null) {
                        dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_SUCCEED, this, target);
                    }
                } else {
                    invalidate();
                }
                return true;
            default:
                return dragging;
        }
    }
}
