package org.velravia.mobilebanking;

import com.pridalia.coremodule.ui.BaseActivity;

/**
 * The base of the app's own activities: the core BaseActivity (timeout dialog, bus
 * permissions, session restart on interaction) with the screen kept from screenshots.
 */
public class PlainBaseActivity extends BaseActivity {

    public PlainBaseActivity() {
        super(false);
    }
}
