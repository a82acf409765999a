/*
 * Applies a tap on one maintenance option, updating select flags across the adapter's items and
 * the selectedContents set. With multipleChoice == 1, a normal item (isNormal == 1) is exclusive:
 * selecting it clears everything else, selecting any other item clears all normal items, and the
 * lone remaining non-normal selection cannot be cleared. Other modes act as single choice. Each
 * path that changes a flag ends with notifyDataSetChanged.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class MaintainChildClickListener implements View.OnClickListener {
    public final MaintainChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public MaintainChildClickListener(final MaintainChildAdapter adapter, final CameraShootBean.CameraShootBean2 bean, final int position) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final List<CameraShootBean.CameraShootBean2> childContentList = this.adapter.items;
        if (this.adapter.multipleChoice == 1) {
            if (this.bean.getIsNormal() == 1) {
                this.bean.setSelect(true);
                if (childContentList != null && childContentList.size() > 0) {
                    for (int i = 0; i < childContentList.size(); ++i) {
                        if (i != this.position) {
                            childContentList.get(i).setSelect(false);
                        }
                    }
                }
                this.adapter.notifyDataSetChanged();
            }
            else {
                // 仅有一项被选中且该项不是“正常”项
                boolean onlyOneSelected = false;
                // The scan ends early once two selected items are found. The labeled break jumps
                // over the reset below only when a single non-normal item is selected. Example:
                // [normal N, R, S] with only R selected. Tapping R is ignored. Tapping S clears N,
                // removes N's content from selectedContents and selects S, so both R and S end up
                // selected.
                countSelected: {
                    if (childContentList != null && childContentList.size() > 0) {
                        int lastIsNormal = 0;
                        int selectedCount = 0;
                        int index = 0;
                        while (true) {
                            if (index >= childContentList.size()) {
                                if (lastIsNormal != 1 && selectedCount == 1) {
                                    onlyOneSelected = true;
                                    break countSelected;
                                }
                                break;
                            }
                            else {
                                if (childContentList.get(index).isSelect()) {
                                    lastIsNormal = childContentList.get(index).getIsNormal();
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
                    for (int j = 0; j < childContentList.size(); ++j) {
                        if (childContentList.get(j).getIsNormal() == 1) {
                            childContentList.get(j).setSelect(false);
                            this.adapter.selectedContents.remove(childContentList.get(j).getContent());
                        }
                    }
                    this.bean.setSelect(!this.bean.isSelect());
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
        else if (!this.bean.isSelect()) {
            this.bean.setSelect(true);
            for (int k = 0; k < childContentList.size(); ++k) {
                if (this.position != k) {
                    childContentList.get(k).setSelect(false);
                }
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
