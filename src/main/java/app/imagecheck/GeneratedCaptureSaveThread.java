/*
 * Saves an image on a background thread through InputImeiActivity.saveFileImage into
 * Constants.PATH_GENERATE_CAP. The file name and compression format follow the activity's
 * imeiImagePath. `imeiImagePath` is read on the worker, so it must be set before start().
 */
package app.imagecheck;

import android.graphics.Bitmap;

import com.dortavex.userrecycle.mainmvp.home.inputimei.InputImeiActivity;
import com.dortavex.userrecycle.utils.Constants;

public final class GeneratedCaptureSaveThread extends Thread {
    public final InputImeiActivity activity;
    public GeneratedCaptureSaveThread(InputImeiActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        super.run();
        // Example: "x.jpg" saves image.jpg as JPEG. "x.jpeg" does not contain ".jpg", so it saves
        // image.png as PNG.
        if (activity.imeiImagePath.contains(".jpg")){
            InputImeiActivity.saveFileImage(activity,Constants.PATH_GENERATE_CAP,"image.jpg",Bitmap.CompressFormat.JPEG);
        }else {
            InputImeiActivity.saveFileImage(activity,Constants.PATH_GENERATE_CAP,"image.png",Bitmap.CompressFormat.PNG);
        }
    }
}
