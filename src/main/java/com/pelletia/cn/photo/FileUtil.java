package com.pelletia.cn.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the photo picker: the camera's output file and the saved crops.
 */
public class FileUtil {

    public static boolean GetSDState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File createPhotoFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
    }

    public static void deleteFile(File file) {
        if (file.exists()) file.delete();
    }

    /**
     * Writes the bitmap as JPEG and returns the file's path: over the original when cover is
     * true, else as a new file of the same name in the app's picture folder.
     */
    public static String saveBitmap(String originalPath, Bitmap bitmap, Context context, boolean cover) throws IOException {
        File file = cover ? new File(originalPath)
                : new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), new File(originalPath).getName());
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
