/*
 * Drawable that paints nothing of its own and forwards drawing and outline requests to drawables
 * held by the given ActionBarContainer. It chooses which ones by reading the container's flags
 * fresh on every call, so it follows later changes to the container without being rebuilt. Alpha
 * and color filter requests are accepted and ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/*
 * Background drawable for an {@link ActionBarContainer}: in split mode it draws
 * the split background, otherwise the main and stacked backgrounds.
 */
public final class ActionBarBackground extends Drawable {

    public final ActionBarContainer actionBarContainer;

    public ActionBarBackground(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.actionBarContainer;
        // When m is set, only l is drawn. Otherwise e is drawn first and f is painted over it, and
        // f is drawn only when n is also set. Any null drawable is simply skipped.
        if (actionBarContainer.m) {
            final Drawable background = actionBarContainer.l;
            if (background != null) {
                background.draw(canvas);
            }
        } else {
            final Drawable background2 = actionBarContainer.e;
            if (background2 != null) {
                background2.draw(canvas);
            }
            final Drawable stackedBackground = actionBarContainer.f;
            if (stackedBackground != null && actionBarContainer.n) {
                stackedBackground.draw(canvas);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // UNKNOWN is reported because what ends up on screen depends on which forwarded drawables
        // are present at draw time.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void getOutline(Outline outline) {
        final ActionBarContainer actionBarContainer = this.actionBarContainer;
        // The outline follows the same m flag as draw but never consults f, so it comes from l or
        // e alone. When the chosen drawable is null, the outline passed in is left untouched.
        if (actionBarContainer.m) {
            final Drawable background = actionBarContainer.l;
            if (background != null) {
                background.getOutline(outline);
            }
        } else {
            final Drawable background2 = actionBarContainer.e;
            if (background2 != null) {
                background2.getOutline(outline);
            }
        }
    }
}
