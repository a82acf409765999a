package syrodor.presenter;

import android.graphics.Bitmap;

import com.dortavex.userrecycle.mainmvp.home.inputimeibatch.BatchInputImeiActivity;
import com.dortavex.userrecycle.utils.Constants;

/**
 * Thread that saves the activity's image, read from its stored path, into the generated-capture
 * folder. It saves JPEG as image.jpg when the path contains .jpg and PNG as image.png otherwise.
 */
public final class ImageSaveFromPathTask extends Thread {

    public final BatchInputImeiActivity activity;

    public ImageSaveFromPathTask(BatchInputImeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Thread.run does nothing here, since this thread was built without a Runnable target.
        super.run();
        BatchInputImeiActivity activity = this.activity;
        // Matches .jpg anywhere in the path, so a/b.jpg.tmp picks JPEG while a .jpeg path picks
        // PNG.
        if (activity.imeiImagePath.contains(".jpg"))
            BatchInputImeiActivity.saveImageFromPath(activity, Constants.PATH_GENERATE_CAP, "image.jpg", Bitmap.CompressFormat.JPEG);
        else
            BatchInputImeiActivity.saveImageFromPath(activity, Constants.PATH_GENERATE_CAP, "image.png", Bitmap.CompressFormat.PNG);
    }

}
