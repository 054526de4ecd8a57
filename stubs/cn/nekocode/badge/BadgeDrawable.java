// Stand-in for the number-badge drawable library that the burger menu reaches under the obfuscated name e.a.a.a (not served by Maven Central): a rounded badge showing a number.
package cn.nekocode.badge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_NUMBER = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Builder config;
    private int number;

    private BadgeDrawable(Builder config) {
        this.config = config;
        paint.setTextSize(config.textSize);
    }

    public void setNumber(int number) {
        this.number = number;
        invalidateSelf();
    }

    public int getNumber() { return number; }

    private String text() { return String.valueOf(number); }

    @Override public int getIntrinsicWidth() {
        return (int) (paint.measureText(text()) + config.padding[0] + config.padding[2]);
    }

    @Override public int getIntrinsicHeight() {
        return (int) (config.textSize + config.padding[1] + config.padding[3]);
    }

    /**
     * draw always paints the number and never reads the builder's type or its fifth padding value.
     * In the library, the type picks a number, one-text or two-text badge, and that value spaces
     * the two texts.
     */
    @Override public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        paint.setColor(config.badgeColor);
        canvas.drawRoundRect(r, r.height() / 2, r.height() / 2, paint);
        paint.setColor(config.textColor);
        canvas.drawText(text(), r.left + config.padding[0], r.bottom - config.padding[3] - paint.descent(), paint);
    }

    @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }

    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }

    public static class Builder {
        int type = TYPE_NUMBER, badgeColor, textColor;
        float textSize;
        float[] padding = new float[5];

        public Builder type(int type) { this.type = type; return this; }
        public Builder badgeColor(int color) { badgeColor = color; return this; }
        public Builder textColor(int color) { textColor = color; return this; }
        public Builder textSize(float size) { textSize = size; return this; }
        public Builder padding(float left, float top, float right, float bottom, float center) {
            padding = new float[] {left, top, right, bottom, center};
            return this;
        }
        public BadgeDrawable build() { return new BadgeDrawable(this); }
    }
}
