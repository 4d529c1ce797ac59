/*
 * Draws a pill-shaped bar: a pale track, a red fill proportional to progress over max, and the
 * clamped percentage centred on top. Each setter stores its value and redraws.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded progress bar with the percentage written on it (已抢 xx%).
 */
public class CBProgressBar extends View {

    private int max = 100;
    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CBProgressBar(Context context) {
        this(context, null);
    }

    public CBProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is 14dp, and resolveSize lets an exact or smaller parent limit win.
        int h = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        // This is an integer percent clamped to 0..100, and a max of zero or less gives 0. For
        // example, progress 30 of max 40 gives 3000/40 = 75.
        int percent = max > 0 ? Math.max(0, Math.min(100, progress * 100 / max)) : 0;
        rect.set(0, 0, w, h);
        paint.setColor(0xFFFFD6D6);
        canvas.drawRoundRect(rect, r, r, paint);
        rect.set(0, 0, w * percent / 100, h);
        paint.setColor(0xFFE8382F);
        canvas.drawRoundRect(rect, r, r, paint);
        // The text turns white once the red fill reaches past the centre, where the label sits.
        paint.setColor(percent > 50 ? Color.WHITE : 0xFF333333);
        // Offsetting the baseline by half of ascent plus descent centres the glyphs vertically on
        // h/2.
        canvas.drawText("已抢" + percent + "%", w / 2, h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
