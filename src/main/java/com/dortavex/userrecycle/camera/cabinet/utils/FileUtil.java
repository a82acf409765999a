package com.dortavex.userrecycle.camera.cabinet.utils;

import android.graphics.Bitmap;

import com.dortavex.userrecycle.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 摄像头照片/视频文件的路径、保存、改名与删除
 */
public class FileUtil {
    /**
     * 照片目录(Constants.PATH_PICTURE)下的文件路径,目录不存在时建立
     */
    public static String GeneratedFilePath(String fileName) {
        String dir = Constants.PATH_PICTURE;
        if (dir == null) {
            dir = "";
        }
        File folder = new File(dir);
        if (!dir.isEmpty() && !folder.exists()) {
            folder.mkdirs();
        }
        return dir + fileName;
    }

    public static boolean FileExist(String fileName) {
        return fileName != null && new File(fileName).exists();
    }

    public static boolean DeleteFile(String fileName) {
        if (fileName == null) {
            return false;
        }
        File file = new File(fileName);
        return file.exists() && file.delete();
    }

    public static boolean RenameFile(String oldName, String newName) {
        if (oldName == null || newName == null) {
            return false;
        }
        File from = new File(oldName);
        File to = new File(newName);
        if (!from.exists()) {
            return false;
        }
        if (to.exists()) {
            to.delete();
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return from.renameTo(to);
    }

    /**
     * 保存为 JPEG,quality 为 0..100
     */
    public static boolean SaveBitmap(String fileName, Bitmap bitmap, int quality) {
        if (fileName == null || bitmap == null) {
            return false;
        }
        File file = new File(fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 目录中最近修改的 .txt 文件,没有时为 null
     */
    public static File getLatestTxtFile(String dirPath) {
        if (dirPath == null) {
            return null;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return null;
        }
        File latest = null;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".txt")
                    && (latest == null || file.lastModified() > latest.lastModified())) {
                latest = file;
            }
        }
        return latest;
    }
}
