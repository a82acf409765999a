package com.dortavex.userrecycle.mainmvp.home.machinedetectresult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.bean.ResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectFunctionResultList;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.GroupVOList;
import com.dortavex.userrecycle.bean.reponse.ItemVOList;
import com.dortavex.userrecycle.bean.reponse.MachineDetectResultBean;
import com.dortavex.userrecycle.bean.reponse.ReponseAiFinishBean;
import com.dortavex.userrecycle.bean.request.RequestLoginBean;
import com.dortavex.userrecycle.mainmvp.home.airecognition.AirecognitionActivity;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.adapter.MachineDetectResultAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import observer.CheckAiFinishObserver;
import presenter.MachineDetectResultPresenter;
import presenter.MachineDetectResultView;
import stub.server.BackendServer;

/** The end of a run: the re-test list from the backend and the AI-finish check. */
@RunWith(RobolectricTestRunner.class)
public class RunResultsTest {

    @Test
    public void retestAsksTheBackendForTheOrdersItemList() throws Exception {
        SpUtil.put(UserRecycleApplication.instance, "server_address", BackendServer.start(0).url());
        DortavexApi.createNewInstance();
        RequestLoginBean login = new RequestLoginBean();
        login.setImgNo("1001");
        login.setDetectNo("BOT-1");
        UserRecycleApplication.putStringPref("key_access_token",
                DortavexApi.getInstance().mService.login(login).blockingFirst().getData().getAccess_token());
        ((MainModel) ModelProvider.getModel()).setQualityInspectionCode("500101");

        AtomicReference<ResultBean<DetectTotalListBean>> answer = new AtomicReference<>();
        MachineDetectResultPresenter presenter = new MachineDetectResultPresenter();
        presenter.attachView(new MachineDetectResultView() {
            public int getLayoutId() { return 0; }
            public void initData(Bundle savedInstanceState) { }
            public Object createPresenter() { return presenter; }
            public void onMachineDetectResult(ResultBean<MachineDetectResultBean> result) { }
            public void onDetectTotalList(ResultBean<DetectTotalListBean> result) { answer.set(result); }
        });
        try {
            presenter.requestDetectTotalList(new ArrayList<>(), Collections.singletonList("7"));
            for (int i = 0; i < 100 && answer.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(200, answer.get().getCode());
            assertEquals(3, answer.get().getData().getNotDetectItemList().size());
        } finally {
            BackendServer.stop();
        }
    }

    private static String screenAfterAiCheck(boolean running) {
        AirecognitionActivity activity = Robolectric.buildActivity(AirecognitionActivity.class).setup().get();
        ReponseAiFinishBean data = new ReponseAiFinishBean();
        data.setRunning(running);
        ResultBean<ReponseAiFinishBean> result = new ResultBean<>();
        result.setCode(200);
        result.setData(data);
        CheckAiFinishObserver.showAiFinish(activity, result);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aiFinishCheckOpensRecognitionWhileRunningElseTheResults() {
        assertEquals(AirecognitionActivity.class.getName(), screenAfterAiCheck(true));
        assertEquals(MachineDetectResultActivity.class.getName(), screenAfterAiCheck(false));
    }

    private static DetectFunctionResultList function(String name, int type, int itemType) {
        ItemVOList item = new ItemVOList();
        item.setType(itemType);
        GroupVOList group = new GroupVOList();
        group.setItemVOList(Collections.singletonList(item));
        DetectFunctionResultList function = new DetectFunctionResultList();
        function.setName(name);
        function.setType(type);
        function.setGroupVOList(Collections.singletonList(group));
        return function;
    }

    @Test
    public void normalRowStartsCollapsedWhenAbnormalItemsExistAndOpensOnTap() {
        MachineDetectResultBean bean = new MachineDetectResultBean();
        bean.setDetectFunctionResultList(Arrays.asList(function("异常项", 1, 1), function("正常项", 0, 2)));
        MachineDetectResultAdapter adapter = new MachineDetectResultAdapter(UserRecycleApplication.instance, bean);
        adapter.normalHidden = 1;
        RecyclerView.ViewHolder normal = adapter.onCreateViewHolder(new FrameLayout(UserRecycleApplication.instance), 0);
        adapter.onBindViewHolder(normal, 1);
        assertEquals(View.GONE, normal.itemView.findViewById(R.id.rv).getVisibility());

        normal.itemView.findViewById(R.id.ll_item).performClick();
        adapter.onBindViewHolder(normal, 1);
        assertEquals(View.VISIBLE, normal.itemView.findViewById(R.id.rv).getVisibility());
    }
}
