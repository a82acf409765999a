package com.dortavex.userrecycle.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.BackendServer;

/** One detect item run by DetectHelper on a plain host, its results uploaded to the backend stand-in. */
final class DetectRun {
    final DetectResultBean bean = new DetectResultBean();
    final AirecognitionActivity host;
    final DetectHelper helper;
    private int requestCode;

    DetectRun(String key) throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        MainModel model = (MainModel) ModelProvider.getModel();
        model.setQualityInspectionCode("500101");
        // every clip the screens play is a second of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        bean.setOperationId(key);
        bean.setTitle(key);
        bean.setData(new ArrayList<>(Arrays.asList(option(11, 1, "正常"), option(12, 0, "无声音"))));
        Constants.DETECT_TYPE = "3";
        List<DetectResultBean> items = model.getDetectTotalList();
        items.clear();
        items.add(bean);
        model.setManualListBean(items);
        host = Robolectric.buildActivity(AirecognitionActivity.class).setup().get();
        helper = new DetectHelper(host);
        helper.obtainBean(0);
        DetectBotUtil.setDetectHelper(helper);
    }

    static ResponseOptionDBean option(int id, int isNormal, String name) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        option.setOptionName(name);
        return option;
    }

    /** DetectHelper starts the item's automatic screen; its intent. */
    Intent start() {
        helper.detection(0, "自动检测");
        idle(300);
        return next();
    }

    /** The screen the host (or the screen) started last. */
    Intent next() {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        requestCode = started.requestCode;
        return started.intent;
    }

    /** The screen's result handed back to DetectHelper, as the host does. */
    String result(Activity screen) {
        helper.onActivityResult(requestCode, shadowOf(screen).getResultCode(), null);
        return bean.getDetectStatu();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the backend stand-in holds for this key in the order's results (waits for the upload). */
    JsonElement uploaded(String key) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            JsonElement value = BackendServer.order("500101").getAsJsonObject("results").get(key);
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    void close() {
        // taps are debounced until the main looper runs again
        idle(10);
        DetectBotUtil.setDetectHelper(null);
        helper.clearData();
        BackendServer.stop();
    }
}
