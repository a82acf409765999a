/*
 * Handles a click on one option of an OtherAppearanceManualChildAdapter, using the adapter's
 * beans, its viewType as the choice mode, and its selectedContents. In mode 1 an item whose
 * isNormal is 1 is exclusive and clears all others when clicked. Any other item is toggled, can
 * sit beside other such items, and pushes out selected isNormal-1 items. In every other mode the
 * clicked item becomes the only selected one, and clicking it again does nothing. State changes
 * end with notifyDataSetChanged to rebind the rows.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class OtherAppearanceChildClickListener implements View.OnClickListener {
    public final OtherAppearanceManualChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public OtherAppearanceChildClickListener(OtherAppearanceManualChildAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        List<CameraShootBean.CameraShootBean2> items = this.adapter.beans;
        int choiceMode = this.adapter.viewType;
        if (choiceMode == 1) {
            boolean hasSelected = false;
            int nowNum = 0;
            int nowNumState = 0;

            if (bean.getIsNormal() == 1) {
                bean.setSelect(true);
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            items.get(i).setSelect(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // The scan counts selected items and stops once two are found, remembering the
            // isNormal of the last one counted. hasSelected is true only when exactly one item is
            // selected and its isNormal is not 1.
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        nowNumState = items.get(i).getIsNormal();
                        nowNum++;
                    }
                    if (nowNum > 1) {
                        break;
                    }
                }
            }
            if (nowNumState != 1 && nowNum == 1) {
                hasSelected = true;
            }
            //唯一选中的异常项不能被取消
            if (hasSelected && bean.isSelect()) {
                return;
            } else {
                // Before the clicked item flips, every isNormal-1 item is cleared and its content
                // removed from selectedContents. For example, if a 1-item is selected and a 0-item
                // is clicked, the scan gives nowNum 1 and nowNumState 1, so the 0-item ends up the
                // only selected one.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getIsNormal() == 1) {
                        items.get(i).setSelect(false);
                        adapter.selectedContents.remove(items.get(i).getContent());
                    }

                }
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
            }
        } else {

            if (bean.isSelect()) {
                return;
            }

            bean.setSelect(true);
            for (int i = 0; i < items.size(); i++) {
                if (i != position) {
                    items.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }
}
