/*
 * Holds the UTF-8 Charset, looked up once when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class TextCharsets {

    public static final Charset utf8Charset;

    static {
        Charset charset = Charset.forName("UTF-8");
        utf8Charset = charset;
    }
}
