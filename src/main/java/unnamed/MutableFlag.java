/*
 * Plain mutable box around one boolean that callers read and write directly.
 */
package unnamed;

public final class MutableFlag {
    public boolean value;
}
