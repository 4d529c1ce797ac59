/*
 * Draws an upload-progress overlay on top of the normal image. setProgress stores a percentage and
 * asks for a redraw. onDraw first paints the image, then a translucent shade over the top part and
 * the percent text in the centre. The overlay is skipped once progress is 100 or more.
 */
package cm.dzfk.alidd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows the upload progress over its image: the part not yet uploaded is shaded
 * and the percentage is written in the middle.
 */
public class ProgressImageView extends ImageView {

    private int progress = 0;
    private final Paint shade = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 上传进度 0-100. */
    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate rather than invalidate, so progress callbacks running on a background
        // thread can call this directly.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 100) {
            return;
        }
        int w = getWidth(), h = getHeight();
        // The shade ends higher as progress grows, in integer arithmetic: with h = 200 and
        // progress 25 the rect runs from 0 to 200 - 50 = 150, leaving the lower quarter uncovered.
        canvas.drawRect(0, 0, w, h - h * progress / 100, shade);
        // The baseline is shifted by half of ascent plus descent so the glyphs are vertically
        // centred on h / 2 instead of resting on it.
        canvas.drawText(progress + "%", w / 2f, h / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
