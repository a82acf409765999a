/*
 * Handles clicks on items of the manual shell adapter, keeping the selection in each bean's select
 * flag. With choiceMode 1, non-normal items toggle freely alongside each other, while choosing an
 * isNormal 1 item clears all the rest. With any other choiceMode, a click on an unselected item
 * makes it the only selection. Normal items cleared by a multi-choice click also have their
 * content removed from the adapter's selectedContents.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class ShellAppearanceManualChildClickListener implements View.OnClickListener {
    public final ShellAppearanceManualChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public ShellAppearanceManualChildClickListener(ShellAppearanceManualChildAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean whetherOne = false;
        List<CameraShootBean.CameraShootBean2> mRecords = this.adapter.items;
        if (this.adapter.choiceMode == 1) {
            // An isNormal 1 item is forced on and every other index is cleared; clicking it again
            // keeps it selected.
            if (this.bean.getIsNormal() == 1) {
                this.bean.setSelect(true);
                if (mRecords != null && mRecords.size() > 0) {
                    for (int i = 0; i < mRecords.size(); i++) {
                        if (i != this.position) {
                            mRecords.get(i).setSelect(false);
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
            } else {
                int sameType = 0;
                if (mRecords != null && mRecords.size() > 0) {
                    // Only "exactly one selected" matters, so the scan breaks on the second hit;
                    // sameType is the isNormal of the last selected item counted.
                    int num = 0;
                    int j = 0;
                    while (true) {
                        if (j >= mRecords.size()) {
                            break;
                        }
                        if (mRecords.get(j).isSelect()) {
                            sameType = mRecords.get(j).getIsNormal();
                            num++;
                        }
                        if (num > 1) {
                            break;
                        }
                        j++;
                    }
                    // true when exactly one item is selected and it is not a "normal" one
                    if (sameType != 1 && num == 1) {
                        whetherOne = true;
                    }
                }
                // Skipped when the clicked item is already the only selected non-normal item,
                // which guarantees the selection never becomes empty through a click. For example,
                // with G (isNormal 1) selected, clicking H gives count 1 and sameType 1, so G is
                // cleared and H is toggled on.
                if (!whetherOne || !this.bean.isSelect()) {
                    for (int i2 = 0; i2 < mRecords.size(); i2++) {
                        if (mRecords.get(i2).getIsNormal() == 1) {
                            mRecords.get(i2).setSelect(false);
                            this.adapter.selectedContents.remove(mRecords.get(i2).getContent());
                        }
                    }
                    this.bean.setSelect(!this.bean.isSelect());
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else if (!this.bean.isSelect()) {
            this.bean.setSelect(true);
            for (int i3 = 0; i3 < mRecords.size(); i3++) {
                if (this.position != i3) {
                    mRecords.get(i3).setSelect(false);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
