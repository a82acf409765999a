package syrodor.presenter;

import android.graphics.Bitmap;

import com.dortavex.userrecycle.mainmvp.home.inputimeibatch.BatchInputImeiActivity;
import com.dortavex.userrecycle.utils.Constants;

/**
 * Thread that saves the activity's image through its Uri into the base folder, choosing JPEG as
 * image2.jpg when the stored path contains .jpg and PNG as image2.png otherwise.
 */
public final class ImageSaveFromUriTask extends Thread {

    public final BatchInputImeiActivity activity;

    public ImageSaveFromUriTask(BatchInputImeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        super.run();
        BatchInputImeiActivity activity = this.activity;
        // The format is chosen from the path string even though the save reads the Uri.
        if (activity.imeiImagePath.contains(".jpg")) {
            // A trailing slash is appended to the base folder constant before it is passed as the
            // target directory.
            BatchInputImeiActivity.saveImageFromUri(activity, Constants.PATH_BASE+"/", "image2.jpg", Bitmap.CompressFormat.JPEG);
        } else {
            BatchInputImeiActivity.saveImageFromUri(activity, Constants.PATH_BASE+"/", "image2.png",
                    Bitmap.CompressFormat.PNG);
        }
    }

}
