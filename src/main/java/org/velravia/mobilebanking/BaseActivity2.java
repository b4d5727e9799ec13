/*
 * Activity base that only passes false to BaseActivity's constructor.
 */
package org.velravia.mobilebanking;

import com.pridalia.coremodule.ui.BaseActivity;

public class BaseActivity2 extends BaseActivity {

	public BaseActivity2() {
		super(false);
	}
}
