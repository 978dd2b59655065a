/*
 * Loads images from storage and maps gallery Uris to file paths. decodeBitmap opens the file
 * twice: once to read only the size, then to decode with a power-of-two sample size. getPath
 * returns file Uris as they are and otherwise asks the content resolver for the MediaStore data
 * column; getFilePathFromUri only delegates to it.
 */
package com.dortavia.invest.format;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件读取与 Uri 转文件路径。
 */
public class FileUtils {
    private static final int MAX_SIZE = 1024;

    /**
     * 按比例缩小读入图片，长边不超过 1024 像素
     */
    public static Bitmap decodeBitmap(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the stream
        // has to be opened again for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = new FileInputStream(path);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sampleSize = 1;
        // Doubles until both sides fit. For example, 3000x2000 tries 1 (3000), then 2 (1500), then
        // 4 (750x500), so sampleSize ends at 4.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        // Fresh options so that inJustDecodeBounds is off for the pixel decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * 图库返回的 Uri 对应的文件路径，查不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Null when the cursor has no rows; a provider without the data column makes
            // getColumnIndexOrThrow throw.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
