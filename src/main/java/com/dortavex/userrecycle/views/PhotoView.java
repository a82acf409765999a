package com.dortavex.userrecycle.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows one photo from a local path or a URL.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the photo as it is, filling the view the way its scale type says.
     */
    public void setPhoto(String path) {
        Glide.with(getContext()).load(path).into(this);
    }

    /**
     * Loads the photo scaled to fit inside the view, keeping its aspect ratio.
     */
    public void setPhotoFitCenter(String path) {
        Glide.with(getContext()).load(path).apply(new RequestOptions().fitCenter()).into(this);
    }
}
