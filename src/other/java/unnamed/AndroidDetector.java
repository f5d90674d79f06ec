/*
 * Checks once, at class initialization, whether android.app.Application is loadable, caching the
 * answer in IS_ANDROID.
 */
package unnamed;

public final class AndroidDetector extends PlatformDetector {
    public static final boolean IS_ANDROID;

    static {
        boolean z;
        ClassLoader classLoader = AndroidDetector.class.getClassLoader();
        try {
            // Passing false loads the class without running its static initializer.
            Class.forName("android.app.Application", false, classLoader);
            z = true;
        } catch (Exception unused) {
            z = false;
        }
        IS_ANDROID = z;
    }
}
