/*
 * Saves an image on a background thread through InputImeiActivity.saveUriImage as image2.jpg or
 * image2.png under Constants.PATH_BASE. It uses the same ".jpg" substring test on imeiImagePath as
 * GeneratedCaptureSaveThread.
 */
package app.imagecheck;

import android.graphics.Bitmap;

import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity;
import com.dortavex.userrecycle.utils.Constants;

public final class Image2SaveThread extends Thread {
    public final InputImeiActivity activity;
    public Image2SaveThread(InputImeiActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        super.run();
        if (activity.imeiImagePath.contains(".jpg")){
            // A "/" is appended to PATH_BASE here, while GeneratedCaptureSaveThread passes its
            // directory constant as-is.
            InputImeiActivity.saveUriImage(activity,Constants.PATH_BASE+"/","image2.jpg", Bitmap.CompressFormat.JPEG);
        }else {
            InputImeiActivity.saveUriImage(activity,Constants.PATH_BASE+"/","image2.png", Bitmap.CompressFormat.PNG);
        }

    }
}
