/*
 * A TypefaceSpan that applies its own Typeface to both drawing and measuring, so the measured
 * width matches what is drawn. Before the font is swapped, any bold or italic the paint already
 * had that the new typeface lacks is made up with fake bold or a skew, so styling from outer spans
 * is not lost.
 */
package app.delivery.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws its span of text in the given typeface (the app's regular or bold font), keeping the
 * style bits the typeface lacks as fake bold or skew.
 */
public class FontSpan extends TypefaceSpan {
    private final Typeface typeface;

    public FontSpan(String family, Typeface typeface) {
        // The family name goes to TypefaceSpan, but apply then replaces the paint's typeface with
        // the one given here.
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint, typeface);
    }

    private static void apply(Paint paint, Typeface typeface) {
        // A null typeface leaves the paint as it was.
        if (typeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Styles the old paint had but the new typeface lacks; with an old BOLD_ITALIC (3) and a
        // NORMAL new typeface, fake is 3 and both fixes apply, while a BOLD new typeface gives 2,
        // the skew only.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, standing in for italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
