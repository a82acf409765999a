package com.dortavex.userrecycle.tools;

import android.app.Activity;
import android.content.Intent;
import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.utils.BluetoothHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.orhanobut.logger.Logger;
import java.io.Serializable;

/**
 * <b>检测帮助 </b>
 */
public class DetectHelper implements Serializable {

    /**
     * -1 until obtainBean is called with an index.
     */
    private int mIndex = -1;
    private XActivity activity;
    /**
     * 是否接受到具体硬件的检测开始指令，收到了的情况下，就固定30秒后没回应就超时
     */
    private boolean isReceiveMachineDetectRecord;
    /**
     * 主动停止GPS检测
     */
    private boolean mOutResultGps;
    private DetectResultBean mBean;
    private BluetoothHelper mBluetoothHelper;


    /**
     * mIndex is stored before the lookup because types 3, 4 and 5 use it to fetch the bean from
     * MainModel. Types 1 and 2 build the bean locally. Any other DETECT_TYPE leaves mBean
     * unchanged.
     */
    public void obtainBean(int index) {
        this.mIndex = index;
        // The type check ignores case, but it needs an exact match of the digit string.
        if (Constants.DETECT_TYPE.equalsIgnoreCase("1")) {
            mBean = getBean();
        }//通过手动录入
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("2")) {
            mBean = getManualBean();
        }
       //通过列表总检测录入
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("3")) {
            mBean = ((MainModel) ModelProvider.getModel()).getListTotalBean(mIndex);
        }
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("4")) {
            mBean = ((MainModel) ModelProvider.getModel()).getBotDetectBean(mIndex);
        }
        //异常记录检测
        else if (Constants.DETECT_TYPE.equalsIgnoreCase("5")) {
            mBean = ((MainModel) ModelProvider.getModel()).getExceptionListBean(mIndex);
        }
    }


    /**
     * 获取扫过的角度
     *
     * @param itemPosition 正常是从1开始算起
     * @param itemCount    item总个数
     */
    public float obtainSweepAngle2(int itemPosition, int itemCount) {
        // Position -1 is the unset index and 0 means nothing has been swept yet; a zero item count
        // also returns 0 instead of dividing.
        if (itemPosition == -1 || itemCount == 0 || itemPosition == 0) {
            return 0;
        } else if (itemPosition > itemCount) {
            // A position past the last item means every item is done, so the sweep is a full
            // circle.
            return 360;
        } else if (itemPosition <= itemCount) {
            // The division is integer division before the cast, so the step is truncated. For
            // example, 7 items gives 360/8 = 45 degrees per step and position 3 gives 135; 6 items
            // gives 360/7 = 51 per step and position 6 gives 306, not 360.
            return (float) (360 / (itemCount + 1)) * itemPosition;
        }
        return 0;
    }

    /**
     * 根据请求码和结果码处理各检测页面返回的结果
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Logger.d("DetectHelper-----onActivityResult,requestCode:" + requestCode + " ,resultCode:" + resultCode);
        // For most request codes, result 1 records "不正常" and result 2 records "正常". Any other
        // result code for those requests changes nothing.
        if (requestCode == 7) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK sends message 5 after 3000 ms. Result 0 and every other code send
                // message 9 at once.
                sendHandleMessage(5, null, 3000L);
            } else if (resultCode == 0) {
                sendHandleMessage(9, null, 0L);
            } else {
                sendHandleMessage(9, null, 0L);
            }
        } else if (requestCode == 9) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 8) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 10) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 11) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 12) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 13) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 14) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        } else if (requestCode == 15) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        /**
         * 音量检测
         */
        else if (requestCode == 100) {
            if (resultCode == 1) {
                // Only an abnormal volume result reads the two extras from data; a normal result
                // goes through the shared path.
                setVolumeUpDetectActivityResult(data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY"),
                        data.getStringExtra("VOLUME_UP_DETECT_ACTIVITY_KEY_2"),
                        "不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 101) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 104) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 108) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 109) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 110) {
            // Unlike the other branches, these two checks are separate ifs. resultCode cannot be
            // both 1 and 2, so at most one of them runs.
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            }
            if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 111) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 112) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 113) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 114) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 115) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 116) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 117) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        else if (requestCode == 118) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        /**
         * GPS检测
         */
        else if (requestCode == 119) {
            // Request 119 ignores resultCode. It marks the GPS check as stopped on purpose and
            // then calls detectGps().
            mOutResultGps = true;
            detectGps();
        }
        else if (requestCode == 120) {
            if (resultCode == 1) {
                setBeanResultAndSendMessage("不正常");
            } else if (resultCode == 2) {
                setBeanResultAndSendMessage("正常");
            }
        }
        //拍照返回的结果
        else if (requestCode == 124) {
            // A successful photo result opens the system camera again. Any other result shows the
            // camera-result dialog.
            if (resultCode == Activity.RESULT_OK) {
                openSystemCamera();
            } else {
                showChooseCameraResultDialog();
                Logger.d("拍照失败");
            }
        }
        //接收蓝牙开启的结果
        else if (requestCode == 121) {
            if (resultCode == Activity.RESULT_OK) {
                // mBean stays null when DETECT_TYPE matched none of "1" to "5" in obtainBean, so
                // the status is set only when a bean exists.
                if (mBean != null) {
                    mBean.setDetectStatu(activity.getString(R.string.detecting));
                }
                Logger.d("DetectHelper--获取蓝牙允许权限");
                if (isReceiveMachineDetectRecord) {
                    // Once the machine's detect-start instruction has arrived, message 9 is sent
                    // with a fixed 30000 ms delay. Otherwise it is sent after 3000 ms.
                    sendHandleMessage(9, null, 30000L);
                } else {
                    sendHandleMessage(9, null, 3000L);
                }
                Logger.d("DetectHelper--获取蓝牙权限1111");
                // The delayed message 9 is queued before Bluetooth detection starts, so the delay
                // applies even if mBluetoothHelper is null.
                if (mBluetoothHelper != null) {
                    mBluetoothHelper.detectBluetooth();
                }
            } else if (resultCode == 0) {
                Logger.d("DetectHelper--没有获取蓝牙权限");
                // Refusal and any other result code both send message 9 with no delay.
                sendHandleMessage(9, null, 0L);
            } else {
                Logger.d("DetectHelper--蓝牙权限--点击了屏幕之外");
                sendHandleMessage(9, null, 0L);
            }
        }

    }

}
