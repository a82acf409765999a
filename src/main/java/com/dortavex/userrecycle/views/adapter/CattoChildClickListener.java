/*
 * Handles a click on one entry of a list where the "正常" entry excludes all others. Clicking it
 * selects it alone and flags the shared MainModel as normal. Clicking any other entry clears "正常",
 * flags the model as not normal and toggles the clicked entry. Selection lives in each bean's
 * select flag, which it shares with the adapter's items list. After either branch the adapter's
 * selectedList is cut to one copy per value and published through the static selectedContents.
 */
package com.dortavex.userrecycle.views.adapter;

import android.view.View;

import com.dortavex.userrecycle.bean.CameraShootBean;
import com.dortavex.userrecycle.model.MainModel;
import com.dortavex.userrecycle.model.ModelProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CattoChildClickListener implements View.OnClickListener {
    public final CattoChildAdapter adapter;
    public final CameraShootBean.CameraShootBean2 bean;
    public final int position;

    public CattoChildClickListener(CattoChildAdapter adapter, CameraShootBean.CameraShootBean2 bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean whetherOne = false;
        // Choosing "正常" always selects it, even when it is already selected, so a click never
        // turns it off.
        if (this.bean.getContent().equals("正常")) {
            this.bean.setSelect(true);
            List<CameraShootBean.CameraShootBean2> mRecords = this.adapter.items;
            if (mRecords != null && mRecords.size() > 0) {
                for (int i = 0; i < mRecords.size(); i++) {
                    if (i != this.position) {
                        mRecords.get(i).setSelect(false);
                    }
                }
            }
            ((MainModel) ModelProvider.getModel()).setCattoIsNormal(true);
            this.adapter.notifyDataSetChanged();
        } else {
            List<CameraShootBean.CameraShootBean2> mRecords2 = this.adapter.items;
            if (mRecords2 != null && mRecords2.size() > 0) {
                // Counts selected items and stops as soon as a second one is seen, because only
                // "exactly one" matters; sameType keeps the content of the last selected item
                // counted.
                int num = 0;
                String sameType = "";
                int i2 = 0;
                while (true) {
                    if (i2 >= mRecords2.size()) {
                        break;
                    }
                    if (mRecords2.get(i2).isSelect()) {
                        sameType = mRecords2.get(i2).getContent();
                        num++;
                    }
                    if (num > 1) {
                        break;
                    }
                    i2++;
                }
                // true when exactly one item is selected and it is not the "normal" one
                if (!sameType.equals("正常") && num == 1) {
                    whetherOne = true;
                }
            }
            // Skipped only when the clicked item is the single selected entry other than "正常", so
            // clicking the last remaining selection cannot clear it.
            if (!whetherOne || !this.bean.isSelect()) {
                for (int i3 = 0; i3 < this.adapter.items.size(); i3++) {
                    if (this.adapter.items.get(i3).getContent().equalsIgnoreCase("正常")) {
                        this.adapter.items.get(i3).setSelect(false);
                        this.adapter.selectedList.remove(this.adapter.items.get(i3).getContent());
                    }
                }
                ((MainModel) ModelProvider.getModel()).setCattoIsNormal(false);
                this.bean.setSelect(!this.bean.isSelect());
                this.adapter.notifyDataSetChanged();
            }
        }
        // drop every entry that occurs more than once
        ArrayList<String> datas = this.adapter.selectedList;
        // Keeps the last copy of each value. For [a, b, a] the first a is removed because indexOf
        // 0 differs from lastIndexOf 2, which leaves [b, a].
        Iterator<String> iterator = datas.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (datas.indexOf(value) != datas.lastIndexOf(value)) {
                iterator.remove();
            }
        }
        CattoChildAdapter.selectedContents = datas;
    }
}
