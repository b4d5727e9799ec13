/*
 * Shows the cheque details screen and offers a logout path whose form depends on whether an action
 * bar is available. With an action bar, the options menu is inflated and its logout item appears
 * only for an authenticated session; without one, an overflow button opens a popup holding a
 * single logout entry. Both paths reach onOptionsItemSelected, which matches items by title and
 * opens a confirmation dialog. Confirming sets logoutPending and finishes the activity, and
 * onDestroy then performs the logout. The activity also finishes itself on stop, and on pause when
 * the whole app leaves the foreground.
 */
package org.velravia.mobilebanking;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import java.lang.reflect.Field;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * Display Cheque Details Activity
 *
 */
public class ChequeDetailsActivity extends PlainBaseActivity {
    /**
     * Set only by the logout confirmation and read in onDestroy, so the logout call happens while
     * this activity is torn down; it is reset after one use.
     */
    private boolean logoutPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Clear a private ViewConfiguration flag through reflection.
         */
        try{
            ViewConfiguration config = ViewConfiguration.get(this);
            // If the named field does not exist, getDeclaredField throws; the catch below prints
            // the trace and onCreate carries on with the configuration unchanged.
            Field declaredField = ViewConfiguration.class.getDeclaredField(Strings.endsWith(6, ""));
            if(declaredField != null) {
                // The field is private, so setAccessible is required before setBoolean can write
                // false into the ViewConfiguration returned for this context.
                declaredField.setAccessible(true);
                declaredField.setBoolean(config, false);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        setContentView(R.layout.rdc_view_cheque_activity);
        InjectorHolder.getInstanceOrNull(ActivityTracker.class).register(this);

        // This button acts as a back button and leaves the screen through onBackPressed.
        Button btnCheckDetails = (Button) findViewById(R.id.btnCheckDetails);
        btnCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onBackPressed();
                } catch (RequestRuntimeException oRequestRuntimeException) {

                }
            }
        });

        // Without an action bar the options menu is never inflated, so showOverflowMenu supplies
        // the logout entry instead.
        if(!ActivityUtils.isActionBarAvailable(this)) {
            showOverflowMenu();
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Finishing on every stop means that leaving this screen discards it, so it is not
            // kept on the back stack to return to.
            finish();
        }catch (RequestRuntimeException oRequestRuntimeException) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        boolean result = false;
		try {
			// Returning true consumes the hardware menu key so it opens nothing; every other key
			// gets the default handling.
			if(keyCode == KeyEvent.KEYCODE_MENU){
			    result = true;
			}else{
			    result = super.onKeyDown(keyCode, event);
			}
		}catch (RequestRuntimeException oRequestRuntimeException) {

		}
        return result;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if(ActivityUtils.isActionBarAvailable(this)){
            UserSessionState sessionManager = InjectorHolder.getRequiredInstance(UserSessionState.class);
            Boolean isAuthenticated = sessionManager.getIsAuthenticated();

            MenuItem item = menu.findItem(R.id.menu_logout);
            // A null authentication state counts as signed out, which hides logout. The settings
            // item below is hidden in every case.
            if(isAuthenticated != null && isAuthenticated){
                item.setVisible(true);
            }else{
                item.setVisible(false);
            }
            MenuItem item1 = menu.findItem((R.id.menu_settings));
            item1.setVisible(false);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
        // The menu is inflated only when an action bar exists; otherwise the superclass result is
        // returned. If a RequestRuntimeException is caught, false is returned and no menu is
        // shown.
        if(ActivityUtils.isActionBarAvailable(this)){
            getMenuInflater().inflate(R.menu.menu_options, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
        } catch (RequestRuntimeException oRequestRuntimeException) {

		}
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause within the app keeps the activity. A pause because the app went to the
        // background finishes it, so it is not resumed later.
        if(!ActivityUtils.isAppInForeground(this)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        try{
            MobilitiActivity oMobilitiActivity = InjectorHolder.getRequiredInstance(MobilitiActivity.class);
            if (null != oMobilitiActivity) {
                // Logout runs here only after the user confirmed it. Clearing the flag keeps a
                // second destroy pass from logging out again.
                if (logoutPending) {
                    oMobilitiActivity.logout(false);
                    logoutPending = false;
                }
            }
            // The logout call is made before super.onDestroy, while the activity is still in a
            // valid state.
            super.onDestroy();
        } catch (RequestRuntimeException oRequestRuntimeException) {

		}
    }

    /**
     * Shows an overflow button with a logout entry when no action bar menu is used.
     */
    @TargetApi(11)
    private void showOverflowMenu() {
    	try {
	        ImageButton overflowButton = (ImageButton)findViewById(R.id.viewCheckOverflow);
	        overflowButton.setVisibility(View.VISIBLE);
	        final PopupMenu popupMenu = new PopupMenu(this, overflowButton);
	        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
	            @Override
	            public boolean onMenuItemClick(MenuItem item) {

	                boolean result = false;
	                try {
	                    // The current fragment gets the item first; a false return (not handled)
	                    // sets result to true, and only then does the activity's own handler run.
	                    // For example, if the fragment returns true, result is false, the activity
	                    // handler is skipped and the popup reports the click unhandled.
	                    result = !InjectorHolder.getInstanceOrNull(NavigationManager.class).getCurrentFragment().onOptionsItemSelected(item);

	                    if(result){
	                        result = ChequeDetailsActivity.this.onOptionsItemSelected(item);
	                    }
	                } catch (RequestRuntimeException oRequestRuntimeException) {

	                }

	                return result;
	            }
	        });

	        overflowButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                try {
	                    popupMenu.show();
	                } catch (RequestRuntimeException oRequestRuntimeException) {

	                }
	            }
	        });

	        String logout = getString(R.string.shared_btnLogout);

	        final Menu menu = popupMenu.getMenu();


	        // Only logout is added. Its title is the same string onOptionsItemSelected compares
	        // against, which is how a tap reaches showLogoutConfirmation.
	        menu.add(Menu.NONE, R.id.menu_logout, Menu.NONE, logout);
		}catch (RequestRuntimeException oRequestRuntimeException) {

		}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
	// Items are matched by their title text, not by id, so any item titled with these strings,
	// from the popup or from the inflated menu, routes the same way.
	String settings = getResources().getString(R.string.settings_menu_title);
        String logout = getResources().getString(R.string.shared_btnLogout);

        if (item.getTitle() != null && item.getTitle().equals(settings)) {
            Intent intent = new Intent(this, SettingsPreferenceActivity.class);
            startActivity(intent);

        } else if (item.getTitle() != null && item.getTitle().equals(logout)) {

            showLogoutConfirmation();

        } else {
            // Unrecognised titles return false, leaving the item unhandled for the caller.
            result = false;
        }

        return result;
    }

    /**
     * Show logout confirmation
     */
    private final void showLogoutConfirmation(){
    	try{
	        MCDialogueManager oDialogManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
	        // Uses an empty title. Only the logout button gets a listener; passing null for cancel
	        // means cancelling just closes the dialog with logoutPending unchanged.
	        oDialogManager.createDialogWithTwoBtns(this, "", getString(R.string.login_msgConfirmingLogout),
	                getString(R.string.shared_btnLogout), getString(R.string.shared_btnCancel), new DialogInterface.OnClickListener() {

	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                    	try
					{
	                        // The flag is set before finish() so that onDestroy sees it and
	                        // performs the logout.
	                        logoutPending = true;
	                        finish();
					}
					catch( RequestRuntimeException oRequestRuntimeException ) {} 
	                    }
	                }, null);
    	}catch(RequestRuntimeException oRequestRuntimeException ) {}
    }
}
