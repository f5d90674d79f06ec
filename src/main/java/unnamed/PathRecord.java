/*
 * Pairs a name with a raw entry list in two final fields that the constructor assigns directly,
 * without copying the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathRecord {
  public static final int NO_FLAGS = 0;
  public final String name;
  public final List entries;

  static {
    Collections.unmodifiableList(new ArrayList<>());
  }

  public PathRecord(String name, List entries) {
    this.name = name;
    this.entries = entries;
  }
}
