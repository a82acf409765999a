/*
 * Handles a tap on one item of the adapter's bean list by changing which beans are selected and
 * then redrawing the list. In mode 1, a normal bean (isNormal 1) becomes the only selection. An
 * abnormal bean toggles and clears every normal bean. In any other mode, the tapped bean becomes
 * the single selection.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

/**
 * The position is expected to be the bean's own index in contents, because every other index is
 * deselected.
 */
public final class AppearanceChildClickListener implements View.OnClickListener {
    public final OtherAppearanceChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public AppearanceChildClickListener(OtherAppearanceChildAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        OtherAppearanceChildAdapter adapter = this.adapter;
        List<CameraShootBean.CameraShootBean2> contents = adapter.contents;
        int mode = adapter.multipleChoice;
        CameraShootBean.CameraShootBean2 bean = this.bean;
        int position = this.position;
        if (mode == 1) {
            if (bean.getIsNormal() == 1) {
                bean.setSelect(true);
                if (contents != null && contents.size() > 0) {
                    for (int i = 0; i < contents.size(); i++) {
                        if (i != position) {
                            contents.get(i).setSelect(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                boolean containSelect = false;
                if (contents != null && contents.size() > 0) {
                    // lastIsNormal ends up holding the flag of the last selected bean seen, and
                    // the scan stops once two selected beans are found.
                    int lastIsNormal = 0, selectedCount = 0;
                    for (int i = 0; i < contents.size(); i++) {
                        if (contents.get(i).isSelect()) {
                            lastIsNormal = contents.get(i).getIsNormal();
                            selectedCount += 1;
                        }
                        if (selectedCount > 1) {
                            // 选中了不止一项
                            break;
                        }
                    }
                    if (lastIsNormal == 1) {
                        // 选中的是正常
                        containSelect = false;
                    } else {// 选中的是异常
                        // For example, with two abnormal beans selected the count is 2, so
                        // containSelect is false and the tapped one may be deselected.
                        containSelect = selectedCount == 1;
                    }
                }
                // containSelect为true时，代表只有一个异常项被选中；此时再次点中它不做处理
                if (!containSelect || !bean.isSelect()) {
                    // Normal beans are cleared both in their flags and in selectedContents, so a
                    // normal choice never stays beside an abnormal one.
                    for (int k = 0; k < contents.size(); k++) {
                        if (contents.get(k).getIsNormal() == 1) {
                            contents.get(k).setSelect(false);
                            adapter.selectedContents.remove(contents.get(k).getContent());
                        }
                    }
                    bean.setSelect(!bean.isSelect());
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (!bean.isSelect()) {
            // 选中当前项并取消其它已经选择的项目
            bean.setSelect(true);
            for (int j = 0; j < contents.size(); j++) {
                if (position != j) {
                    contents.get(j).setSelect(false);
                }
            }
            // Tapping a bean that is already selected in this mode changes nothing and skips the
            // redraw.
            adapter.notifyDataSetChanged();
        }
    }
}
