/* Stand-in for utilcode's FileUtils: checks, creates and deletes files and folders by path. */
package com.blankj.utilcode.util;

import java.io.File;

/**
 * File helpers taking paths.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** True when the folder exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null || dirPath.trim().isEmpty()) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** Deletes the file; true when it is gone afterwards. */
    public static boolean deleteFile(String srcFilePath) {
        if (srcFilePath == null) {
            return false;
        }
        File file = new File(srcFilePath);
        return !file.exists() || (file.isFile() && file.delete());
    }

    /** Deletes everything inside the folder and keeps the folder; true when all went. */
    public static boolean deleteAllInDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Carries on past a failed deletion, where utilcode's FileUtils stops at the first
                // file it can't delete.
                ok &= delete(file);
            }
        }
        return ok;
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
