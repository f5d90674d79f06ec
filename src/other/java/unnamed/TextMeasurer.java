/*
 * Measures a piece of text with a TextPaint and caches each result. getMetrics computes
 * BoringLayout metrics once, getStrippedText builds once a version of the text without non-metric
 * spans, and getIntrinsicWidth combines the two into a width stored in cachedWidth. NaN in
 * cachedWidth means the width has not been computed yet. metricsComputed is a separate flag
 * because null is a valid metrics result.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
   public final CharSequence text;
   public final TextPaint paint;
   public final int textDirection;
   public boolean metricsComputed;
   public BoringLayout.Metrics metrics;
   public CharSequence strippedText;
   public float cachedWidth;
   public float cachedMaxWidth;

   public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
      this.text = text;
      this.paint = paint;
      this.textDirection = textDirection;
      // Starting at NaN makes getIntrinsicWidth compute the width on its first call.
      this.cachedWidth = Float.NaN;
      this.cachedMaxWidth = Float.NaN;
   }

   public final BoringLayout.Metrics getMetrics() {
      if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextLayoutHelpers.getTextDirectionHeuristic(this.textDirection);
            CharSequence text = this.text;
            TextPaint paint = this.paint;
            BoringLayout.Metrics metrics;
            // On API 33 and later the direction heuristic goes to the helper. On earlier versions,
            // right-to-left text gets null metrics without calling isBoring.
            if (Build.VERSION.SDK_INT >= 33) {
               metrics = BoringLayoutApi33.isBoring(text, paint, heuristic);
            } else {
               if (heuristic.isRtl(text, 0, text.length())) {
                  metrics = null;
               } else {
                  metrics = BoringLayout.isBoring(text, paint, null);
               }
            }

            // A null result is cached as well, and metricsComputed prevents it from being
            // recomputed.
            this.metrics = metrics;
            this.metricsComputed = true;
        }

        return this.metrics;
    }

   // The text with every span removed that does not affect metrics
   public final CharSequence getStrippedText() {
      CharSequence stripped = this.strippedText;
      if (stripped == null) {
            CharSequence text = this.text;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                // A SpannableString copy is created only when the first non-metric-affecting
                // CharacterStyle is met. If every span affects metrics, the original text is kept.
                if (ComposeUtils2.hasSpanOfType(spanned, CharacterStyle.class)) {
                    CharacterStyle[] spans = spanned.getSpans(0, text.length(), CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString spannableString = null;

                        for (CharacterStyle span : spans) {
                            if (!(span instanceof MetricAffectingSpan)) {
                                if (spannableString == null) {
                                    spannableString = new SpannableString(text);
                                }

                                spannableString.removeSpan(span);
                            }
                        }

                        if (spannableString != null) {
                            text = spannableString;
                        }
                    }
                }
            }

            this.strippedText = text;
            return text;
      }

      // Later calls return the cached text.
      ComposeSupport.checkNotNull(stripped);
      return stripped;
   }

   public final float getIntrinsicWidth() {
      if (!Float.isNaN(this.cachedWidth)) {
            return this.cachedWidth;
        }

      BoringLayout.Metrics metrics = this.getMetrics();
      // Without boring metrics, width starts at -1, which triggers the measured fallback below.
      float width = metrics != null ? metrics.width : -1;
      TextPaint paint = this.paint;
      if (width < 0.0F) {
          int textLength = getStrippedText().length();
          // The fallback measures the stripped text and rounds up, so 12.3 becomes 13.
          width = (float)Math.ceil(Layout.getDesiredWidth(this.getStrippedText(), 0, textLength, paint));
      }

      // A non-zero width gets 0.5 added when letter spacing is present, either as a span on the
      // text or on the paint. The span branch returns early, so the paint check cannot add a
      // second 0.5. For example, 40.0 with paint letter spacing becomes 40.5.
      if (width != 0.0F) {
          CharSequence text = this.text;
          if (text instanceof Spanned) {
              Spanned spanned = (Spanned) text;
              if (ComposeUtils2.hasSpanOfType(spanned, LetterSpacingSpan.class) || ComposeUtils2.hasSpanOfType(spanned, ScaledLetterSpacingSpan.class)) {
                  width += 0.5F;
                  this.cachedWidth = width;
                  return width;
              }
          }

          if (paint.getLetterSpacing() != 0.0F) {
              width += 0.5F;
          }
      }

      // A zero width skips the padding and is cached as is.
      this.cachedWidth = width;
      return width;
   }
}
