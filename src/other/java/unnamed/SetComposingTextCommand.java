/*
 * Puts text into the composing region of an EditBuffer, or in place of the selection when nothing
 * is composing, then moves the cursor relative to the inserted text. Equality and hashing use the
 * text and newCursorPosition.
 */
package unnamed;

public final class SetComposingTextCommand implements Fz {

    public final TextHolder2 textHolder;
    public final int newCursorPosition;

    public SetComposingTextCommand(String text, int cursor) {
        this.textHolder = new TextHolder2(text);
        this.newCursorPosition = cursor;
    }

    @Override
    public final void apply(EditBuffer editBuffer) {
        // -1 means there is no active composition, in which case the selection range is replaced
        // instead.
        int compositionStart = editBuffer.compositionStart;
        if (compositionStart != -1) {
            editBuffer.replace(compositionStart, editBuffer.compositionEnd, textHolder.text);
            // Empty text marks no new composition range.
            if (textHolder.text.length() > 0) {
                editBuffer.setComposition(compositionStart, compositionStart + textHolder.text.length());
            }
        } else {
            int selectionStart = editBuffer.selectionStart;
            editBuffer.replace(selectionStart, editBuffer.selectionEnd, textHolder.text);
            if (textHolder.text.length() > 0) {
                editBuffer.setComposition(selectionStart, selectionStart + textHolder.text.length());
            }
        }

        // A selection that is not collapsed yields -1 here, and the later bounds call then handles
        // it.
        int cursor = editBuffer.selectionStart == editBuffer.selectionEnd ? editBuffer.selectionEnd : -1;
        // A positive value counts forward from the cursor, where 1 means at the cursor itself.
        // Zero or less counts back from the start of the inserted text. With the cursor at 5 and
        // three inserted characters, 1 gives 5, 2 gives 6 and 0 gives 2.
        int newCursor = newCursorPosition > 0
                ? cursor + newCursorPosition - 1
                : cursor + newCursorPosition - textHolder.text.length();

        // Bounded by 0 and the buffer length before the selection collapses to that point.
        newCursor = MiscUtilKt.coerceInInt(newCursor, 0, editBuffer.buffer.getLength());
        editBuffer.setSelection(newCursor, newCursor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetComposingTextCommand)) return false;
        return StringComparer.areEqual(textHolder.text, ((SetComposingTextCommand) other).textHolder.text)
                && newCursorPosition == ((SetComposingTextCommand) other).newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return textHolder.text.hashCode() * 31 + newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + textHolder.text + "', newCursorPosition=" + newCursorPosition + ')';
    }
}
