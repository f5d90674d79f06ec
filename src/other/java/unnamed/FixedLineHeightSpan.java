/*
 * Rewrites the font metrics handed to chooseHeight so that ascent and descent together span the
 * line height rounded up to a whole pixel.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Forces each line to a fixed height, scaling the descent in proportion.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(
            CharSequence text,
            int start,
            int end,
            int spanstartv,
            int v,
            Paint.FontMetricsInt fm
    ) {
        int fontHeight = fm.descent - fm.ascent;
        // A zero or negative font height would make the ratio below divide by zero or flip sign,
        // so the metrics are left as they are.
        if (fontHeight <= 0) {
            return;
        }

        int targetHeight = (int) (float) Math.ceil(lineHeight);
        float ratio = targetHeight * 1.0F / fontHeight;

        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        // Example: ascent -8, descent 2, lineHeight 14.2 gives target 15 and ratio 1.5, so descent
        // becomes 3 and ascent becomes -12.
        fm.ascent = fm.descent - targetHeight;
    }
}
