package cameradetect;

import com.dortavex.userrecycle.mainmvp.home.cameradetect.CameraDetAllActivity;

import mvp.BasePresenter;

/**
 * Presenter of the automatic camera screen; the screen drives the checks itself, so it only holds
 * the view.
 */
public class CameraDetPresenter extends BasePresenter<CameraDetAllActivity> {
}
