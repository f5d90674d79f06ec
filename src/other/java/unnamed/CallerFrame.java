/*
 * Links a frame to the frame that called it, so frames can be followed back toward their callers.
 */
package unnamed;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
