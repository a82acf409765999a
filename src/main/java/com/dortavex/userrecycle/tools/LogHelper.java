/*
 * Collects the log files in Constants.PATH_LOG whose names FileManager marks as today's, zips them
 * into one archive under Constants.PATH_ZIP, uploads that archive, then sends the returned preview
 * URL to the server in a second request. startUpdateLog does the collecting and zipping on a
 * LogThread, while both network calls run on the io scheduler and deliver their callbacks on the
 * Android main thread. Every outcome ends in destroyThread, which clears logThread so a later
 * startUpdateLog can begin a new run. Every outcome except a zip failure also posts event 243 on
 * MessageBus, carrying a string resource that describes the result.
 */
package com.dortavex.userrecycle.tools;

import android.text.TextUtils;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseFileBean;
import com.dortavex.userrecycle.bean.request.LogBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.net.RetrofitObserver;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.FileManager;
import com.dortavex.userrecycle.utils.ZipUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.common.base.RequestBodyFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import bus.MessageBus;

public class LogHelper {
    private static final String TAG = "LogHelper";
    /**
     * Worker for the current run; it stays non-null until destroyThread clears it, and until then
     * startUpdateLog does nothing.
     */
    private LogThread logThread;

    /**
     * Wraps the code and payload in an EventCallback and posts it on the default MessageBus; each
     * status in this class is sent with code 243 and a single string payload.
     */
    private void sendMessage(int what, Object... message) {
        EventCallback event = new EventCallback(what, message);
        MessageBus.getDefault().post(event);
    }

    private void updateLog() {
        // 将今天的log全部都zip上传服务器
        ArrayList<File> zipFileList = new ArrayList<>();
        File filePath = new File(Constants.PATH_LOG);
        // listFiles returns null when the directory is missing or unreadable, and that case is
        // handled the same as an empty directory.
        File[] fileArray = filePath.listFiles();
        if (fileArray != null) {
            for (File file : fileArray) {
                // Files are chosen by name alone, so a file counts as today's only if
                // FileManager.isToday accepts its name.
                if (FileManager.isToday(file.getName())) {
                    zipFileList.add(file);
                }
            }

        }
        // When there is nothing to send, the run ends here and no empty archive is created.
        if (zipFileList.size() == 0) {
            Logger.d(TAG + "--当前没有txt日志");
            sendMessage(243, UserRecycleApplication.instance.getString(2131886202));
            destroyThread();
            return;
        }
        //压缩
        File outputFile = new File(Constants.PATH_ZIP + "detect_bot_app_" + FileManager.getTodayDate() + "_log.zip");
        try {
            ZipUtils.zipFiles(zipFileList, outputFile);
            //压缩完后上传
            updateZip(outputFile);
        } catch (Exception e) {
            // A zip failure ends the run without posting any event, unlike every other failure
            // path.
            Logger.d(TAG + "--Exception--压缩日志文件失败");
            destroyThread();
        }

    }

    /**
     * Sends the archive as a multipart form field named file, using the archive's own name as the
     * file name.
     */
    private void updateZip(File file) {
        RequestBody requestFile = RequestBodyFactory.create(file, file);
        MultipartBody.Part mBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        DortavexApi.getInstance().mService.botUpload(mBodyPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<ResponseFileBean>>() {
                    @Override
                    public void onSuccess(ResultBean<ResponseFileBean> resultBean) {
                        // Success needs both code 200 and a non-empty previewUrl, and only then
                        // does the second request start; from that point the second request's
                        // callbacks end the run.
                        if (resultBean.getCode() == 200) {
                            if (resultBean.getData() == null || TextUtils.isEmpty(resultBean.getData().getPreviewUrl())) {
                                Logger.d(TAG + "--botUpload--上传日志文件失败--previewUrl==null");
                                sendMessage(243, UserRecycleApplication.instance.getString(2131886204));
                                destroyThread();
                                return;
                            }
                            //上传后得到下载地址
                            String downLoadUrl = resultBean.getData().getPreviewUrl();
                            uploadLogUrl(downLoadUrl);
                        } else {
                            Logger.d(TAG + "--botUpload--上传日志文件失败--code=" + resultBean.getCode());
                            sendMessage(243, UserRecycleApplication.instance.getString(2131886204));
                            destroyThread();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.d(TAG + "--botUpload--onFail--上传日志文件失败");
                        sendMessage(243, UserRecycleApplication.instance.getString(2131886204));
                        destroyThread();
                    }
                });
    }

    /**
     * Registers the uploaded archive's preview URL with the server under the fixed machinesSource
     * value 4, and ends the run on success, on a non-200 code and on failure alike.
     */
    private void uploadLogUrl(String downLoadUrl) {
        LogBean logBean = new LogBean();
        logBean.setMachinesSource(4);
        logBean.setPath(downLoadUrl);
        DortavexApi.getInstance().mService.uploadLog(logBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ResultBean<Object>>() {
                    @Override
                    public void onSuccess(ResultBean<Object> resultBean) {
                        if (resultBean.getCode() == 200) {
                            Logger.d(TAG + "--uploadLog--上传日志文件成功--code=" + resultBean.getCode());
                            sendMessage(243, UserRecycleApplication.instance.getString(2131886205));
                        } else {
                            Logger.d(TAG + "--uploadLog--上传日志文件失败--code=" + resultBean.getCode());
                            sendMessage(243, UserRecycleApplication.instance.getString(2131886204));
                        }
                        destroyThread();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.d(TAG + "--uploadLog--onFail--上传日志文件失败");
                        sendMessage(243, UserRecycleApplication.instance.getString(2131886204));
                        destroyThread();
                    }
                });
    }

    public void destroyThread() {
        if (logThread != null) {
            // The network callbacks that call this often fire after run() has returned, so the
            // interrupt is skipped for a finished thread; the main effect is resetting logThread.
            if (logThread.isAlive()) {
                logThread.interrupt();
            }
            logThread = null;
        }
    }

    public void startUpdateLog() {
        if (logThread == null) {
            logThread = new LogThread();
            logThread.start();
        }
    }

    public class LogThread extends Thread {
        @Override
        public void run() {
            // Thread.run with no Runnable does nothing, so the real work is the updateLog call.
            super.run();
            updateLog();
        }
    }
}
