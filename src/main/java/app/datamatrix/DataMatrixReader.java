/*
 * Decodes a Data Matrix symbol from a binarized image with the ZXing Decoder. Without the
 * PURE_BARCODE hint it locates and straightens the symbol with Detector and reports its corner
 * points; with the hint it assumes the image holds only an axis-aligned symbol, samples the grid
 * directly and reports no points. Either way the text and raw bytes become a Result, with byte
 * segments and error correction level added as metadata when present.
 */
package app.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.datamatrix.decoder.Decoder;

import com.google.zxing.datamatrix.detector.Detector;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array returned on the pure path, where no corner points are found.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private final Decoder decoder = new Decoder();
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // With null hints this takes the Detector path.
        return decode(image, null);
    }

    private static BitMatrix extractPureBitMatrix(BitMatrix image) throws NotFoundException {
        BitMatrix bits;
        // The bounding box of all dark pixels is taken as the symbol's outer edge; an image with
        // no dark pixel has no box and fails here.
        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] bottomRight = image.getBottomRightOnBit();
        if (leftTopBlack == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = findModuleSize(leftTopBlack, image);
        int top = leftTopBlack[1];
        int bottom = bottomRight[1];
        int left = leftTopBlack[0];
        int right = bottomRight[0];
        // Integer division drops partial modules. Example: left 10, right 49 and module size 4
        // give 40 / 4 = 10 columns, sampled at x = 12, 16, ..., 48.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Sample each module at its center
        int iTop = top + (moduleSize / 2);
        int iLeft = left + (moduleSize / 2);
        bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = iTop + (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(iLeft + (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Measures the run of dark pixels rightwards from the top-left corner; a Data Matrix top edge
     * alternates dark and light modules, so this run is one module wide. A run reaching the image
     * edge fails, since no light pixel ends it.
     */
    private static int findModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        int width = image.getWidth();
        while (x < width && image.get(x, y)) {
            x++;
        }
        if (x != width) {
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize != 0) {
                return moduleSize;
            }
            throw NotFoundException.getNotFoundInstance();
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence matters; its value is not read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBitMatrix(image.getBlackMatrix());
            decoderResult = this.decoder.decode(bits);
            points = NO_POINTS;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect();
            decoderResult = this.decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        List byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * This class keeps no per-decode state in its own fields, so nothing is cleared.
     */
    @Override
    public void reset() {
    }
}
