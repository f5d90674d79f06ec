/*
 * A one-dimensional barcode reader whose variant picks the format: 0 is EAN-13, 1 is UPC-E, 2 is
 * EAN-8, and 3 or any other value reports UPC-A. Variants 0 to 2 decode the digits themselves in
 * decodeMiddle, using a reused int[4] counter array. Variant 3 holds a variant-0 reader, forwards
 * decode, decodeRow and decodeWithExtension to it, and turns each result into UPC-A by dropping a
 * leading '0'. All remaining steps are inherited from OneDimensionalReader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;

public final class UpcVariantReader extends OneDimensionalReader {

    /**
     * Variant 0 looks up its parity mask here; the index of the matching entry becomes the leading
     * digit.
     */
    public static final int[] UPC_E_PARITIES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
    /**
     * Six equal widths, matched as variant 1's start guard.
     */
    public static final int[] GUARD_ONES = {1, 1, 1, 1, 1, 1};

    /**
     * Variant 1 searches both rows; the row index becomes the leading digit and the column index
     * the trailing one.
     */
    public static final int[][] EAN_PARITIES = {
            {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19, 25, 28, 21, 22, 26},
    };

    /**
     * Holds an int[4] of bar widths for variants 0 to 2 and any other value, or a variant-0 reader
     * for variant 3. decodeMiddle's default branch casts it to a reader, so only variant 3 may
     * reach that branch.
     */
    public final Object delegate;
    public final int variant;

    public UpcVariantReader(int variant) {
        super();
        this.variant = variant;
        switch (variant) {
            case 1:
                delegate = new int[4];
                break;
            case 2:
                delegate = new int[4];
                break;
            case 3:
                // UPC_A internally uses EAN_13
                delegate = new UpcVariantReader(0);
                break;
            default:
                delegate = new int[4];
                break;
        }
    }

    /**
     * Throws FormatException unless the text starts with '0'. The new result keeps the remaining
     * characters, the result points and any metadata; for example, "0123456789012" becomes
     * "123456789012" as UPC_A.
     */
    public static DecodeResult convertUpcEToUpcA(DecodeResult result) throws FormatException {
        String text = result.text;
        if (text.charAt(0) != '0') {
            throw FormatException.a();
        }
        DecodeResult upcaResult = new DecodeResult(text.substring(1), null,
                result.resultPoints, BarcodeFormat.UPC_A);
        EnumMap metadata = result.metadata;
        if (metadata != null) {
            upcaResult.putAllMetadata(metadata);
        }
        return upcaResult;
    }

    /**
     * Decodes the digits between the start guard and the end of the symbol for this variant's format.
     */
    @Override
    public final int decodeMiddle(BitRow row, int[] startRange, StringBuilder resultString) throws NotFoundException {
        switch (variant) {
            case 0: {
                int[] counters = (int[]) delegate;
                // The counters are shared by every call on this instance, so they are cleared
                // before each decode.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startRange[1];
                int lgPatternFound = 0;

                // Reads up to six digits and stops early at the row's end. After each digit, the
                // offset moves past the summed bar widths.
                for (int x = 0; x < 6 && rowOffset < end; x++) {
                    int bestMatch = OneDimensionalReader.decodeDigit(row, counters, rowOffset, (int[][]) OneDimensionalReader.oddPatterns);
                    resultString.append((char) ('0' + bestMatch % 10));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    // A pattern index of 10 or more sets bit 5 − x, so the first digit drives the
                    // highest bit; for example, matches at x = 2, 4 and 5 give 8 + 2 + 1 = 11.
                    if (bestMatch >= 10) {
                        lgPatternFound |= 1 << (5 - x);
                    }
                }

                // The mask's index in UPC_E_PARITIES is prepended as the leading digit: mask 0
                // gives '0' and mask 11 gives '1'. A mask that is absent from the table throws
                // NotFoundException.
                for (int i = 0; i < 10; i++) {
                    if (lgPatternFound == UPC_E_PARITIES[i]) {
                        resultString.insert(0, (char) ('0' + i));
                        // Skips the guard between the two halves, then reads up to six more digits
                        // with evenPatterns, appending each index directly.
                        int[] middleRange = OneDimensionalReader.findGuardPattern(row, rowOffset, true, OneDimensionalReader.endGuard, new int[5]);
                        rowOffset = middleRange[1];
                        int n = 0;
                        while (n < 6 && rowOffset < end) {
                            int bestMatch = OneDimensionalReader.decodeDigit(row, counters, rowOffset, (int[][]) OneDimensionalReader.evenPatterns);
                            resultString.append((char) ('0' + bestMatch));
                            for (int counter : counters) {
                                rowOffset += counter;
                            }
                            ++n;
                        }
                        return rowOffset;
                    }
                }
                throw NotFoundException.a();
            }
            case 1: {
                int[] counters = (int[]) delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startRange[1];
                int lgPatternFound = 0;

                for (int x = 0; x < 6 && rowOffset < end; x++) {
                    int bestMatch = OneDimensionalReader.decodeDigit(row, counters, rowOffset, (int[][]) OneDimensionalReader.oddPatterns);
                    resultString.append((char) ('0' + bestMatch % 10));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        lgPatternFound |= 1 << (5 - x);
                    }
                }

                // For example, mask 56 matches row 0, column 0, giving prefix '0' and suffix '0';
                // mask 7 matches row 1, column 0, giving prefix '1' and suffix '0'.
                for (int i = 0; i <= 1; i++) {
                    for (int j = 0; j < 10; j++) {
                        if (lgPatternFound == EAN_PARITIES[i][j]) {
                            resultString.insert(0, (char) ('0' + i));
                            resultString.append((char) ('0' + j));
                            return rowOffset;
                        }
                    }
                }
                throw NotFoundException.a();
            }
            case 2: {
                int[] counters = (int[]) delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startRange[1];

                // Reads four digits, the guard, then four more, all with evenPatterns and without
                // a parity mask, so no leading digit is inserted.
                for (int x = 0; x < 4 && rowOffset < end; x++) {
                    int bestMatch = OneDimensionalReader.decodeDigit(row, counters, rowOffset, (int[][]) OneDimensionalReader.evenPatterns);
                    resultString.append((char) ('0' + bestMatch));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }

                int[] middleRange = OneDimensionalReader.findGuardPattern(row, rowOffset, true, OneDimensionalReader.endGuard, new int[5]);
                rowOffset = middleRange[1];

                for (int x = 0; x < 4 && rowOffset < end; x++) {
                    int bestMatch = OneDimensionalReader.decodeDigit(row, counters, rowOffset, (int[][]) OneDimensionalReader.evenPatterns);
                    resultString.append((char) ('0' + bestMatch));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }

                return rowOffset;
            }
            default: {
                UpcVariantReader subReader = (UpcVariantReader) delegate;
                // Reached by variant 3, whose delegate is the variant-0 reader.
                return subReader.decodeMiddle(row, startRange, resultString);
            }
        }
    }

    @Override
    public DecodeResult decode(BitmapSource image, EnumMap hints) throws FormatException, NotFoundException {
        switch (variant) {
            case 3: {
                UpcVariantReader subReader = (UpcVariantReader) delegate;
                // The delegate decodes as EAN-13 and the result is then converted, so a symbol
                // whose text does not start with '0' fails with FormatException.
                return convertUpcEToUpcA(subReader.decode(image, hints));
            }
            default:
                return super.decode(image, hints);
        }
    }

    @Override
    public DecodeResult decodeRow(int rowNumber, BitRow row, EnumMap hints) throws ChecksumException, FormatException, NotFoundException {
        switch (variant) {
            case 3:
                return convertUpcEToUpcA(((UpcVariantReader) delegate).decodeRow(rowNumber, row, hints));
            default:
                return super.decodeRow(rowNumber, row, hints);
        }
    }

    @Override
    public int[] findStartGuard(BitRow row, int startOffset) throws NotFoundException {
        switch (variant) {
            case 1:
                // Variant 1 searches for the GUARD_ONES pattern; every other variant uses the
                // inherited search.
                return OneDimensionalReader.findGuardPattern(row, startOffset, true, GUARD_ONES, new int[6]);
            default:
                return super.findStartGuard(row, startOffset);
        }
    }

    @Override
    public boolean expandUpcE(String upceString) throws FormatException {
        switch (variant) {
            case 1: {
                char[] upceChars = new char[6];
                // Requires at least seven characters. Characters 1 to 6 are the compressed digits,
                // and the last of them decides where the zeros go; each branch yields ten digits
                // after the first character.
                upceString.getChars(1, 7, upceChars, 0);
                StringBuilder result = new StringBuilder(12);
                result.append(upceString.charAt(0));
                char lastChar = upceChars[5];
                switch (lastChar) {
                    // For example, with "01234505" the digits "123450" end in '0', so this gives
                    // "0" + "12" + "0" + "0000" + "345" = "01200000345", and the eighth character
                    // '5' is appended after that.
                    case '0':
                    case '1':
                    case '2':
                        result.append(upceChars, 0, 2);
                        result.append(lastChar);
                        result.append("0000");
                        result.append(upceChars, 2, 3);
                        break;
                    case '3':
                        result.append(upceChars, 0, 3);
                        result.append("00000");
                        result.append(upceChars, 3, 2);
                        break;
                    case '4':
                        result.append(upceChars, 0, 4);
                        result.append("00000");
                        result.append(upceChars[4]);
                        break;
                    default:
                        result.append(upceChars, 0, 5);
                        result.append("0000");
                        result.append(lastChar);
                        break;
                }
                // A character at index 7, when present, is carried to the end of the expanded
                // string before it is handed to the inherited expandUpcE.
                if (upceString.length() >= 8) {
                    result.append(upceString.charAt(7));
                }
                return super.expandUpcE(result.toString());
            }
            default:
                return super.expandUpcE(upceString);
        }
    }

    @Override
    public DecodeResult decodeWithExtension(int rowNumber, BitRow row, int[] startGuardRange, EnumMap hints) throws ChecksumException, FormatException, NotFoundException {
        switch (variant) {
            case 3:
                // Applies the same conversion as decode to the delegate's result.
                return convertUpcEToUpcA(((UpcVariantReader) delegate).decodeWithExtension(rowNumber, row, startGuardRange, hints));
            default:
                return super.decodeWithExtension(rowNumber, row, startGuardRange, hints);
        }
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        switch (variant) {
            case 0:
                return BarcodeFormat.EAN_13;
            case 1:
                return BarcodeFormat.UPC_E;
            case 2:
                return BarcodeFormat.EAN_8;
            default:
                return BarcodeFormat.UPC_A;
        }
    }
}
