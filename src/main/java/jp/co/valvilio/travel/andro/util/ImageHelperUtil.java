/*
 * Renders text as a QR code bitmap. ZXing encodes the text as UTF-8 with no margin into a bit
 * matrix. Each set module becomes a black pixel and each clear one a transparent pixel.
 */
package jp.co.valvilio.travel.andro.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ImageHelperUtil {

    public static Bitmap createQrCode(String qrCodeText, int qrCodeSize) throws WriterException {
        Hashtable<EncodeHintType, String> hintMap = new Hashtable<>();
        hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hintMap.put(EncodeHintType.MARGIN, "0");
        // Null or empty text gives null instead of a bitmap; the hints above are built either way.
        if (StringUtils.isNullOrEmpty(qrCodeText)) {
            return null;
        }

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(qrCodeText, BarcodeFormat.QR_CODE,
                qrCodeSize, qrCodeSize, hintMap);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();

        int pixelsLength = width * height;
        int[] pixels = new int[pixelsLength];
        for (int y = 0; y < height; y++) {
            // Pixels go row by row, so with width 200 the point (3, 2) lands at index 403.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
            }
        }
        // The size comes from the matrix rather than qrCodeSize, so the bitmap matches the pixel
        // array exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
