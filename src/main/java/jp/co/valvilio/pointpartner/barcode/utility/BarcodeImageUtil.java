/*
 * Turns a barcode number into a width-by-height ARGB bitmap. It encodes the number as CODE_128
 * with ZXing and copies each module of the resulting matrix into a pixel array.
 */
package jp.co.valvilio.pointpartner.barcode.utility;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a barcode number as a black-on-white CODE_128 bitmap.
 */
public final class BarcodeImageUtil {
    private BarcodeImageUtil() {
    }

    /**
     * Returns null when there is no number, the size is empty or the number cannot be encoded.
     */
    public static Bitmap b(String number, int width, int height, int margin) {
        // Rejects input before encoding; margin is not checked and is handed to ZXing as the
        // quiet-zone hint.
        if (number == null || number.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(number, BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Uses a row-major index: with width 4, the module at x 1, y 2 lands at 2*4+1 = 9.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
