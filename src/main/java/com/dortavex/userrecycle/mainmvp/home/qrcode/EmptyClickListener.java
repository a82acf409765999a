package com.dortavex.userrecycle.mainmvp.home.qrcode;

import android.view.View;

/**
 * Cancel action for the Wi-Fi dialog; it does nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {


	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public void onClick(View v) {

	}
}
