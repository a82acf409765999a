/*
 * Glide target that shows a loaded bitmap in the photo image view reached through the holder's
 * callback.
 */
package audio.detect;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortavex.userrecycle.views.adapter.PhotoAndVideoListener;

public final class BitmapTarget extends SimpleTarget{

    public final BitmapListener holder;

    @Override
    public void onResourceReady(Object resource, Transition transition) {

        // Both the resource and the holder are cast, so this target only fits bitmap loads for a
        // PhotoAndVideoListener holder.
        Bitmap resource_ = (Bitmap) resource;
        ((PhotoAndVideoListener) holder).callback.ivPhoto.setImageBitmap(resource_);
    }

    public BitmapTarget(PhotoAndVideoListener holder) {

        this.holder = holder;
    }
}
