/*
 * Full-screen photo viewer: it inflates the photo layout, uses no presenter, and in initData shows
 * the image whose path comes in as a string extra.
 */
package com.dortavex.userrecycle.mainmvp.home;

import android.os.Bundle;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.views.PhotoView;

public class PhotoActivity extends XActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public final Object createPresenter() {
        return null;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // If the extra is absent, path is null and is still passed to setPhoto.
        String path = getIntent().getStringExtra("PhotoActivity_key");
        photoView.setPhoto(path);
    }

}
