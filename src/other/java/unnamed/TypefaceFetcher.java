/*
 * Fetcher identified only by a name string that may be null. equals and hashCode look at the name
 * alone, so two fetchers with the same name compare equal and hash alike. toString shows the name.
 */
package unnamed;

public final class TypefaceFetcher extends BaseFetcher {

  public final String name;

  public TypefaceFetcher(String name) {
    // The superclass receives 0; this class adds nothing beyond the name.
    super(0);
    this.name = name;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TypefaceFetcher)) {
      return false;
    }
    TypefaceFetcher other = (TypefaceFetcher) obj;
    String str = this.name;
    String str2 = other.name;
    // When exactly one name is null the result is false before areEqual is reached; otherwise the
    // result depends on areEqual alone.
    if ((str == null && str2 != null)
        || (str != null && str2 == null)
        || !StringComparer.areEqual(str, str2)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    String str = this.name;
    // A null name hashes to 0, and a non-null name uses the String hash, so equal names give equal
    // hashes.
    return str == null ? 0 : str.hashCode();
  }

  public final String toString() {
    // Appends the name, then the ')' character, to a builder that starts with Fetcher(name=.
    return StringFormat.appendToString(new StringBuilder("Fetcher(name="), this.name, ')');
  }
}
