/*
 * Shows one photo: initData reads the path from the "PhotoActivity_key" intent extra and passes it
 * to the bound PhotoView, null if the extra is absent, and no presenter is created.
 */
package com.dortavex.userrecycle.mainmvp.home.photo;

import android.os.Bundle;

import butterknife.BindView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.views.PhotoView;

public class PhotoActivity extends XActivity {
    @BindView(R.id.photoView)
    PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String photoPath = getIntent().getStringExtra("PhotoActivity_key");
        photoView.setPhoto(photoPath);
    }
}
