/*
 * An activity whose setRootView sets no content view of its own.
 */
package com.dortavia.invest.ui.guidance;

import com.dortavia.invest.ui.core.BaseActivity;

public class WelcomeActivity extends BaseActivity {

	@Override
	protected void setRootView() {
	}

}
