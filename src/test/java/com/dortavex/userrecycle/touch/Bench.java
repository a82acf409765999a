package com.dortavex.userrecycle.touch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.EventBusUtil;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.TouchPadView5;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendServer;

/** Starts a test screen as the run's helpers do and keeps the events it reports to the run. */
public class Bench {
    public final List<EventCallback> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventCallback event) {
        events.add(event);
    }

    public Bench() {
        EventBusUtil.register(this);
    }

    public void close() {
        // taps are debounced until the main looper runs again
        idle(10);
        EventBusUtil.unregister(this);
        BackendServer.stop();
    }

    /** Signs in to the backend stand-in as the seed's job 1001, working on its order 500101. */
    static void signIn() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");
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

    public Object[] posted(int id) {
        List<Integer> ids = new ArrayList<>();
        for (EventCallback event : events) {
            if (event.getId() == id) {
                return event.getMessage();
            }
            ids.add(event.getId());
        }
        throw new AssertionError("no event " + id + " in " + ids);
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ResponseOptionDBean option(int id, int isNormal) {
        ResponseOptionDBean option = new ResponseOptionDBean();
        option.setOptionId(id);
        option.setIsNormal(isNormal);
        option.setOptionName("option " + id);
        return option;
    }

    static DetectResultChildBean child(String key, ResponseOptionDBean... options) {
        DetectResultChildBean child = new DetectResultChildBean();
        child.setKey(key);
        child.setQuestionName(key);
        child.setData(new ArrayList<>(Arrays.asList(options)));
        return child;
    }

    static DetectResultBean item(ResponseOptionDBean... options) {
        DetectResultBean bean = new DetectResultBean();
        bean.setTitle("check");
        bean.setData(new ArrayList<>(Arrays.asList(options)));
        return bean;
    }

    /** Taps the view showing text, as the operator does. */
    static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            throw new AssertionError("no " + text + " on the screen");
        }
        found.get(0).performClick();
        idle(100);
    }

    /** Swipes a finger over every cell of the pad. */
    static void swipeAll(TouchPadView5 pad) {
        for (int i = 0; i < pad.cellCount; i++) {
            float x = (i % TouchPadView5.COLUMNS + 0.5f) * pad.cellWidth;
            float y = (i / TouchPadView5.COLUMNS + 0.5f) * pad.cellHeight;
            MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
