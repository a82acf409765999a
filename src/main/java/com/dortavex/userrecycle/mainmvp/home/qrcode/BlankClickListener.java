/*
 * Click handler whose onClick is empty, so attaching it makes a view take clicks with no effect.
 */
package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.view.View;

/** 空白点击监听器 */
public final class BlankClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
