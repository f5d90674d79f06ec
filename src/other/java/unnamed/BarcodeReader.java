/*
 * Contract for decoding a BinaryImage, guided by an EnumMap of hints, into a DecodeResult, plus a
 * reset call.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;

public interface BarcodeReader {
    DecodeResult decode(BinaryImage image, EnumMap hints) throws ChecksumException, FormatException, NotFoundException;

    void reset();
}
