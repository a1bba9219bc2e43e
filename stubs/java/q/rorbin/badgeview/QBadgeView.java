// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview, no registry serves it): a view laid over the
// target's parent (its ViewGroupOverlay, sized to the parent) that draws a rounded badge with text at a corner of the target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {

    public View targetView;
    public String badgeText;
    public int badgeGravity = Gravity.END | Gravity.TOP;
    public float padding;
    public float offsetX;
    public float offsetY;
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        padding = dp(5);
        offsetX = dp(1);
        offsetY = dp(1);
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View targetView) {
        this.targetView = targetView;
        final ViewGroup parent = (ViewGroup) targetView.getParent();
        // The badge is drawn through the parent's overlay, and the target stays where it is in the
        // view tree. The library's bindTarget instead puts a container in the target's place that
        // holds both the target and the badge.
        parent.getOverlay().add(this);
        layout(0, 0, parent.getWidth(), parent.getHeight());
        // 父布局每次布局后（目标位置可能变了）重新铺满父布局
        parent.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                layout(0, 0, parent.getWidth(), parent.getHeight());
                invalidate();
            }
        });
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        setVisibility(TextUtils.isEmpty(badgeText) ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored and the text is cleared at once. In the library, hide(true)
        // plays a disappearing animation before the badge goes.
        setBadgeText(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(badgeText) || targetView == null || targetView.getVisibility() != VISIBLE) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + padding;
        float width = Math.max(height, textPaint.measureText(badgeText) + padding);
        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = targetView.getLeft() + offsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (targetView.getLeft() + targetView.getRight() - width) / 2;
                break;
            default:
                left = targetView.getRight() - width - offsetX;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = targetView.getBottom() - height - offsetY;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (targetView.getTop() + targetView.getBottom() - height) / 2;
                break;
            default:
                top = targetView.getTop() + offsetY;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(badgeText, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    public float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
