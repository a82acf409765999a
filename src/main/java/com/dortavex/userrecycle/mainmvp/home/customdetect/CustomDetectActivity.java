/*
 * Shows one detection section as a list of questions and uploads the chosen answers. initData
 * reads the DetectResultBean and type from the intent. It then either restores answers saved
 * earlier under the inspection code and title, or builds one CameraShootBean per child question
 * with its options and preselected answer. The result goes to a MaintainAdapter on the recycler
 * view. Tapping the bottom bar uploads the list with an UploadResultCallback and saves it again,
 * while the close control and the back key both call sendCloseEvent(true).
 */
package com.dortavex.userrecycle.mainmvp.home.customdetect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.DetectResultChildBean;
import com.dortavex.userrecycle.bean.reponse.ResponseOptionDBean;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.tools.RequestUploadDetectResultHelper;
import com.dortavex.userrecycle.utils.GsonUtil;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.utils.Utils;
import com.dortavex.userrecycle.views.NoScrollRecyclerView;
import com.dortavex.userrecycle.views.adapter.MaintainAdapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import bus.EventDispatcher;

public class CustomDetectActivity
        extends XActivity
{
    @BindView(R.id.r_v)
    NoScrollRecyclerView mRv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Answer rows shown by the adapter: built or restored in initData, uploaded and saved in
     * onClick, and read by UploadResultCallback when it posts its result event.
     */
    public List<CameraShootBean> cameraItems = new ArrayList();
    public DetectResultBean detectResult;
    /**
     * Read from the intent extra CustomDetectActivity_key_2 with 1 as the fallback, and passed
     * unchanged to the upload request.
     */
    public int detectType = 1;

    /**
     * Wraps the event code and payload array in an EventCallback and posts it on the shared
     * EventDispatcher; UploadResultCallback reports the upload result through it.
     */
    public static void postEvent(CustomDetectActivity paramCustomDetectActivity, int paramInt, Object[] paramArrayOfObject)
    {
        EventDispatcher.getInstance().post(new EventCallback(paramInt, paramArrayOfObject));
    }

    @Override
    public final void checkFaceIdState() {}

    @Override
    public final Object createPresenter()
    {
        return null;
    }

    @Override
    public final int getLayoutId()
    {
        return 2131558513;
    }

    @Override
    public final void initData(Bundle paramBundle)
    {
        // The intent must carry a DetectResultBean under this key, since getTitle is called on it
        // with no null check and the saved-answer key is built from the same title.
        detectResult = ((DetectResultBean)getIntent().getSerializableExtra("CustomDetectActivity_key"));
        detectType = getIntent().getIntExtra("CustomDetectActivity_key_2", 1);
        String title = detectResult.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Single-column linear layout with scrolling turned off on the recycler view.
        new LayoutManagerTool.Builder(this, mRv).canScroll(false).size(1).build().linearLayoutMgr();
        // saved answers are keyed by inspection code and section title
        String key = ((MainModel)ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle();
        String saved = (String)SpUtil.get(this, key, "");
        // A saved list takes priority over the server questions, so answers from an earlier submit
        // for the same inspection code and title reappear as they were; rows are built from the
        // child questions only when nothing is saved.
        if (!TextUtils.isEmpty(saved)) {
            cameraItems = ((List)GsonUtil.fromJson(saved, new TypeToken<ArrayList<CameraShootBean>>()
            {}.getType()));
        } else if ((detectResult.getChild() != null) && (detectResult.getChild().size() > 0)) {
            for (int j = 0; j < detectResult.getChild().size(); j++)
            {
                String str = detectResult.getChild().get(j).getQuestionName();
                int m = detectResult.getChild().get(j).getMultipleChoice();
                CameraShootBean localCameraShootBean = new CameraShootBean();
                int i = 0;
                String str1 = detectResult.getChild().get(j).getKey();
                // Each child question becomes one row copying its id, key, name, info,
                // multiple-choice value and description.
                localCameraShootBean.setId(detectResult.getChild().get(j).getQuestionId());
                localCameraShootBean.setKey(str1);
                localCameraShootBean.setTitle(str);
                localCameraShootBean.setInfo(detectResult.getChild().get(j).getInfo());
                localCameraShootBean.setMultipleChoice(m);
                localCameraShootBean.setQuestionDesc(detectResult.getChild().get(j).getQuestionDesc());
                List localList = detectResult.getChild().get(j).getData();
                str = detectResult.getChild().get(j).getQuestionName();
                if ((localList != null) && (localList.size() > 0))
                {
                    int k = 0;
                    // m is reused from here as a flag for whether any option is marked default;
                    // the multiple-choice value was already stored above, so the reuse does not
                    // change it. Every default option is selected, so several defaults give
                    // several selected options.
                    m = 0;
                    ArrayList localArrayList = new ArrayList();
                    for (; i < localList.size(); i++)
                    {
                        CameraShootBean.CameraShootBean2 localOption = localCameraShootBean.new CameraShootBean2();
                        str1 = ((ResponseOptionDBean)localList.get(i)).getOptionName();
                        ((ResponseOptionDBean)localList.get(i)).getOptionName();
                        localOption.setContent(str1);
                        if (((ResponseOptionDBean)localList.get(i)).getIsDefault() == 1)
                        {
                            m = 1;
                            localOption.setSelect(true);
                        }
                        else if (((ResponseOptionDBean)localList.get(i)).getIsNormal() == 1)
                        {
                            // k keeps the index of the last normal, non-default option: for
                            // options A, B normal, C normal with no default, k ends at 2 and C is
                            // preselected, and with no normal option k stays 0 and A is
                            // preselected.
                            k = i;
                        }
                        localOption.setIsNormal(((ResponseOptionDBean)localList.get(i)).getIsNormal());
                        localOption.setOptionId(((ResponseOptionDBean)localList.get(i)).getOptionId());
                        localArrayList.add(localOption);
                    }
                    // without a default option, preselect the last normal one (or the first)
                    if (m == 0) {
                        ((CameraShootBean.CameraShootBean2)localArrayList.get(k)).setSelect(true);
                    }
                    localCameraShootBean.setContent(localArrayList);
                }
                cameraItems.add(localCameraShootBean);
            }
        }
        // The adapter receives the same list instance that onClick later uploads and saves.
        MaintainAdapter adapter = new MaintainAdapter(this, cameraItems);
        mRv.setAdapter(adapter);
    }

    @Override
    public final boolean isFaceIdActivity()
    {
        return true;
    }

    @OnClick({2131362891, 2131362677})
    public void onClick(View paramView)
    {
        switch (paramView.getId())
        {
        case 2131362891:
            // Disabling the view before closing keeps a repeated tap from sending a second close
            // event.
            paramView.setEnabled(false);
            sendCloseEvent(true);
            return;
        case 2131362677:
            paramView.setEnabled(false);
            // Nothing is uploaded or saved when there are no rows.
            if (cameraItems.size() > 0)
            {
                // The normal state is computed before the upload and fixed in the callback, where
                // it picks the event code posted afterwards.
                boolean bool = Utils.isNormal(cameraItems);
                // The switch entry is 1 while the upload is pending; UploadResultCallback sets it
                // to 0 on failure or removes it on success.
                if (((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult() != null) {
                    ((MainModel)ModelProvider.getModel()).getSavaDetectItemsUploadResult().put("maintenanceAppleSwitch", Integer.valueOf(1));
                }
                // The callback finishes this activity once the request reports back.
                RequestUploadDetectResultHelper.requestMultiCustomDetectResult(logTag, new UploadResultCallback(this, bool), cameraItems, detectType, 0);
                String key = ((MainModel)ModelProvider.getModel()).getQualityInspectionCode() + "_" + detectResult.getTitle();
                // Saved under the same key initData reads, right after the upload is requested and
                // whatever its result, so reopening this section restores these answers.
                SpUtil.put(this, key, GsonUtil.toJson(cameraItems));
            }
            return;
        default:
            return;
        }
    }

    @Override
    public final boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        // back key
        if (paramInt == 4)
        {
            // Returning true consumes the key so the default back handling does not run; closing
            // goes through sendCloseEvent instead.
            sendCloseEvent(true);
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Runs on every resume, not only the first, applying adjustBottomHeight to the bottom bar.
        adjustBottomHeight(mRlBottom);
    }
}
