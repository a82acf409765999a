/*
 * Handles a click on one option of a CameraSelectChildAdapter, reading the adapter's items,
 * choiceMode and selectedContents at click time. With choiceMode 1, an item whose isNormal is 1 is
 * exclusive and clears every other item. Other items toggle and may be selected together, but they
 * push out any selected isNormal-1 item. With any other choiceMode the click selects this item
 * alone, as a radio button does. Each path that changes state ends with notifyDataSetChanged so
 * the rows are rebound.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class CameraSelectChildClickListener implements View.OnClickListener {
    public final CameraSelectChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public CameraSelectChildClickListener(CameraSelectChildAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        List<CameraShootBean.CameraShootBean2> items = this.adapter.items;
        int choiceMode = this.adapter.choiceMode;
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
                this.adapter.notifyDataSetChanged();
                return;
            }
            // Counts selected items and stops at two, while nowNumState keeps the isNormal of the
            // last selected item seen. For example, if only item 2 is selected and its isNormal is
            // 0, the scan gives nowNum 1 and nowNumState 0, so hasSelected becomes true.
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
                // Every isNormal-1 item is cleared and its content dropped from selectedContents
                // before the clicked item flips. For example, with A and B selected, clicking A
                // counts two, so hasSelected stays false and A is turned off.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getIsNormal() == 1) {
                        items.get(i).setSelect(false);
                        this.adapter.selectedContents.remove(items.get(i).getContent());
                    }

                }
                bean.setSelect(!bean.isSelect());
                this.adapter.notifyDataSetChanged();
            }
        } else {

            // Outside mode 1 a repeat click on the selected item is ignored, so one item always
            // stays chosen once any is.
            if (bean.isSelect()) {
                return;
            }

            bean.setSelect(true);
            for (int i = 0; i < items.size(); i++) {
                if (i != position) {
                    items.get(i).setSelect(false);
                }
            }
            this.adapter.notifyDataSetChanged();
        }


    }
}
