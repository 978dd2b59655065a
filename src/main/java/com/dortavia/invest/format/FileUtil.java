/*
 * Resolves and creates files and folders on external storage and in the app cache, saves bitmaps
 * as JPEG thumbnails and deletes folder trees. Paths are built by string concatenation, and most
 * getters create the folder or file they return, so asking for a path can touch the disk.
 * getCacheSubdir and clearAppCache need EdaiApplication.getInstance to be available. Most I/O
 * errors are printed or logged rather than thrown.
 */
package com.dortavia.invest.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.dortavia.invest.EdaiApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
    
    /**
     * Both paths end in a slash, so file names are appended directly, as deleteThumbnail does.
     * They are fixed when the class loads.
     */
    public static String thumbnailDir = Environment.getExternalStorageDirectory() + "/exampleapp_thumbnail/";
    public static String tempDir = Environment.getExternalStorageDirectory() + "/exampleapp_tempfile/";

    /**
     * Prefers getExternalCacheDir, which can be null when storage is unavailable. The fallback
     * builds /Android/data/<package>/cache/ under external storage and creates it if missing.
     */
    public static File getCacheDir(Context context) {
        File cacheDir = null;
        if (supportsExternalCache() && context.getExternalCacheDir() != null) {
            cacheDir = context.getExternalCacheDir();
        } else {
            final String cachePath = "/Android/data/" + context.getPackageName() + "/cache/";
            cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cachePath);
            if (!cacheDir.exists()) cacheDir.mkdirs();
        }
        return cacheDir;
    }
    
    // 创建文件
    public static File createFile(String folderName, String fileName) {
        // getExternalDirPath creates the folder first. createNewFile leaves an existing file as it
        // is, and on IOException the trace is printed and the File is still returned.
        File destDir = new File(getExternalDirPath(folderName) + File.separator + fileName);
        try {
            destDir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destDir;
    }
    
    /**
     * Writes to thumbnailDir/fileName, replacing any existing file. Returns the absolute path, or
     * null when the file cannot be opened or written.
     */
    public static String saveBitmap(Bitmap bm, String fileName) {
        try {
            if (!fileExists(thumbnailDir, "")) {
                getDirectory(thumbnailDir, "");
            }
            
            File file = new File(thumbnailDir, fileName);
            
            if (file.exists()) {
                file.delete();
            }
            
            FileOutputStream out = new FileOutputStream(file);
            
            // The finally block closes the stream even when compress or flush throws, before the
            // exception reaches the catches below.
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public static String getExternalDirPath(String folderName) {
        return getExternalDir(folderName).getAbsolutePath();
    }
    
    private static boolean supportsExternalCache() {
        return Build.VERSION.SDK_INT >= 8;
    }
    
    // 清除缓存
    public static void clearAppCache() {
        // Removes the exampleapp folder and then the whole /Android/data/<package>/ tree, which
        // includes the fallback cache folder that getCacheDir builds.
        deleteRecursive(new File(Environment.getExternalStorageDirectory(), "exampleapp"));
        String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + EdaiApplication.getInstance().getPackageName() + File.separator;
        deleteRecursive(new File(path));
    }
    
    public static void clearTempFiles(String prefix) {
    
    }
    
    /**
     * Works depth first: children go before their folder because File.delete fails on a non-empty
     * directory. A missing path is ignored.
     */
    public static void deleteRecursive(File folder) {
        if (!folder.exists()) return;
        
        if (folder.isFile()) {
            folder.delete();
            return;
        }
        
        File[] files = folder.listFiles();
        for (int i = 0; i < files.length; i++) {
            deleteRecursive(files[i]);
        }
        folder.delete();
    }
    
    /**
     * Closes each non-null argument in order. An IOException is rethrown wrapped in
     * RuntimeException, so the closeables after it are not closed.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables != null && closeables.length > 0) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        throw new RuntimeException(FileUtil.class.getClass().getName(), e);
                    }
                }
            }
        }
    }
    
    public static File getExternalDir(String subName) {
        // mkdirs runs on every call and its result is ignored, so the folder may still be absent
        // if creation failed.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + subName + File.separator);
        dir.mkdirs();
        return dir;
    }
    
    public static File createCacheFile(String category, String fileName) {
        File file = new File(getCacheSubdir(category) + File.separator + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                AppLog.logException(e);
            }
        }
        return file;
    }
    
    /**
     * Uses the app's external files folder when storage is mounted and that folder is available,
     * and the internal files folder otherwise.
     */
    public static String getFilesDirPath(Context ctx) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extDir = ctx.getExternalFilesDir(null);
            if (extDir != null) {
                return extDir.getAbsolutePath();
            }
        }
        File file = ctx.getFilesDir();
        return file.getAbsolutePath();
    }
    
    /**
     * Empties thumbnailDir, descending into subfolders, and then removes thumbnailDir itself.
     */
    public static void clearThumbnails() {
        File dir = new File(thumbnailDir);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] thumbnails = dir.listFiles();
            for (File file : thumbnails) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursive(file);
                }
            }
            dir.delete();
        }
    }
    
    public static File getCacheSubdir(String category) {
        File targetDir = new File(getCacheDir(EdaiApplication.getInstance()) + File.separator + category);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        return targetDir;
    }
    
    public static File getExternalFile(String category, String fileName) {
        // Builds <external>/exampleapp/<category>/<fileName>, creating the folder and an empty
        // file when they are absent. Creation errors go to AppLog.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "exampleapp" + File.separator + category + File.separator);
        if (!dir.isDirectory()) dir.mkdirs();
        File file = new File(dir + File.separator + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                AppLog.logException(e);
            }
        }
        return file;
    }
    
    /**
     * The folder is created only while external storage is mounted; otherwise the File is returned
     * without touching the disk.
     */
    public static File getDirectory(String dirPath, String prefix) throws IOException {
        File destDir = new File(dirPath + prefix);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            destDir.mkdirs();
        }
        return destDir;
    }
    
    public static void deleteThumbnail(String fileName) {
        File file = new File(thumbnailDir + fileName);
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }
    
    /**
     * Returns true for directories as well as files, since only exists decides.
     */
    public static boolean fileExists(String dirPath, String prefix) {
        File file = new File(dirPath + prefix);
        file.isFile();
        return file.exists();
    }
    
    /**
     * Only regular files are deleted; a directory path is left alone.
     */
    public static void deleteFile(String bmpPath) {
        File file = new File(bmpPath);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }
    
}
