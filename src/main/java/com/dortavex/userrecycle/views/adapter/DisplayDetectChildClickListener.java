/*
 * Applies a tap on one option in a list of CameraShootBean2 items, keeping the adapter's items
 * list and selectedContents set consistent. In multiple-choice mode (multipleChoice == 1), an item
 * with isNormal == 1 is exclusive: choosing it clears all others, and choosing any other item
 * clears every normal item. The last remaining non-normal selection cannot be removed. Any other
 * mode behaves as single choice, and each path that changes a flag ends with notifyDataSetChanged.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;

import java.util.List;

public final class DisplayDetectChildClickListener implements View.OnClickListener {
    public final DisplayDetectChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public DisplayDetectChildClickListener(final DisplayDetectChildAdapter adapter, final CameraShootBean.CameraShootBean2 bean, final int position) {
        super();
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final List<CameraShootBean.CameraShootBean2> mContentList = this.adapter.items;
        if (this.adapter.multipleChoice == 1) {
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
                // The scan stops once a second selected item is found. The labeled break skips the
                // reset below only when exactly one item is selected and it is not normal.
                // Example: items [normal N, A, B] with only A selected. Tapping A finds one
                // selection, keeps A selected and changes nothing. Tapping B clears N, drops N's
                // content from selectedContents and selects B, leaving A and B selected.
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
