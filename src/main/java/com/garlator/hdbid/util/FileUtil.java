package com.garlator.hdbid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked images, saved bills and the certificate store directories.
 */
public class FileUtil {

    /**
     * The whole file as Base64 without line breaks, or "" when it cannot be read.
     */
    public static String readFileDataToBase64(String path) {
        try {
            return Base64.encodeToString(readBytes(new File(path)), Base64.NO_WRAP);
        } catch (Exception e) {
            Util.logDebug("readFileDataToBase64: " + e.getLocalizedMessage());
            return "";
        }
    }

    /**
     * Decodes an image file; null when the path is not a readable image.
     */
    public static Bitmap readImageFile(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes data to fileName in the app's private files directory (getFilesDir()), replacing any
     * earlier file of that name.
     */
    public static boolean writeData(Context context, String fileName, byte[] data) {
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Util.logDebug("writeData: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Deletes a file or a directory with everything in it. True when nothing is left at path,
     * including when there was nothing there to begin with.
     */
    public static boolean deleteDirectory(String path) {
        if (path == null) {
            return false;
        }
        deleteRecursive(new File(path));
        return !new File(path).exists();
    }

    /**
     * Copies the directory srcPath with all its contents to destPath, creating destPath.
     */
    public static boolean copyFolder(String srcPath, String destPath) {
        try {
            copyRecursive(new File(srcPath), new File(destPath));
            return true;
        } catch (IOException e) {
            Util.logDebug("copyFolder: " + e.getLocalizedMessage());
            return false;
        }
    }

    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    private static void copyRecursive(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) {
                throw new IOException("cannot create " + dest);
            }
            File[] children = src.listFiles();
            if (children == null) {
                throw new IOException("cannot list " + src);
            }
            for (File child : children) {
                copyRecursive(child, new File(dest, child.getName()));
            }
        } else {
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    throw new IOException("unexpected end of " + file);
                }
                off += n;
            }
            return data;
        }
    }
}
