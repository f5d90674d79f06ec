/*
 * Finds and decodes one Code 93 symbol in a single row of bits. decodeRow slides a six-run window
 * along the row until widthsToBits reports the start pattern. It then reads characters one at a
 * time by matching each set of six widths against the table, stopping at the asterisk. After that
 * it demands a trailing bar, checks both check characters with verifyChecksum, strips them,
 * expands the shift pairs and reports the text with two points on the row. The counters array and
 * the result builder are instance fields reused by every call, so each use clears them first.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.EnumMap;

public final class Code93Reader extends LinearBarcodeReader {

    /**
     * Holds 48 characters at indices 0 to 47. The lowercase a to d are shift markers, and the
     * asterisk at index 47 is the start and stop character. Checksums index this array modulo 47,
     * so only the first 47 can be check characters.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    // The bar pattern of each ALPHABET character, in the same order.
    public static final int[] CHARACTER_ENCODINGS = {
        0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A, 0x1A8, 0x1A4,
        0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162, 0x134, 0x11A, 0x158, 0x14C, 0x146,
        0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, 0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A,
        0x12E, 0x1D4, 0x1D2, 0x1CA, 0x16E, 0x176, 0x1AE, 0x126, 0x1DA, 0x1D6, 0x132, 0x15E,
    };
    /**
     * Index 47 lines up with the asterisk in ALPHABET, so this is the pattern that both the start
     * and the stop character must produce.
     */
    public static final int ASTERISK_ENCODING = Code93Reader.CHARACTER_ENCODINGS[47];
    /**
     * Collects the raw characters of one decode, including the two check characters, and is
     * cleared with setLength(0) before each decode.
     */
    public final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * Six widths per character, alternating bar and space with a bar first. Both the start search
     * and the per-character reads in decodeRow use it.
     */
    public final int[] counters = new int[6];

    /**
     * Walks backward from checkPosition - 1 and sums each character's ALPHABET index times a
     * weight. The weight counts 1, 2, ... up to weightMax and then restarts at 1. The character at
     * checkPosition must equal ALPHABET[total % 47]. For example, with "AB" before the check slot,
     * B (index 11) weighs 1 and A (index 10) weighs 2, giving 31, so the check character must be
     * 'V'.
     */
    public static void verifyChecksum(CharSequence result, int checkPosition, int weightMax) throws ChecksumException {
        int total = 0;
        int weight = 1;
        int i = checkPosition - 1;

        while(i >= 0) {
            // The literal matches ALPHABET, and every character reaching here was appended from
            // ALPHABET, so indexOf finds it.
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(i)) * weight;
            ++weight;
            if (weight > weightMax) {
                weight = 1;
            }

            --i;
        }

        if (result.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    // Converts the bar/space widths of one character into its 9-module bit pattern, or -1 if a width is out of range.
    public static int widthsToBits(int[] widths) {
        // Normalising against the total makes the result independent of how thick the bars are in
        // pixels.
        int sum = 0;
        for (int width : widths) {
            sum += width;
        }

        int max = widths.length;
        int pattern = 0;

        for(int i = 0; i < max; ++i) {
            // Scales each width to the nine modules of a character. With widths {2,2,2,2,2,8} the
            // sum is 18, so each 2 rounds to 1 module and the 8 to 4. Any width that rounds to 0
            // or to more than 4 rejects the whole character.
            int scaled = Math.round((float)widths[i] * 9.0F / (float)sum);
            if (scaled < 1 || scaled > 4) {
                return -1;
            }

            // Even indices are bars and shift in that many 1 bits; odd indices are spaces and
            // shift in 0 bits. The example above builds 1,0,1,0,1 followed by four 0 bits, giving
            // binary 101010000.
            if ((i & 1) == 0) {
                for (int bit = 0; bit < scaled; bit++) {
                    pattern = pattern << 1 | 1;
                }
            } else {
                pattern <<= scaled;
            }
        }

        return pattern;
    }

    /**
     * Throws NotFoundException when no start pattern is found, when a character after it matches
     * no table entry, when no bar follows the stop, or when fewer than two characters precede the
     * stop. Once the start pattern matches, any failure ends the call instead of resuming the
     * search.
     */
    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, EnumMap hints) throws ChecksumException, FormatException, NotFoundException {
        int width = row.size;
        // Scanning starts at the first set bit, so the first run counted is a bar.
        int rowOffset = row.getNextSet(0);
        int[] theCounters = this.counters;
        Arrays.fill(theCounters, 0);
        int patternLength = theCounters.length;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int counterPosition = 0;

        for (; rowOffset < width; rowOffset++) {
            // A bit that differs from isWhite continues the current run; with isWhite false, a set
            // bit lengthens a bar.
            if (row.get(rowOffset) != isWhite) {
                ++theCounters[counterPosition];
            } else {
                if (counterPosition == patternLength - 1) {
                    // This is checked only when all six runs are filled and a seventh run begins.
                    if (widthsToBits(theCounters) == ASTERISK_ENCODING) {
                        int[] start = {patternStart, rowOffset};
                        // Skips the space after the start pattern so that character reading begins
                        // on a bar.
                        int nextStart = row.getNextSet(start[1]);
                        int end = row.size;
                        Arrays.fill(theCounters, 0);
                        StringBuilder result = this.decodeRowResult;
                        result.setLength(0);

                        while(true) {
                            // After this call, theCounters are read as the six widths of the
                            // character beginning at nextStart.
                            LinearBarcodeReader.recordPattern(nextStart, row, theCounters);
                            int pattern = widthsToBits(theCounters);
                            if (pattern < 0) {
                                throw NotFoundException.getNotFoundInstance();
                            }

                            int index = 0;

                            // Linear search through all 48 encodings; the matching index selects
                            // the ALPHABET character.
                            while(true) {
                                if (index >= CHARACTER_ENCODINGS.length) {
                                    throw NotFoundException.getNotFoundInstance();
                                }

                                if (CHARACTER_ENCODINGS[index] == pattern) {
                                    char decodedChar = ALPHABET[index];
                                    result.append(decodedChar);

                                    // Adding the six widths to nextStart gives where this
                                    // character ends, and the next bar after that is the next
                                    // character's start.
                                    int scanEnd = nextStart;
                                    for (int counter : theCounters) {
                                        scanEnd += counter;
                                    }

                                    int afterChar = row.getNextSet(scanEnd);
                                    if (decodedChar == '*') {
                                        // Removing the stop asterisk leaves only data plus the two
                                        // check characters.
                                        result.deleteCharAt(result.length() - 1);

                                        int lastPatternSize = 0;
                                        for (int counter : theCounters) {
                                            lastPatternSize += counter;
                                        }

                                        // A bar must follow the stop character; reaching the row
                                        // end or a clear bit fails the decode.
                                        if (afterChar == end || !row.get(afterChar)) {
                                            throw NotFoundException.getNotFoundInstance();
                                        }

                                        if (result.length() < 2) {
                                            throw NotFoundException.getNotFoundInstance();
                                        }

                                        int checkLength = result.length();
                                        // The first check character covers the data with weights
                                        // up to 20. The second then covers the data plus the first
                                        // check character with weights up to 15, so this order
                                        // matters.
                                        verifyChecksum(result, checkLength - 2, 20);
                                        verifyChecksum(result, checkLength - 1, 15);
                                        result.setLength(result.length() - 2);
                                        int resultLength = result.length();
                                        StringBuilder decoded = new StringBuilder(resultLength);
                                        int i = 0;

                                        // Expands the a-d shift pairs of extended Code 93 into full ASCII.
                                        while(i < resultLength) {
                                            char c = result.charAt(i);
                                            char next;
                                            // A shift marker in the last position has no partner
                                            // and is a format error.
                                            if (c >= 'a' && c <= 'd') {
                                                if (i >= resultLength - 1) {
                                                    throw FormatException.getFormatInstance();
                                                }

                                                next = result.charAt(i + 1);
                                                switch(c) {
                                                    case 'a':
                                                        if (next < 'A' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }

                                                        // Pairs with 'a' map A..Z to codes 1..26; for
                                                        // example, 'a','A' gives 65 - 64 = 1.
                                                        c = (char)(next - 64);
                                                        break;
                                                    case 'b':
                                                        // Pairs with 'b' map A..E to 27..31, F..J to 59..63,
                                                        // K..O to 91..95 and P..T to 123..127. U maps to 0,
                                                        // V to 64, W to 96, and X..Z to 127.
                                                        if (next >= 'A' && next <= 'E') {
                                                            c = (char)(next - 38);
                                                        } else if (next >= 'F' && next <= 'J') {
                                                            c = (char)(next - 11);
                                                        } else if (next >= 'K' && next <= 'O') {
                                                            c = (char)(next + 16);
                                                        } else if (next >= 'P' && next <= 'T') {
                                                            c = (char)(next + 43);
                                                        } else if (next == 'U') {
                                                            c = 0;
                                                        } else if (next == 'V') {
                                                            c = 64;
                                                        } else if (next == 'W') {
                                                            c = 96;
                                                        } else {
                                                            if (next < 'X' || next > 'Z') {
                                                                throw FormatException.getFormatInstance();
                                                            }

                                                            c = 127;
                                                        }
                                                        break;
                                                    case 'c':
                                                        // Pairs with 'c' map A..O to codes 33..47, and Z to
                                                        // a colon.
                                                        if (next >= 'A' && next <= 'O') {
                                                            c = (char)(next - 32);
                                                        } else {
                                                            if (next != 'Z') {
                                                                throw FormatException.getFormatInstance();
                                                            }

                                                            c = ':';
                                                        }
                                                        break;
                                                    case 'd':
                                                        if (next < 'A' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }

                                                        // Pairs with 'd' map A..Z to lowercase a..z by
                                                        // adding 32.
                                                        c = (char)(next + 32);
                                                        break;
                                                    default:
                                                        c = 0;
                                                }

                                                decoded.append(c);
                                                // The extra increment skips the partner character
                                                // that was consumed with the shift marker.
                                                ++i;
                                            } else {
                                                decoded.append(c);
                                            }

                                            ++i;
                                        }

                                        String resultString = decoded.toString();
                                        // The left point is the horizontal middle of the start
                                        // pattern.
                                        float left = (float)(start[1] + start[0]) / 2.0F;
                                        float y = (float)rowNumber;
                                        FloatPair leftPoint = new FloatPair(left, y);
                                        // nextStart still points at the stop character, so this is
                                        // its middle; a stop starting at 200 with total width 18
                                        // gives 209.
                                        FloatPair rightPoint = new FloatPair((float)lastPatternSize / 2.0F + (float)nextStart, y);
                                        BarcodeFormat format = BarcodeFormat.CODE_93;
                                        DecodeResult decodeResult = new DecodeResult(resultString, null, new FloatPair[]{leftPoint, rightPoint}, format);
                                        decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "");
                                        return decodeResult;
                                    }
                                    nextStart = afterChar;
                                    break;
                                }

                                ++index;
                            }
                        }
                    }
                    // When the six runs are not a start pattern, the oldest bar and space are
                    // dropped and patternStart advances past them. With counterPosition 5, runs
                    // 2..5 move to 0..3, slots 4 and 5 are cleared, and counterPosition drops to 4
                    // for the run now starting.
                    patternStart += theCounters[0] + theCounters[1];
                    System.arraycopy(theCounters, 2, theCounters, 0, counterPosition - 1);
                    theCounters[counterPosition - 1] = 0;
                    theCounters[counterPosition] = 0;
                    --counterPosition;
                } else {
                    ++counterPosition;
                }

                // Every color change starts a new run of width 1 at the current position.
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        // The row ended before any start pattern was found.
        throw NotFoundException.getNotFoundInstance();
    }
}
