/*
 * Shows the appearance inspection result for the order stored under order_no. initData shows a
 * loading dialog and requests the result on the io scheduler, and an AppearanceResultObserver
 * built with the presenter takes the response on the main thread. The view callbacks showResult
 * and showError then close the dialog. showResult fills the header texts and a horizontal photo
 * list, and converts each result group into CardData, ChildData and OptionData, which
 * AppearanceDetectResultViewHelper renders into llContent. Edit mode sets a flag on every card and
 * refreshes the helper. Confirm posts the changed rows, and the answer goes back through the same
 * observer.
 */
package com.dortavex.userrecycle.mainmvp.home.appearancedetect;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.NetworkRetryWrapper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import appearance.AppearanceDetectResultCallback;
import appearance.AppearanceDetectResultPresenter;
import appearance.AppearanceDetectResultView;
import appearance.AppearanceResultObserver;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.UserRecycleApplication;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.reponse.AppearanceDetectResultBean;
import com.dortavex.userrecycle.bean.reponse.AppearanceDetectResultBean.DetectAppearanceResultListDTO.ItemListDTO.ResultListDTO;
import com.dortavex.userrecycle.net.DortavexApi;
import com.dortavex.userrecycle.tools.AppearanceDetectResultViewHelper;
import com.dortavex.userrecycle.tools.AppearanceDetectResultViewHelper.CardData;
import com.dortavex.userrecycle.tools.AppearanceDetectResultViewHelper.ChildData;
import com.dortavex.userrecycle.tools.AppearanceDetectResultViewHelper.OptionData;
import com.dortavex.userrecycle.tools.LayoutManagerTool;
import com.dortavex.userrecycle.utils.SpUtil;
import com.dortavex.userrecycle.views.adapter.AppearancePhotoAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import dialog.LoadingDialog2;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppearanceDetectResultActivity extends XActivity implements AppearanceDetectResultView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    ViewGroup llContent;
    @BindView(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * This stays null until the first showResult and is rebuilt on each later one, so setEditMode
     * and the confirm loop both allow it to be null.
     */
    public ArrayList<CardData> cardDataList;
    /**
     * It is created in the same showResult as cardDataList, so whenever the list is non-null the
     * helper is too, and setEditMode relies on that.
     */
    public AppearanceDetectResultViewHelper resultViewHelper;
    public long timestamp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appearance_detect_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取检测结果
        if (loadingDialog == null) {
            LoadingDialog2.Builder builder = new LoadingDialog2.Builder(this);
            builder.iconType = 1;
            builder.message = "";
            loadingDialog = builder.create();
            // It cannot be dismissed by back or by an outside touch, so only showResult, showError
            // or onStop close it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The same order_no key is read again when confirm builds its request body.
        String order_no = (String) SpUtil.get(UserRecycleApplication.instance, "order_no", "");
        AppearanceDetectResultPresenter presenter = (AppearanceDetectResultPresenter) getPresenter();
        // The request runs on the io scheduler and is observed on the main thread, so the
        // observer's callbacks may touch views.
        NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.getAppearanceResult(order_no))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppearanceResultObserver(presenter));
    }

    @Override
    public Object createPresenter() {
        return new AppearanceDetectResultPresenter();
    }

    @OnClick({R.id.ll_finish, R.id.btn_edit, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131362339:
                // This case sends the same close event as the back key.
                sendCloseEvent(true);
                break;
            case 2131361968:
                // This case swaps the edit button for the two-button row and puts every card into
                // edit mode.
                llTwoButton.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.GONE);
                setEditMode(true);
                break;
            case 2131362938:
                // Confirm sends each changed row's key and chosen option ids for the order, leaves
                // edit mode through cancel's case below, and shows the result the server answers
                // with. Before a result has arrived, and for a card without rows, there is nothing
                // to send.
                JsonArray itemList = new JsonArray();
                for (CardData cardData : cardDataList != null ? cardDataList : new ArrayList<CardData>()) {
                    for (ChildData childData : cardData.childData != null ? cardData.childData : new ArrayList<ChildData>()) {
                        // Only rows marked changed are sent, and if none changed the request still
                        // goes out with an empty itemList.
                        if (childData.isChanged) {
                            JsonObject item = new JsonObject();
                            item.addProperty("key", childData.key);
                            // Gson turns selectedId into a JSON tree, so a list of ids becomes a
                            // JSON array.
                            item.add("selectIdList", new Gson().toJsonTree(childData.selectedId));
                            itemList.add(item);
                        }
                    }
                }
                JsonObject body = new JsonObject();
                body.addProperty("orderId", (String) SpUtil.get(UserRecycleApplication.instance, "order_no", ""));
                body.add("itemList", itemList);
                NetworkRetryWrapper.wrap(1, 0, DortavexApi.getInstance().mService.editAppearanceRecord(body))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AppearanceResultObserver((AppearanceDetectResultPresenter) getPresenter()));
            case 2131361966:
                // This case restores the edit button, hides the button pair and turns edit mode
                // off on every card.
                llTwoButton.setVisibility(View.GONE);
                btnEdit.setVisibility(View.VISIBLE);
                setEditMode(false);
                break;
        }


    }

    @Override
    public boolean shouldCheckMainModel() {
        return false;
    }

    @Override
    public void checkFaceIdState() {
    }

    @Override
    public void showError(String e) {
        // The dialog may already be gone after onStop, hence the null and showing checks before
        // dismiss.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The failure text and the error are joined by a comma, so an error "timeout" gives the
        // get_fail text, a comma, then "timeout".
        Toast.makeText(AppearanceDetectResultActivity.this, getString(R.string.get_fail) + "," + e, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showResult(AppearanceDetectResultBean appearanceDetectResultBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Brand and model names are joined by a single space.
        tvName.setText(appearanceDetectResultBean.getChineseBrandName() + " " + appearanceDetectResultBean.getModelName());
        tvCode.setText(getString(R.string.orderid) + appearanceDetectResultBean.getDetectNo());
        tvRecord.setText(getString(R.string.outsiderecord) + appearanceDetectResultBean.getAppearanceInspectionRecord());

        scrollView.setVisibility(View.VISIBLE);
        LayoutManagerTool.Builder builder = new LayoutManagerTool.Builder(this, recyclerView);
        // Orientation 0 is horizontal, so the photos scroll sideways.
        builder.orientation(0).build().linearLayoutMgr();

        AppearancePhotoAdapter adapter = new AppearancePhotoAdapter(this, appearanceDetectResultBean.getPhotoList());
        recyclerView.setAdapter(adapter);


        // Old cards are removed first, so a result that arrives after confirm replaces the cards
        // instead of being appended below them.
        llContent.removeAllViews();

        cardDataList = new ArrayList<>();
        int cardIndex = 0;
        // The group list is used without a null check, unlike the item and option lists below.
        for (AppearanceDetectResultBean.DetectAppearanceResultListDTO cardResult : appearanceDetectResultBean.getDetectAppearanceResultList()) {
            CardData cardData = new CardData();
            cardData.abnormalCount = cardResult.getAbnormalCount();
            cardData.normalCount = cardResult.getNormalCount();
            cardData.title = cardResult.getGroupName();
            ArrayList<ChildData> childDataList = new ArrayList<>();
            if (cardResult.getItemList() != null) {
                for (AppearanceDetectResultBean.DetectAppearanceResultListDTO.ItemListDTO item : cardResult.getItemList()) {
                    ChildData childData = new ChildData();
                    childData.key = item.getKey();
                    childData.title = item.getQuestionName();
                    childData.result = item.getOptionName();
                    // Integer flags become booleans only when equal to 1, so 0, 2 or any other
                    // value counts as false.
                    childData.isNormal = 1 == item.getIsNormal();
                    childData.isMultiple = 1 == item.getMultipleChoice();
                    // Each row records its group's position, for example 1 for rows of the second
                    // group.
                    childData.cardIndex = cardIndex;

                    ArrayList<OptionData> optionDataList = new ArrayList<>();
                    if (item.getResultList() != null) {
                        for (ResultListDTO option : item.getResultList()) {
                            OptionData optionData = new OptionData();

                            optionData.isSelect = 1 == option.getIsSelect();
                            optionData.isNormal = 1 == option.getIsNormal();
                            optionData.defaultPadding = 1 == option.getDefaultPadding();
                            optionData.id = option.getId();
                            optionData.name = option.getOptionName();
                            optionDataList.add(optionData);
                            // Each option overwrites this, so the row keeps the last option's
                            // question name, and a row with no options never gets one.
                            childData.groupAndQuestion = option.getQuestionName();
                        }
                    }

                    childData.options = optionDataList;
                    childDataList.add(childData);
                    // The list is attached only from inside the loop, so a group with no items
                    // never has childData set.
                    cardData.childData = childDataList;
                }
            }
            cardDataList.add(cardData);
            cardIndex += 1;
        }


        //显示结果
        AppearanceDetectResultCallback callback = new AppearanceDetectResultCallback(this);
        // A new helper is built for every result, with a callback that wraps this activity.
        resultViewHelper = new AppearanceDetectResultViewHelper(cardDataList, llContent, callback);
    }

    public void setEditMode(boolean isEdit) {
        // Before the first result there are no cards, and the call does nothing.
        if (cardDataList != null) {
            for (CardData cardData : cardDataList) {
                cardData.isEdit = isEdit;
            }

            // Refreshing makes the helper redraw the cards with the new edit flag.
            resultViewHelper.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Because the field is dropped, a response that arrives after onStop finds no dialog to
        // dismiss.
        loadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the close event and returns true, so the default back handling never
            // runs. Other keys go to super.
            sendCloseEvent(true);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
