package unnamed;

import com.google.gson.JsonIOException;

/**
 * Wraps a {@link String} and maps positions between the raw text and a form
 * with a separator after every four characters.
 */
public final class TextCursor implements CursorMetrics, ValueSupplier {

    /**
     * kind only changes toString. getValueOrThrow throws the same way for every kind.
     */
    public final int kind;
    public String text;

    /**
     * Leaves text null, so clampPosition throws NullPointerException until text is set.
     */
    public TextCursor(int kind) {
        this.kind = kind;
    }

    public TextCursor(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public int countDigits(int startIndex) {
        CharSequence tail = StringSplitter.sliceFrom(startIndex, text);
        int digits = 0;
        for (int i = 0; i < tail.length(); i++) {
            // Character.isDigit also counts non-ASCII Unicode digits.
            if (Character.isDigit(tail.charAt(i))) {
                digits++;
            }
        }
        return digits;
    }

    /**
     * Adds one position for every four characters before {@code rawPosition},
     * clamped to the length of the text.
     */
    @Override
    public int clampPosition(int rawPosition) {
        // Example: 4 stays 4, 5 becomes 6, 9 becomes 11, and 0 stays 0 because -1 / 4 truncates to
        // 0.
        int scaled = rawPosition + ((rawPosition - 1) / 4);
        int length = text.length();
        return scaled > length ? length : scaled;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                return super.toString();
            }
            case 1: {
                return text;
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public Object getValueOrThrow() {
        // Every kind throws JsonIOException with text as the message, so nothing is ever returned.
        switch (kind) {
            case 0: {
                throw new JsonIOException(text);
            }
            case 1: {
                throw new JsonIOException(text);
            }
            case 2: {
                throw new JsonIOException(text);
            }
            default: {
                throw new JsonIOException(text);
            }
        }
    }
}
