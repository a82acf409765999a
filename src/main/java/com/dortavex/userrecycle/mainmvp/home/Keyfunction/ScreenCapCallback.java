/*
 * Handles a successful screen capture on the key-function screen. It walks the activity's
 * mChildList and records the selected option ids for the volume-up, volume-down and power key
 * items into a RequestUploadDetectResult and a key-to-ids map. It then uploads the captured image
 * file on the io scheduler and hands the result to UploadKeyScreenObserver on the main thread,
 * together with the built request. An EventCallback carrying the map, the path and the list is
 * posted without waiting for the upload, and a message then goes to the activity's static handler.
 */
package com.dortavex.userrecycle.mainmvp.home.Keyfunction;

import android.text.TextUtils;

import androidx.appcompat.app.NetworkRetryWrapper;

import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestUploadDetectResult;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import eventbus.EventDispatcher;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import screencap.ScreenCapListener;
import keyfunction.UploadKeyScreenObserver;

public final class ScreenCapCallback implements ScreenCapListener {
    /**
     * Source of logTag and mChildList, and passed on unchanged to the upload observer.
     */
    public final KeyFunctionActivity activity;

    public ScreenCapCallback(KeyFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScreenCapSuccess(String path) {
        Logger.d(this.activity.logTag + ",onScreenCapSuccess----VOLUME_UP_MANUAL_DETECT_ACTIVITY_SUCCESS_ID");


        // Maps each of the three handled keys to its comma-joined option ids; as a raw HashMap,
        // neither keys nor values are typed.
        HashMap resultMap = new HashMap();
        // Gets "key=" for every child, including keys not matched below; its text is handed to the
        // observer as detectData.
        StringBuilder flatData = new StringBuilder();

        RequestUploadDetectResult uploadResult = new RequestUploadDetectResult();
        // When mChildList is null nothing is uploaded and no event is posted; only the handler
        // message further down is still sent.
        if (this.activity.mChildList != null) {
            // stays true while every selected option of the key items is the normal one
            boolean isNormal = true;
            int childIndex = 0;

            // childCount is read once, so the list must not change size while this loop runs.
            for (int childCount = this.activity.mChildList.size(); childIndex < childCount; ++childIndex) {
                DetectResultChildBean child = this.activity.mChildList.get(childIndex);
                String key = child.getKey();

                // StringBuilder appends a null key as the text "null", and the isEmpty checks
                // below then skip every option of that item.
                flatData.append(key).append("=");

                // Reset for each item; gathers the ids of selected options seen before any
                // selected normal option, each followed by a comma.
                String selectedIds = "";

                // Example for volumeUpButtonSwitch with options 5 (selected, not normal), 7
                // (selected, not normal) and 9 (normal, unselected): selectedIds grows to "5,7,",
                // isNormal turns false, and at index 2 the trailing comma is cut so "5,7" is
                // stored. If 9 were selected instead, the loop would break at 9 and store "9",
                // with isNormal already false.
                for (int optionIndex = 0; optionIndex < child.getData().size(); ++optionIndex) {
                    if (!TextUtils.isEmpty(key) && key.equals("volumeUpButtonSwitch")) {
                        // A selected normal option wins: its id alone is stored, and the break
                        // skips the rest of the item, including the last-index write below.
                        if (child.getData().get(optionIndex).getIsNormal() == 1
                                && child.getData().get(optionIndex).ismIsSelect()) {
                            uploadResult.setVolumeUpButtonSwitch("" + child.getData().get(optionIndex).getOptionId());
                            resultMap.put(key, "" + child.getData().get(optionIndex).getOptionId());
                            break;
                        }


                        if (child.getData().get(optionIndex).ismIsSelect()) {
                            selectedIds = selectedIds + child.getData().get(optionIndex).getOptionId() + ",";
                            isNormal = false;
                        }

                        // Runs only on the last option, so an item with an empty data list writes
                        // nothing for its key; with no selection at all it stores the empty
                        // string.
                        if (optionIndex == child.getData().size() - 1) {
                            // Drops the trailing comma; the isEmpty guard avoids substring(0, -1)
                            // when nothing was selected.
                            selectedIds = selectedIds.isEmpty() ? selectedIds : selectedIds.substring(0, selectedIds.length() - 1);
                            uploadResult.setVolumeUpButtonSwitch(selectedIds);
                            resultMap.put(key, selectedIds);
                        }

                    } else if (!TextUtils.isEmpty(key) && key.equals("volumeDownButtonSwitch")) {
                        // Same rules as the volume-up branch, written through
                        // setVolumeDownButtonSwitch.
                        if (child.getData().get(optionIndex).getIsNormal() == 1
                                && child.getData().get(optionIndex).ismIsSelect()) {
                            uploadResult.setVolumeDownButtonSwitch("" + child.getData().get(optionIndex).getOptionId());
                            resultMap.put(key, "" + child.getData().get(optionIndex).getOptionId());
                            break;
                        }


                        if (child.getData().get(optionIndex).ismIsSelect()) {
                            selectedIds = selectedIds + child.getData().get(optionIndex).getOptionId() + ",";
                            isNormal = false;
                        }

                        if (optionIndex == child.getData().size() - 1) {
                            selectedIds = selectedIds.isEmpty() ? selectedIds : selectedIds.substring(0, selectedIds.length() - 1);
                            uploadResult.setVolumeDownButtonSwitch(selectedIds);
                            resultMap.put(key, selectedIds);
                        }

                    } else if (!TextUtils.isEmpty(key) && key.equals("powerKeySwitch")) {
                        // Same rules again, written through setPowerKeySwitch.
                        if (child.getData().get(optionIndex).getIsNormal() == 1
                                && child.getData().get(optionIndex).ismIsSelect()) {
                            uploadResult.setPowerKeySwitch("" + child.getData().get(optionIndex).getOptionId());
                            resultMap.put(key, "" + child.getData().get(optionIndex).getOptionId());
                            break;
                        }


                        if (child.getData().get(optionIndex).ismIsSelect()) {
                            selectedIds = selectedIds + child.getData().get(optionIndex).getOptionId() + ",";
                            isNormal = false;
                        }

                        if (optionIndex == child.getData().size() - 1) {
                            selectedIds = selectedIds.isEmpty() ? selectedIds : selectedIds.substring(0, selectedIds.length() - 1);
                            uploadResult.setPowerKeySwitch(selectedIds);
                            resultMap.put(key, selectedIds);
                        }

                    }
                }
            }

            String detectData = flatData.toString();

            // Logs the path, then stores -1 under "keyFunctions" in the shared MainModel before
            // the upload begins.
            Logger.d(this.activity.logTag + "uploadKeyScreenCapDetect,filePath==" + path);

            ((MainModel) ModelProvider.getModel()).putSavaDetectItemsUploadResult2("keyFunctions", -1);

            File keyFile = new File(path);
            RequestBody body = com.google.common.base.FileUploadBody.create(keyFile, keyFile);

            // Sent as the multipart form field "file" under the capture's own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", keyFile.getName(), body);

            // botUpload is wrapped by NetworkRetryWrapper with arguments 1 and 0. The request runs
            // on the io pool, and UploadKeyScreenObserver is called on the main thread with
            // detectData and uploadResult, which this method does not change after subscribing.
            NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.botUpload(part))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadKeyScreenObserver(this.activity, detectData, uploadResult));
            // Posted right after subscribing, without waiting for the upload; code 144 if isNormal
            // stayed true across every item, 143 otherwise.
            EventCallback eventCallback = new EventCallback(isNormal ? 144 : 143, resultMap, path, this.activity.mChildList);
            EventDispatcher.getDefault().post(eventCallback);
        }
        // mHandler is static on KeyFunctionActivity, so it is checked for null. Message 2 is sent
        // with sendEmptyMessageAtTime and 500L whether or not mChildList was null.
        if (KeyFunctionActivity.mHandler != null) {
            KeyFunctionActivity.mHandler.sendEmptyMessageAtTime(2, 500L);
        }
    }
}
