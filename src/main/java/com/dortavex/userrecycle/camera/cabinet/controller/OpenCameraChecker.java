/*
 * Opens the camera chosen by the JSON facing parameter and reports whether it came up in time.
 * setParameter maps the facing name to a numeric code. checkPreconditions checks that front or
 * back cameras exist and lets the extra lenses through. Execute stops the current camera, starts
 * the chosen one on the UI thread, and polls the MSGID_OPENCAMERA status from the calling thread
 * every 200 ms for up to mWaitTimeSecond seconds. Ultra-wide, long-focus and portrait cameras are
 * opened by id, taken from OppoCameraHelper, CameraInterface or the CameraCfg.
 */
package com.dortavex.userrecycle.camera.cabinet.controller;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dortavex.userrecycle.bean.reponse.CameraCfg;
import com.dortavex.userrecycle.camera.cabinet.CameraInterface;
import com.oplus.ocs.camera.CameraUnitClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.camera.oppo.OppoCameraHelper;

public class OpenCameraChecker implements CameraChecker {
    public static final String PARAM_FACING="facing";
    public static final String PARAM_FRONT="front";
    public static final String PARAM_BACK="back";
    public static final String PARAM_FRONT_RECORD="frontRecord";
    public static final String PARAM_BACK_RECORD="backRecord";
    public static final String PARAM_PEOPLE="people";
    public static final String PARAM_LONG_FOCUS="long_focus";
    public static final String PARAM_ULTRA="ultra";
    /**
     * Codes: 0 back, 1 front, 3 ultra-wide, 4 long focus, 5 people. It is volatile because the
     * UI-thread runnable reads it while the caller's thread writes it; code 2 is never assigned.
     */
    private volatile int mFacing=0;
    private int mWaitTimeSecond = 10;
    private boolean mSuccess = false;
    private String mErrorMsg="";
    private Activity mActivity;
    @Override
    public void setParameter(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            // A missing key throws into the catch, and an unrecognised name matches no branch; in
            // both cases mFacing keeps its previous value.
            String facing = jsonObject.getString(PARAM_FACING);
            if(!TextUtils.isEmpty(facing))
            {
                // The record variants select the same camera as their plain names.
                if (facing.equalsIgnoreCase(PARAM_BACK) || facing.equalsIgnoreCase(PARAM_BACK_RECORD)) {
                    mFacing = 0;
                } else if (facing.equalsIgnoreCase(PARAM_FRONT) || facing.equalsIgnoreCase(PARAM_FRONT_RECORD)) {
                    mFacing = 1;
                } else if (facing.equalsIgnoreCase(PARAM_ULTRA)) {
                    mFacing=3;
                } else if (facing.equalsIgnoreCase(PARAM_LONG_FOCUS)) {
                    mFacing = 4;
                } else if (facing.equalsIgnoreCase(PARAM_PEOPLE)) {
                    mFacing = 5;
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void Execute() {//各个检测过程各自实现测试函数和操作方式
        if(!checkPreconditions())
        {
            mErrorMsg="没有找到对应的摄像头设备";
            mSuccess=false;
            return;
        }
        long stime = SystemClock.elapsedRealtime();
        // Only front and back change CameraInterface's facing; the other codes open a camera by id
        // below instead.
        if(mFacing == 1 || mFacing == 0)
        {
            CameraInterface.getInstance().setFacing(mFacing,false);
        }
        // Resets the status to pending before the restart, so a result from an earlier open is not
        // read as this one's.
        CameraInterface.getInstance().setEventStatus(MSGID_OPENCAMERA,-1);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The running camera is stopped first so that the selected one can be started in
                // its place.
                CameraInterface.getInstance().stop();
                CameraCfg cfg= CameraInterface.getInstance().getCameraCfg();
               switch (mFacing)
               {
                   case 0:
                   case 1:
                       CameraInterface.getInstance().start();
                       break;
                   case 3:
                       CameraUnitClient client = OppoCameraHelper.INSTANCE.getCameraClient();
                       // When OppoCameraHelper reports wide support, startOppoWideCam is used and
                       // both id lookups are skipped.
                       if(OppoCameraHelper.CameraOps.INSTANCE.isOppoWideSupported())
                       {//oppo机型的广角摄像头需要特殊处理
                           CameraInterface.getInstance().startOppoWideCam();
                           break;
                       }
                       // Lookup order: CameraInterface's wide id first, then the configured ultra
                       // id, which is used only when cfg matches the model.
                       int id = CameraInterface.getInstance().getWideCamId();
                       if(id!=-1){
                           CameraInterface.getInstance().startById(String.valueOf(id));
                       }else if(cfg!=null && cfg.containUltraCam()&& cfg.isMatchModel()) {
                            CameraInterface.getInstance().startById(String.valueOf(cfg.getUltraCamId()));
                       }else
                       {
                           // Nothing is started on this path, so the wait loop ends only through a
                           // status set elsewhere or through the timeout, and a timeout replaces
                           // this message.
                           mErrorMsg="找不到广角摄像头，请检查检测项是否正确配置";
                           mSuccess=false;
                       }
                       break;
                   case 4:
                       if(cfg!=null && cfg.containLongFocusCam() && cfg.isMatchModel()) {
                           CameraInterface.getInstance().startById(String.valueOf(cfg.getLongFocusCamId()));
                       }else
                       {
                           mErrorMsg="找不到长焦摄像头，请检查检测项是否正确配置";
                           mSuccess=false;
                       }
                       break;
                   case 5:
                       if(cfg !=null && cfg.containPeopleCam() && cfg.isMatchModel()){
                           CameraInterface.getInstance().startById(String.valueOf(cfg.getPeopleCamId()));
                       }else
                       {
                           mErrorMsg="找不到人像摄像头，请检查检测项是否正确配置";
                           mSuccess=false;
                       }
                       break;
                   // Reached for code 2; nothing is started.
                   default:
                       break;
               }
            }
        });

        long ctime= SystemClock.elapsedRealtime();
        // Here the limit is seconds times 1000, so the default 10 waits 10,000 ms.
        while(ctime-stime < (mWaitTimeSecond*1000))
        {
            int state = CameraInterface.getInstance().getEventStatus(MSGID_OPENCAMERA);
            // -1 pending: sleep and refresh ctime; 0 fails with CameraInterface's last error; any
            // other value ends the loop, and only 1 sets success.
            if(state==-1)
            {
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
        // ctime moves only on the pending path, so this is reached only when time ran out.
        if(ctime-stime >= (mWaitTimeSecond*1000))
        {
            mErrorMsg="打开摄像头超时，无法正常打开摄像头";
            mSuccess=false;
        }
    }

    @Override
    public boolean checkPreconditions()
    {
        //1.这里准备检测摄像机设置是否存在的
        if(mFacing == 3 || mFacing == 4 || mFacing== 5)
        {
            return true;
        }
       HashMap<String,Integer> list = CameraInterface.getInstance().getAvailableCameras();
        boolean exist = true;
        if(mFacing== 0)
        {//检测有没有后置摄像头 如果有 那么就可以打开
            // The map pairs a camera id with a facing value; back counts only when id "0" is
            // listed with value 0, and other back-facing ids are not checked.
            exist =list.containsKey("0") && list.get("0").intValue() == 0 ;
        }else
        {//目前是前置
            exist = false;
            if (list != null) {
                if (list.size() == 0) {
                    exist = false;
                    return exist;
                }
                //遍历列表集合

                for (Map.Entry<String, Integer> entry : list.entrySet()) {

                    // Front passes if any entry's value equals 1; for example, {"0":0,"1":1}
                    // passes, while an empty or null map returns false.
                    if (entry.getValue().intValue() == mFacing) {
                        exist = true;
                        break;
                    }
                }
            }
        }

        return exist;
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
