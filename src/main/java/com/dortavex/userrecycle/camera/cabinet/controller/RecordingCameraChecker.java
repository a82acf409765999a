/*
 * Records a video of set length with a camera that is already open and moves the file to a
 * requested path. Execute resets the MSGID_RECORDING status, starts recording on the UI thread,
 * and polls every 200 ms. Once the record length has passed since the start, it stops the
 * recording on the UI thread and waits a fixed 1500 ms. It then renames CameraInterface's last
 * recording file to the savepath. Success comes from that rename, or from a failure status or
 * timeout seen while waiting.
 */
package com.dortavex.userrecycle.camera.cabinet.controller;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.dortavex.userrecycle.camera.cabinet.utils.FileUtil;

import org.json.JSONObject;

public class RecordingCameraChecker implements CameraChecker {
    public static final String PARAM_RECORDINGTIME="recordtimesec";
    public static final String PARAM_SAVEPATH="savepath";

    private int mWaitTimeSecond = 10;
    private boolean mSuccess = false;
    /**
     * Record length in seconds, counted from just before recording is requested, so startup time
     * counts toward it.
     */
    private int mRecordTimeSec=10;
    private String mSaveFilename="";
    private String mErrorMsg="";
    private Activity mActivity;
    @Override
    public void setParameter(String param) {//需要保存的文件路径和其他准备进行录制的参数
        try {
            JSONObject jsonObject = new JSONObject(param);
            // getInt throws when the key is absent, which skips the savepath read below as well,
            // so both keys must be present for the path to be set.
            int rtime = jsonObject.getInt(PARAM_RECORDINGTIME);//录制的时长
            if(rtime>0)
                mRecordTimeSec=rtime;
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
            // Requires a camera already opened, for example by an open-camera step.
            mErrorMsg="摄像头设备没有成功开启";
            mSuccess=false;
            return;
        }
        long stime = SystemClock.elapsedRealtime();
        // Resets the status to pending so a result from an earlier recording is not read as this
        // one's.
        CameraInterface.getInstance().setEventStatus(MSGID_RECORDING,-1);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                CameraInterface.getInstance().startRecord(null);
            }
        });

        long ctime= SystemClock.elapsedRealtime();
        boolean stopped=false;
        while(mSuccess || ctime-stime < (mWaitTimeSecond*1000))//总过的时间超过这个时间就表面超时结束
        {
            int state = CameraInterface.getInstance().getEventStatus(MSGID_RECORDING);
            // Pending changes nothing and falls through to the sleep and the length check.
            if(state==-1); //在这种状态下会继续等待直到出现错误或者成功
            else
            {
                if(state== 0)
                {
                    mSuccess=false;
                    mErrorMsg= CameraInterface.getInstance().getLastErrorMessage();
                }else if(state == 1)
                {
                    mSuccess=true;
                    //但是如果写文件和修改文件名结束这个录像行动呢？
                }
                // Leaves on status 0, and on any unrecognised status while mSuccess is false;
                // status 1 keeps looping until the record length is reached.
                if(!mSuccess) break;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            ctime= SystemClock.elapsedRealtime();
            // The recording length is measured from stime; once recording has succeeded, the
            // wait timeout no longer ends the loop.
            if(ctime-stime >= (mRecordTimeSec*1000))//达到设置的时间至 那么停止录制等待录制结束
            {
                // Marks that the stop path ran so the timeout message below is not applied over
                // the rename result.
                stopped=true;
                //方法必须在UI线程去做
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CameraInterface.getInstance().stopRecord(false,null);
                    }
                });
                // The file check runs after this fixed pause, on whatever getLastRecordingFile
                // returns at that point.
                try {
                    Thread.sleep(1500);//这里应该有callback通知,才是真的完成了
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String filename = CameraInterface.getInstance().getLastRecordingFile();
                if(FileUtil.FileExist(filename))
                {//重命名
                     // The step's result becomes the rename result, so a file that was recorded
                     // but could not be moved counts as a failure.
                     mSuccess=FileUtil.RenameFile(filename,mSaveFilename);
                     if(!mSuccess) mErrorMsg="无法将视频文件重命名为: "+mSaveFilename;
                }else
                {
                    mSuccess=false;
                    mErrorMsg="摄像头录制视频文件失败";
                }
                break;
            }
        }
        // Reaching the wait limit without stopping the recording is reported as a timeout error.
        if(!stopped && ctime-stime >= (mWaitTimeSecond*1000))
        {
            // Reached when pending lasted past the wait limit and the record length was longer
            // than that limit.
            mErrorMsg = "打开摄像头超时，无法正常打开摄像头";
            mSuccess=false;
        }
    }

    @Override
    public boolean checkPreconditions() {
        // Recording needs the camera to already be open; this only queries CameraInterface.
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
}
