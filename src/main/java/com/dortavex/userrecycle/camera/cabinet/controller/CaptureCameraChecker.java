/*
 * Takes one still picture with a camera that is already open and saves it as a bitmap file.
 * Execute resets the MSGID_CAPTUREIMAGE status to pending, triggers takePicture on the UI thread,
 * and polls the status from the calling thread every 200 ms until it leaves pending or the wait
 * limit passes. On success it fetches the captured bitmap from CameraInterface and writes it to
 * the path given by the savepath parameter.
 */
package com.dortavex.userrecycle.camera.cabinet.controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.camera.cabinet.utils.FileUtil;

import org.json.JSONObject;

public class CaptureCameraChecker implements CameraChecker {
    public static final String PARAM_SAVEPATH="savepath";
    /**
     * Each unit here counts as 5000 ms in Execute, so the default 10 gives a 50,000 ms wait.
     */
    private int mWaitTimeSecond = 10;
    private boolean mSuccess = false;
    private String mSaveFilename="";
    private String mErrorMsg="";
    private Activity mActivity;
    private String key;

    @Override
    public void setParameter(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            // getString throws when the key is absent; the catch then keeps the earlier path,
            // which is empty by default.
            String savepath = jsonObject.getString(PARAM_SAVEPATH);
            if(!TextUtils.isEmpty(savepath))
                mSaveFilename=savepath;
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void Execute() {//各个检测过程各自实现测试函数和操作方式
        if(!checkPreconditions())
        {
            // Fails at once when no camera is open, for example when no open-camera step has run
            // first.
            mErrorMsg="摄像头设备没有成功开启";
            mSuccess=false;
           return;
        }
        long stime = SystemClock.elapsedRealtime();
        // Marks the status as pending before triggering, so a result left by an earlier capture is
        // not read as this one's.
        CameraInterface.getInstance().setEventStatus(MSGID_CAPTUREIMAGE,-1);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                CameraInterface.getInstance().takePicture(null);
            }
        });

        long ctime= SystemClock.elapsedRealtime();
        // Status -1 means pending, so the thread sleeps and refreshes ctime. Status 0 fails with
        // CameraInterface's last error. Any other value ends the loop, but only 1 sets success,
        // and other values leave mSuccess as it was.
        while(ctime-stime < (mWaitTimeSecond*5000))//总过的时间超过这个时间就表面超时结束
        {
            int state = CameraInterface.getInstance().getEventStatus(MSGID_CAPTUREIMAGE);
            if(state==-1)
            {//在指定的时间内进行等待 知道等到成功或者失败
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ctime= SystemClock.elapsedRealtime();
            }else if(state== 0)
            {
                mSuccess=false;
                mErrorMsg= CameraInterface.getInstance().getLastErrorMessage();
                break;
            }else
            {
                if(state == 1) mSuccess=true;
                break;
            }
        }
        // ctime is refreshed only on the pending path, so this holds only when the loop ended by
        // running out of time.
        if(ctime-stime >= (mWaitTimeSecond*5000))
        {
            mErrorMsg = "摄像头抓取图像超时";
            mSuccess=false;
        }
        if(mSuccess)
        {
            Bitmap bmp = CameraInterface.getInstance().getCaptureImage();
            // A null or recycled bitmap is skipped without changing mSuccess, so the step can
            // report success with nothing written.
            if(bmp!=null && !bmp.isRecycled()) FileUtil.SaveBitmap(mSaveFilename,bmp,80);
        }
    }

    @Override
    public boolean checkPreconditions() {
        boolean isrunning = CameraInterface.getInstance().isCameraOpened();
        return isrunning;
    }

    @Override
    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String getError() {
        return mErrorMsg;
    }

    @Override
    public int getTimeOutSecond() {
        return mWaitTimeSecond;
    }

    @Override
    public void setTimeOutSecond(int timeOutSecond) {
        mWaitTimeSecond=timeOutSecond;
    }

    @Override
    public void setActivity(Activity activity) {
        mActivity=activity;
    }

    /**
     * Held for callers; Execute does not read it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
