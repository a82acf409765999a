package com.dortavex.userrecycle.sensors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import stub.server.BackendServer;

/** Starts a test screen as the run does, feeds the host's sensors and keeps what the screen reports. */
public abstract class Rig {
    public final List<EventCallback> events = new ArrayList<>();
    final android.app.Application app = RuntimeEnvironment.getApplication();
    final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event);
    }

    protected Rig() {
        EventBusUtil.register(this);
    }

    @After
    public void tearDown() {
        // ButterKnife's click debounce is static: it lets the next tap through once the main looper runs
        idle(0);
        EventBusUtil.unregister(this);
        BackendServer.stop();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent == null ? new Intent(app, screen) : intent).setup().get();
        idle(100);
        return activity;
    }

    /** The message of the screen's event id, waited for: an upload's answer reaches the screen after the backend kept the result. */
    Object[] posted(int id) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 100; i++, LockSupport.parkNanos(50_000_000L), idle(10)) {
            ids.clear();
            for (EventCallback event : new ArrayList<>(events)) {
                if (event.getId() == id) {
                    return event.getMessage();
                }
                ids.add(event.getId());
            }
        }
        throw new AssertionError("no event " + id + " in " + ids);
    }

    Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    void reading(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(System.nanoTime()).build());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs in to the backend stand-in as the seed's job 1001 on its order 500101; options of keys. */
    static void signIn(String... keys) throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"key\":\"").append(keys[i]).append("\",\"data\":[{\"optionId\":")
                    .append(10 * i + 11).append(",\"isNormal\":1},{\"optionId\":").append(10 * i + 12).append(",\"isNormal\":0}]}");
        }
        SpUtil.put(UserRecycleApplication.instance, "bot_all_list", "[{\"data\":[" + list + "]}]");
    }

    /** The result the screen uploaded for key to the order, waited for. */
    static String uploaded(String key) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            JsonElement value = BackendServer.order("500101").getAsJsonObject("results").get(key);
            if (value != null) {
                return value.getAsString();
            }
            Thread.sleep(50);
            idle(10);
        }
        throw new AssertionError("nothing uploaded for " + key);
    }

    /** The run's message that moves to the next item (none here). */
    static final String NEXT = "{\"data\":{\"nextDetectItemKey\":\"\",\"nextDetectItemData\":[]}}";

    static ResponseOptionDBean option(int id, int isNormal) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        option.setOptionName("option " + id);
        return option;
    }

    static DetectResultChildBean child(String key, int normalId, int faultId) {
        DetectResultChildBean child = new DetectResultChildBean();
        child.setKey(key);
        child.setQuestionName(key);
        child.setData(new ArrayList<>(Arrays.asList(option(normalId, 1), option(faultId, 0))));
        return child;
    }

    static DetectResultBean item(DetectResultChildBean... children) {
        DetectResultBean bean = new DetectResultBean();
        bean.setTitle("check");
        bean.setData(new ArrayList<>(Arrays.asList(option(1, 1), option(2, 0))));
        bean.setChild(new ArrayList<>(Arrays.asList(children)));
        return bean;
    }
}
