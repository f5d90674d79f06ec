package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public int index = 0;
    /**
     * length is taken from the constructor, not from text, so it must not exceed text.length();
     * otherwise charAt throws.
     */
    public final int length;

    public CharSequenceIterator(CharSequence text, int length) {
        this.text = text;
        this.length = length;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int current = this.index;
        if (current == this.length) {
            return '\uffff';
        }
        return this.text.charAt(current);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.length;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    /**
     * On an empty range, last parks the index at 0 and returns DONE; otherwise it moves to length
     * - 1.
     */
    @Override
    public final char last() {
        int end = this.length;
        if (end == 0) {
            this.index = end;
            return '\uffff';
        }
        int lastIndex = end - 1;
        this.index = lastIndex;
        return this.text.charAt(lastIndex);
    }

    @Override
    public final char next() {
        // next advances and then clamps. With length 3 and index 2, the index becomes 3 and DONE
        // is returned, and repeated calls stay at 3.
        int next = this.index + 1;
        this.index = next;
        int end = this.length;
        if (next >= end) {
            this.index = end;
            return '\uffff';
        }
        return this.text.charAt(next);
    }

    @Override
    public final char previous() {
        // At index 0, previous returns DONE without moving, so the index never goes negative.
        int current = this.index;
        if (current <= 0) {
            return '\uffff';
        }
        int previous = current - 1;
        this.index = previous;
        return this.text.charAt(previous);
    }

    @Override
    public final char setIndex(int position) {
        // position may equal length, in which case current returns DONE; any value outside 0 to
        // length throws.
        if (position > this.length || position < 0) {
            throw new IllegalArgumentException("invalid position");
        }
        this.index = position;
        return current();
    }
}
