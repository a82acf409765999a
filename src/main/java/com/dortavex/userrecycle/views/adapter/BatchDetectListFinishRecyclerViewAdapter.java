/*
 * Lists batch detection results, with a status area and a machine tag on each row, and turns a row
 * click into an EventBus event. Each row pairs results.get(i) with
 * totalListBean.getDetectedItemList().get(i), so the two lists are read in parallel by index.
 * Status strings are mapped to one of three styling helpers, which also set each result's reset
 * flag. Click handling depends on the canClick flag captured at bind time; setAllCanClick changes
 * that flag on every row and then rebinds.
 */
package com.dortavex.userrecycle.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavex.userrecycle.R;
import com.dortavex.userrecycle.basemvp.XActivity;
import com.dortavex.userrecycle.bean.DetectResultBean;
import com.dortavex.userrecycle.bean.reponse.DetectTotalListBean;
import com.dortavex.userrecycle.bean.reponse.DetectedItemList;
import com.dortavex.userrecycle.eventbus.event.EventCallback;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;
import com.dortavex.userrecycle.tools.ImageSaveUtil;
import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;

import java.util.List;

public class BatchDetectListFinishRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null if the model holds no list; getItemCount then reports 0 and setAllCanClick skips
     * the loop.
     */
    public List<DetectResultBean> results = null;

    public final DetectTotalListBean totalListBean;
    public final Context context;

    public BatchDetectListFinishRecyclerViewAdapter(XActivity context) {
        this.context = context;
        // Takes both the result list and the total list from the shared MainModel, so the model
        // must be filled before this adapter is built.
        this.results = ((MainModel) ModelProvider.getModel()).getBatchExceptionResultList();
        this.totalListBean = ((MainModel) ModelProvider.getModel()).getBatchDetectTotalListBean();
        ImageSaveUtil.saveImage(results);
    }

    /**
     * Same list for another run's results, e.g. the machine run's abnormal items.
     */
    public BatchDetectListFinishRecyclerViewAdapter(XActivity context, List<DetectResultBean> results, DetectTotalListBean totalListBean) {
        this.context = context;
        this.results = results;
        this.totalListBean = totalListBean;
        ImageSaveUtil.saveImage(results);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup paramViewGroup, int paramInt) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_batch_detect_layout, paramViewGroup, false);
        return new FinishViewHolder(view);
    }

    /**
     * Sets canClick on every result and rebinds all rows. The rebind is needed because each row's
     * listener copies the flag at bind time. On a null or empty list it only notifies.
     */
    public final void setAllCanClick(boolean canClick) {
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                results.get(i).setCanClick(canClick);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, final int paramInt) {
        FinishViewHolder holder = (FinishViewHolder) paramViewHolder;
        DetectResultBean testResult = results.get(paramInt);
        // The detected item list must have at least as many entries as results, or this line
        // throws IndexOutOfBoundsException.
        DetectedItemList info = totalListBean.getDetectedItemList().get(paramInt);
        holder.title.setText(testResult.getTitle());
        //设置item状态
        String detectStatu = testResult.getDetectStatu();
        if (TextUtils.isEmpty(detectStatu) || !detectStatu.equals(
                context.getString(R.string.detect_now))) {
            holder.title.setTextColor(context.getResources().getColor(R.color.detect_text_color2));
            if (testResult.getIcon() != 0) {
                holder.icon.setBackgroundResource(testResult.getIcon());
            }
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_283146));
            if (testResult.getIcon2() != 0) {
                holder.icon.setBackgroundResource(testResult.getIcon2());
            }
        }

        // "1", in any letter case, marks a machine-detected item, and the tag then shows "机器".
        // Otherwise INVISIBLE hides the tag but keeps its space in the layout.
        if (!TextUtils.isEmpty(info.getIsMachinesDetect()) && info.getIsMachinesDetect().equalsIgnoreCase("1")) {
            holder.machineTag.setVisibility(View.VISIBLE);
            holder.machineTag.setText("机器");
        } else {
            holder.machineTag.setVisibility(View.INVISIBLE);
        }
        //设置item点击事件监听;
        RelativeLayout root = holder.root;
        // A null status skips every style helper, and only the click listener below is set. "正常"
        // maps to the normal icon, "异常" or "不正常" to the abnormal icon, and detect_now to
        // applyLoadingStyle. Any other string goes to applyTextStyle, which shows that string.
        if (detectStatu != null) {
            if (detectStatu.equals("正常")) {
                applyDetectStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_normal,
                        holder.statusText, holder.remarkText, holder.leftView, holder.rightView,
                        testResult, info.getIsMachinesDetect());
            } else if (detectStatu.equals("异常") || detectStatu.equals("不正常")) {
                applyDetectStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.ic_detect_abnormal,
                        holder.statusText, holder.remarkText, holder.leftView, holder.rightView,
                        testResult, info.getIsMachinesDetect());
            } else if (detectStatu.equals(context.getString(R.string.detect_now))) {
                applyLoadingStyle(holder.root, detectStatu, holder.statusIcon, R.drawable.loading_icon,
                        holder.statusText, holder.remarkText, holder.leftView, holder.rightView,
                        testResult);
            } else {
                applyTextStyle(holder.root, detectStatu, holder.statusIcon, holder.statusText,
                        holder.remarkText, holder.leftView, holder.rightView, testResult);
            }
        }
        // The listener copies canClick now, so a later change to the flag takes effect only after
        // a rebind such as setAllCanClick.
        root.setOnClickListener(new FinishItemClickListener(paramInt, testResult.isCanClick()));
    }

    /**
     * Per-row click handler. A disabled row logs and does nothing, and a machine-detected row does
     * nothing without logging. Any other row sets Constants.DETECT_TYPE to "5" and posts an
     * EventCallback with code 16 and the row's position on the default EventBus.
     */
    public final class FinishItemClickListener implements View.OnClickListener {

        public final int position;
        public boolean enabled = false;

        public FinishItemClickListener(int position, boolean enabled) {
            this.position = position;
            this.enabled = enabled;
            //用来控制条目的点击事件
        }

        @Override
        public final void onClick(View v) {
            if (!enabled) {
                DetectBotUtil.log(true, "DetectListFinishRecyclerViewAdapter", "正在检测，不可点击");
                return;
            } else {
                int index = position;
                // Reads the machine flag again at click time from totalListBean, so it reflects
                // that list's current entry at this index, not the value seen at bind time.
                String isMachineDetect = totalListBean.getDetectedItemList().get(index).getIsMachinesDetect();
                if (!TextUtils.isEmpty(isMachineDetect) && isMachineDetect.equalsIgnoreCase("1")) {
                    return;
                }
            }
            // DETECT_TYPE is a shared static. It is written before the post, so subscribers
            // already see "5" when the event reaches them.
            Constants.DETECT_TYPE = "5";
            EventCallback event = new EventCallback(16, position);
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
    }

    /**
     * onBindViewHolder calls this only with "正常", "异常" or "不正常", so the else branch runs there.
     * That branch sets the status icon to normalResId and reset to true, and shows the remark text
     * unless isMachineDetect is "1" in any letter case.
     */
    public final void applyDetectStyle(RelativeLayout root,
                                  String detectStatu, ImageView statusIcon, int normalResId,
                                  TextView statusText, TextView remarkText, View leftView, View rightView,
                                  DetectResultBean testResult, String isMachineDetect) {
        if (detectStatu.equals(context.getString(R.string.detect_now))) {
            statusText.setVisibility(View.GONE);
            root.setBackgroundResource(R.drawable.detect_item_bg);
            statusIcon.setVisibility(View.GONE);
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.GONE);
            remarkText.setVisibility(View.GONE);
            testResult.setReset(false);
        } else {
            statusText.setVisibility(View.GONE);
            //只是机器时
            if (!TextUtils.isEmpty(isMachineDetect) && isMachineDetect.equalsIgnoreCase("1")) {
                remarkText.setVisibility(View.GONE);
            } else {
                remarkText.setVisibility(View.VISIBLE);
            }
            testResult.setReset(true);
            root.setBackgroundResource(R.drawable.batch_detect_normal_result_bg);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(normalResId);
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }
    }

    // While detecting, both side views are shown
    private void applyLoadingStyle(RelativeLayout root,
                                   String detectStatu, ImageView statusIcon, int normalResId,
                                   TextView statusText, TextView remarkText, View leftView, View rightView,
                                   DetectResultBean testResult) {
        // onBindViewHolder calls this only when the status equals detect_now, so the first branch
        // is the one that runs from there.
        if (detectStatu.equals(context.getString(R.string.detect_now))) {
            statusText.setVisibility(View.GONE);
            root.setBackgroundResource(R.drawable.detect_item_bg);
            statusIcon.setVisibility(View.GONE);
            leftView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            remarkText.setVisibility(View.GONE);
            testResult.setReset(false);
        } else {
            statusText.setVisibility(View.GONE);
            remarkText.setVisibility(View.VISIBLE);
            testResult.setReset(true);
            root.setBackgroundResource(R.drawable.batch_detect_normal_result_bg);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(normalResId);
            leftView.setVisibility(View.GONE);
            rightView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the raw status string in statusText, hides the icon, the remark and the side views,
     * clears reset, and uses the normal result background.
     */
    private void applyTextStyle(RelativeLayout root,
                                String detectStatu, ImageView statusIcon, TextView statusText,
                                TextView remarkText, View leftView, View rightView,
                                DetectResultBean testResult) {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(detectStatu);
        statusIcon.setVisibility(View.GONE);
        remarkText.setVisibility(View.GONE);
        testResult.setReset(false);
        root.setBackgroundResource(R.drawable.batch_detect_normal_result_bg);
        leftView.setVisibility(View.GONE);
        rightView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public long getItemId(int paramInt) {
        // The row id equals the position.
        return paramInt;
    }

    /**
     * Holds the views of item_batch_detect_layout; statusText and remarkText are the tip_text and
     * sub_text views.
     */
    public final class FinishViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout root;
        public final ImageView icon;
        public final TextView title;
        public final TextView statusText;
        public final ImageView statusIcon;
        public final TextView remarkText;
        public final View leftView;
        public final View rightView;
        public final TextView machineTag;

        public FinishViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.root);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            statusText = view.findViewById(R.id.tip_text);
            statusIcon = view.findViewById(R.id.status_icon);
            remarkText = view.findViewById(R.id.sub_text);
            leftView = view.findViewById(R.id.left_view);
            rightView = view.findViewById(R.id.right_view);
            machineTag = view.findViewById(R.id.tv_machine_tag);
        }
    }

}
