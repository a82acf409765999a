package com.dortavex.userrecycle.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.mainmvp.home.vibrationdetect.VibrationDetectActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.DetectHelper;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

/** The vibration screen of the automatic run: felt (117) or not (152). */
@RunWith(RobolectricTestRunner.class)
public class VibrationAutoTest {
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event.getId());
    }

    @After
    public void tearDown() {
        // ButterKnife's click debounce is static: it lets the next tap through once the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        EventBusUtil.unregister(this);
        BackendServer.stop();
    }

    private VibrationDetectActivity start() {
        EventBusUtil.register(this);
        return Robolectric.buildActivity(VibrationDetectActivity.class).setup().get();
    }

    @Test
    public void vibrationFeltOnTheAutomaticRunIsUploadedNormal() throws Exception {
        UserRecycleApplication app = UserRecycleApplication.instance;
        SpUtil.put(app, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        MainModel model = (MainModel) ModelProvider.getModel();
        model.setQualityInspectionCode("500101");
        // the run's option list, as the automatic run caches it when it starts: normal option 11, abnormal 12
        SpUtil.put(app, "bot_all_list", "[{\"data\":[{\"key\":\"vibrationSensorSwitch\",\"data\":"
                + "[{\"optionId\":11,\"isNormal\":1},{\"optionId\":12,\"isNormal\":0}]}]}]");
        DetectResultBean item = new DetectResultBean();
        item.setOperationId("vibrationSensorSwitch");
        Constants.DETECT_TYPE = "3";
        model.getDetectTotalList().clear();
        model.getDetectTotalList().add(item);
        AirecognitionActivity host = Robolectric.buildActivity(AirecognitionActivity.class).setup().get();
        DetectHelper helper = new DetectHelper(host);

        helper.detection(0, "自动检测");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Robolectric.buildActivity(VibrationDetectActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
                .findViewById(R.id.btn_yes).performClick();
        assertEquals("正常", item.getDetectStatu());
        JsonElement uploaded = null;
        for (int i = 0; i < 100 && uploaded == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            uploaded = BackendServer.order("500101").getAsJsonObject("results").get("vibrationSensorSwitch");
        }
        assertEquals("11", uploaded.getAsString());
        helper.clearData();
    }

    @Test
    public void noVibrationIsAbnormal() {
        VibrationDetectActivity activity = start();
        activity.findViewById(R.id.btn_action1).performClick();
        assertEquals(List.of(152), events);
    }
}
