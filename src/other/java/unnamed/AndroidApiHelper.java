/*
 * Thin static wrappers around Android platform calls. They copy a font into a new builder, shape a
 * single space with a paint and take the font of its first glyph, build a scroll-capture target
 * for a Compose view, and turn on text classification in a selection request. Each method is one
 * call, and there is no shared state.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.textclassifier.TextSelection;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class AndroidApiHelper {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstFont(PositionedGlyphs analysis) {
        return analysis.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes only the one-character string " " at the origin, left to right, so the result
        // holds what the paint chooses for a space. Pass it to firstFont to learn which font that
        // was.
        return TextRunShaper.shapeTextRun(
                " ", /* start= */ 0, /* count= */ 1, /* contextStart= */ 0, /* contextCount= */ 1,
                /* x= */ 0.0f, /* y= */ 0.0f, /* isRtl= */ false, paint);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(
            AndroidComposeView view,
            Rect scrollBounds,
            Point positionInWindow,
            ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, scrollBounds, positionInWindow, callback);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
