/*
 * Applies a tap on one manual maintenance option, updating select flags across the adapter's
 * contents and its selectedContents set. With choiceMode == 1, a normal item (isNormal == 1) is
 * exclusive: choosing it clears the others, choosing any other item clears every normal item, and
 * the only remaining non-normal choice cannot be cleared. Other modes behave as single choice.
 * Each path that changes a flag ends with notifyDataSetChanged.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class MaintainManualChildClickListener implements View.OnClickListener {
    public final MaintainManualChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public MaintainManualChildClickListener(final MaintainManualChildAdapter adapter, final CameraShootBean.CameraShootBean2 bean, final int position) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final List<CameraShootBean.CameraShootBean2> mContentList = this.adapter.contents;
        if (this.adapter.choiceMode == 1) {
            if (this.bean.getIsNormal() == 1) {
                this.bean.setSelect(true);
                if (mContentList != null && mContentList.size() > 0) {
                    for (int i = 0; i < mContentList.size(); ++i) {
                        if (i != this.position) {
                            mContentList.get(i).setSelect(false);
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
            else {
                // 仅有一项被选中且该项不是“正常”项
                boolean onlyOneSelected = false;
                // The count stops at the second selected item. The labeled break skips the reset
                // below only when exactly one non-normal item is selected. Example: [normal N, U,
                // V] with only V selected. Tapping V leaves the list unchanged. Tapping U clears
                // N, removes N's content from selectedContents and selects U, leaving U and V
                // selected.
                countSelected: {
                    if (mContentList != null && mContentList.size() > 0) {
                        int lastIsNormal = 0;
                        int selectedCount = 0;
                        int index = 0;
                        while (true) {
                            if (index >= mContentList.size()) {
                                if (lastIsNormal != 1 && selectedCount == 1) {
                                    onlyOneSelected = true;
                                    break countSelected;
                                }
                                break;
                            }
                            else {
                                if (mContentList.get(index).isSelect()) {
                                    lastIsNormal = mContentList.get(index).getIsNormal();
                                    ++selectedCount;
                                }
                                if (selectedCount > 1) {
                                    break;
                                }
                                ++index;
                            }
                        }
                    }
                    onlyOneSelected = false;
                }
                if (!onlyOneSelected || !this.bean.isSelect()) {
                    for (int j = 0; j < mContentList.size(); ++j) {
                        if (mContentList.get(j).getIsNormal() == 1) {
                            mContentList.get(j).setSelect(false);
                            this.adapter.selectedContents.remove(mContentList.get(j).getContent());
                        }
                    }
                    this.bean.setSelect(!this.bean.isSelect());
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
        else if (!this.bean.isSelect()) {
            this.bean.setSelect(true);
            for (int k = 0; k < mContentList.size(); ++k) {
                if (this.position != k) {
                    mContentList.get(k).setSelect(false);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
