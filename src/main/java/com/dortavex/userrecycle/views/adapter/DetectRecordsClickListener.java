/*
 * Handles a tap on one detect record row. Depending on the adapter's current tab, it either shows
 * the record's image in a dialog or starts and stops audio playback for it. The state it touches
 * lives on the adapter: the debounce flag, reset handler, lazily created dialogs, media player,
 * record list and tab. It also reads the hosting activity's per-tab download results. Every row's
 * listener shares that one player and one pair of dialogs.
 */
package com.dortavex.userrecycle.views.adapter;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dortavex.userrecycle.bean.reponse.ReponseDetectRecordsChildBean;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.views.ImageDialog;
import com.dortavex.userrecycle.views.ToastHintDialog;
import com.orhanobut.logger.Logger;

import java.io.File;

public final class DetectRecordsClickListener implements View.OnClickListener {
    public final DetectRecordsRightAdapter adapter;
    public final DetectRecordsRightAdapter.ViewHolder holder;
    public final ReponseDetectRecordsChildBean bean;
    public final String type;
    public final String url;

    public DetectRecordsClickListener(final DetectRecordsRightAdapter adapter, final DetectRecordsRightAdapter.ViewHolder holder, final ReponseDetectRecordsChildBean bean, final String type, final String url) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(final View view) {
        // Rows whose content icon is View.INVISIBLE (4) do not react to taps.
        if (this.holder.mIvDetectContentShow.getVisibility() == 4) {
            return;
        }
        // This is a debounce. handlerReady is cleared here and this listener never sets it back.
        // The only reset started from here is the empty message queued on resetHandler 700 ms
        // later, so a second tap inside that window is dropped. If resetHandler is null, nothing
        // is queued.
        if (!this.adapter.handlerReady) {
            return;
        }
        this.adapter.handlerReady = false;
        if (this.adapter.resetHandler != null) {
            this.adapter.resetHandler.sendEmptyMessageDelayed(0, 700L);
        }
        // Any tab other than 1, 2 or 3 shows the record's image instead of playing audio. It
        // returns before notifyDataSetChanged, since no play flag changes on this path.
        if (this.adapter.tabLast != 1 && this.adapter.tabLast != 2 && this.adapter.tabLast != 3) {
            final String imageDisplayUrl = this.url;
            if (TextUtils.isEmpty(imageDisplayUrl)) {
                // Both dialogs are created once and kept on the adapter, so later rows reuse them.
                // The hint message is set only when the dialog is created.
                if (this.adapter.toastDialog == null) {
                    this.adapter.toastDialog = new ToastHintDialog(this.adapter.activity);
                    this.adapter.toastDialog.message = this.adapter.activity.getString(2131886517);
                }
                if (!this.adapter.toastDialog.isShowing()) {
                    this.adapter.toastDialog.show();
                }
            }
            else {
                Logger.d("DetectRecordsAdapter3--showDialog--url=" + imageDisplayUrl);
                if (this.adapter.imageDialog == null) {
                    this.adapter.imageDialog = new ImageDialog(this.adapter.activity);
                }
                // The URL is assigned only while the dialog is closed, so tapping another row
                // while it is open does not swap the image shown.
                if (!this.adapter.imageDialog.isShowing()) {
                    this.adapter.imageDialog.imageUrl = imageDisplayUrl;
                    this.adapter.imageDialog.show();
                }
            }
            return;
        }
        else if (this.bean.isPlay()) {
            this.adapter.stopPlaying();
            this.bean.setPlay(false);
        }
        else {
            // Before this record starts, any playback from another row is stopped and every other
            // record's play flag is cleared, so at most one row shows as playing. This bean is
            // skipped because its flag is already false on this branch.
            if (this.adapter.mediaPlayer != null && this.adapter.mediaPlayer.isPlaying()) {
                this.adapter.stopPlaying();
                for (int i = 0; i < this.adapter.records.size(); ++i) {
                    final ReponseDetectRecordsChildBean reponseDetectRecordsChildBean = this.adapter.records.get(i);
                    if (this.bean != reponseDetectRecordsChildBean) {
                        reponseDetectRecordsChildBean.setPlay(false);
                    }
                }
            }
            // Each tab maps to one audio file. Tabs 2 and 3, and tab 1 when type matches that
            // string resource, play a file only after the activity's matching download succeeded;
            // otherwise they show a short toast. Other tab-1 records play recording1.mp3 from the
            // app's external music folder, or an empty path when that folder is unavailable.
            if (this.adapter.tabLast == 1) {
                if (this.adapter.activity.getString(2131886535).equals(this.type)) {
                    if (this.adapter.activity.downloadState1.success) {
                        this.adapter.playAudio(Constants.PATH_RECORD_WAV_FILE_2, this.bean);
                    }
                    else {
                        Toast.makeText(this.adapter.activity, this.adapter.activity.getString(2131886536), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    final File externalFilesDir = this.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    this.adapter.playAudio(externalFilesDir != null ? externalFilesDir.getAbsolutePath() + "/recording1.mp3" : "", this.bean);
                }
            }
            else if (this.adapter.tabLast == 2) {
                if (this.adapter.activity.downloadState2.success) {
                    this.adapter.playAudio(Constants.PATH_RECORD_WAV_FILE_3, this.bean);
                }
                else {
                    Toast.makeText(this.adapter.activity, this.adapter.activity.getString(2131886536), Toast.LENGTH_SHORT).show();
                }
            }
            else if (this.adapter.tabLast == 3) {
                if (this.adapter.activity.downloadState3.success) {
                    this.adapter.playAudio(Constants.PATH_RECORD_WAV_FILE_4, this.bean);
                }
                else {
                    Toast.makeText(this.adapter.activity, this.adapter.activity.getString(2131886536), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Rebinds all rows so the play state and icons match the flags changed above.
        this.adapter.notifyDataSetChanged();
    }
}
