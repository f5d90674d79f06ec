/*
 * Static helpers read a range packed into a long, with one end in the upper 32 bits and the other
 * in the lower 32 bits; the instance form wraps such a long for equality, hashing and printing.
 */
package unnamed;

/** Range packed into a long: start in the high 32 bits, end in the low 32 bits. */
public final class TextRange {
    public static final int c;
    public final long a;
    public static final long b;

    static {
        c = 0;
        // The shared range built by tZ.e from two zeros.
        b = tZ.e(0, 0);
    }

    public TextRange(long j) {
        this.a = j;
    }

    public static boolean a(Object obj, long j) {
        return (obj instanceof TextRange) && j == ((TextRange) obj).a;
    }

    public static final boolean b(long j, long j2) {
        return j == j2;
    }

    public static final boolean c(long j) {
        // True when both halves are equal, for example (5, 5).
        if (((int) (j >> 32)) == ((int) (j & 4294967295L))) {
            return true;
        }
        return false;
    }

    public static final int d(long j) {
        // Length is max minus min, so (7, 3) and (3, 7) both give 4.
        return e(j) - f(j);
    }

    public static final int e(long j) {
        return Math.max((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final int f(long j) {
        return Math.min((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final boolean g(long j) {
        // True when the upper half exceeds the lower half, for example (7, 3).
        if (((int) (j >> 32)) > ((int) (j & 4294967295L))) {
            return true;
        }
        return false;
    }

    public static String h(long j) {
        // Builds text of the form "TextRange(start, end)" from the upper and then the lower half.
        return pN.q(new StringBuilder("TextRange(").append((int) (j >> 32)).append(", "), (int) (j & 4294967295L), ')');
    }

    public final boolean equals(Object obj) {
        return a(obj, this.a);
    }

    public final int hashCode() {
        return Long.hashCode(this.a);
    }

    public final String toString() {
        return h(this.a);
    }
}
