/*
 * Click handler whose onClick is empty, so a view it is attached to takes clicks without reacting.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.view.View;

/**
 * 静默点击监听器 Silent click listener
 */
public final class SilentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // 静默处理点击事件，不执行其他操作
    }
}
