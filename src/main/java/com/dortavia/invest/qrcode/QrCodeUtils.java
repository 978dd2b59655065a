/*
 * Turns text into a QR code image file. ZXing encodes the content into a bit matrix, each module
 * is painted black or white into an ARGB bitmap, an optional logo is drawn scaled at the centre,
 * and the result is written as JPEG. Encoding or file errors are printed and reported as false,
 * never thrown.
 */
package com.dortavia.invest.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    /**
     * Encodes content as a QR code of widthPix x heightPix with the logo in its centre and saves
     * it as a JPEG at filePath. Returns whether the file was written.
     */
    public static boolean createQrCodeFile(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        FileOutputStream out = null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Content is encoded as UTF-8 bytes, so non-ASCII text such as Chinese can be carried.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别H, 中间的logo遮住一部分仍可识别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Keeps only a one-module quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major pixels, where the index is y * widthPix + x. For example, in a 300-wide
            // image the pixel at (10, 2) sits at index 610.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Set modules become opaque black and clear ones opaque white.
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            // The file is opened only after the bitmap is built, so an encoding failure creates no
            // file.
            out = new FileOutputStream(filePath);
            // Returns compress's own success flag at quality 100; the finally block still closes
            // the stream.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // out stays null if opening the file failed, so there is nothing to close.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 在二维码中间添加logo, logo宽度为二维码的1/5
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // The logo is scaled to one fifth of the code's width. For example, a 500-pixel code and a
        // 200-pixel logo give 500 / 5 / 200 = 0.5.
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The code is copied into a new bitmap first, so the logo is drawn over it without
        // touching src.
        canvas.drawBitmap(src, 0, 0, null);
        // The logo is drawn centred in unscaled coordinates, and scaling about the centre keeps it
        // centred. Using one factor for both axes keeps its aspect ratio.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
        return bitmap;
    }
}
