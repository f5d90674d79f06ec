package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets the text and its alternates be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalizedText {
  String value();

  String[] alternate() default {};
}
