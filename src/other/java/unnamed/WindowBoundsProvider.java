package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * An interface for getting the bounds of the top-level window that contains a given [Activity].
 */
public interface WindowBoundsProvider {
    /**
     * Interface fields are implicitly static and final, so this one decorator is shared.
     */
    SingletonLambdas DECORATOR = SingletonLambdas.DEFAULT_DECORATOR;

    Rect getWindowBounds(Activity activity);
}
