/*
 * Shows a cheque view screen with a details button that acts as back, plus a logout option. When
 * ActivityUtils.usesSystemOptionsMenu is true, the options are inflated into the system menu,
 * settings is hidden there, and logout is visible only for an authenticated session. Otherwise a
 * PopupMenu on an overflow button offers logout and first lets the NavigationManager's current
 * fragment handle each item. Items are matched by title in onOptionsItemSelected. Confirming
 * logout sets logoutConfirmed before finish, and onDestroy later reads that flag to call
 * MobilitiActivity.logout.
 */
package org.velravia.mobilebanking.activities;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.versionedparcelable.R$1;

import java.lang.reflect.Field;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.PlainBaseActivity;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.SettingsPreferenceActivity;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.ViewChequeException;

public class ViewChequeActivity extends PlainBaseActivity {	
	/**
	 * Written only through setLogoutConfirmed from the dialog's confirm button. It is read and
	 * cleared in onDestroy.
	 */
	private boolean logoutConfirmed = false;
	
	/**
	 * PopupMenu was added in Honeycomb, hence the annotation.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private final void showOverflowMenu() {
	    try{  
		   ImageButton overflow = (ImageButton) findViewById(R.id.viewCheckOverflow);
		   // The overflow button shows only on this path, when the system options menu is not
		   // used.
		   overflow.setVisibility(View.VISIBLE);
			
		    final PopupMenu popupMenu = new PopupMenu(this, overflow);    
		    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {		        
		    	public boolean onMenuItemClick(MenuItem item) {
		    		
		    		boolean result = false;
		    		try{
		    			// The current fragment gets the item first; the activity's own handler
		    			// runs only if the fragment returns false, and that is how the logout item
		    			// reaches showLogoutDialog.
		    			if(!InjectorHolder.getInstanceOrNull(NavigationManager.class).getCurrentFragment().onOptionsItemSelected(item)){
		    				result = ViewChequeActivity.this.onOptionsItemSelected(item);
		    			}
		    		}catch(ViewChequeException e){
		    		}
					return result;
		    	  }
		      });
		    
		    
		    overflow.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					try{	
						popupMenu.show();
					}catch(ViewChequeException e){
					}
				}
			});	    
		
		    
		    Menu menu = popupMenu.getMenu();
		    // Logout is the only popup entry. It gets its id and its title from the same resources
		    // as the inflated menu, so the title match in onOptionsItemSelected works for both
		    // menus.
		    menu.add(0, R.id.menu_logout, 0, getString(R.string.shared_btnLogout));
		   
		    
		}catch(ViewChequeException e){
	    }
	}
	
	/**
	 * Returns the stored value, or false if ViewChequeException is caught.
	 */
	public static boolean setLogoutConfirmed(ViewChequeActivity viewChequeActivity, boolean logoutConfirmed) {
		boolean result = false;
		
		try{
			 viewChequeActivity.logoutConfirmed = logoutConfirmed;
			 result = logoutConfirmed;
			
		}catch(ViewChequeException e){}
		
		return result;
	}	
	
	private final void showLogoutDialog() {
		try{
			// Two-button dialog with an empty title. Only the logout button gets a listener, and
			// null is passed for the last argument.
			InjectorHolder
				.getInstanceOrNull(MCDialogueManager.class)
				.createDialogWithTwoBtns(this,
										"", 
										getString(R.string.login_msgConfirmingLogout), 
										getString(R.string.shared_btnLogout), 
										getString(R.string.shared_btnCancel), 
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												try{
													// The flag must be set before finish so that
													// onDestroy sees it and performs the logout.
													ViewChequeActivity.setLogoutConfirmed(ViewChequeActivity.this, true);								
													finish();								
												
												}catch(ViewChequeException e){
												}
											}
									}, null);
			
		}catch(ViewChequeException e){
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		try {
               ViewConfiguration config = ViewConfiguration.get(this);
                    // Reflectively sets a private ViewConfiguration field, named by a computed
                    // string, to false on this context's configuration. Any failure is printed and
                    // the screen is still built.
                    Field menuKeyField = ViewConfiguration.class.getDeclaredField(R$1.startsWith("", 1593));
                    if(menuKeyField != null) {
                        menuKeyField.setAccessible(true);
                        menuKeyField.setBoolean(config, false);
                    }
             }catch ( Exception ex ) {
             ex.printStackTrace();
             }
		setContentView(R.layout.rdc_view_cheque_activity);
		
		InjectorHolder.getInstanceOrNull(ActivityTracker.class).register(this);
		
		Button btnNext = (Button) findViewById(R.id.btnCheckDetails);
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// The details button behaves exactly like a back press.
					ViewChequeActivity.this.onBackPressed();
				}catch(ViewChequeException e){
				}
			}
		});
		
		if(!ActivityUtils.usesSystemOptionsMenu(this)){
			showOverflowMenu();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		boolean result = false;
		
		try{
			if (ActivityUtils.usesSystemOptionsMenu(this)) {
				MenuInflater inflater=getMenuInflater();
				inflater.inflate(R.menu.menu_options, menu);
				result = true;
			} else {
				result = super.onCreateOptionsMenu(menu);
			}			
		}catch(ViewChequeException e){}
		
		return result;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		try{	
			// The menu key is consumed by returning true, so pressing it does nothing on this
			// screen.
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		}catch(ViewChequeException e){}
		
		return result;
	}
	
	@Override	
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isItemHandled= false;
		
		try{			
			// Assumed handled, then reset to false when the title matches neither settings nor
			// logout. A null title counts as unhandled.
			isItemHandled = true;
			String settingsTitle  = getResources().getString(R.string.settings_menu_title);
			String logoutTitle = getResources().getString(R.string.shared_btnLogout);
			if (item.getTitle() != null && item.getTitle().equals(settingsTitle)) {
			   startActivity(new Intent(this,SettingsPreferenceActivity.class));
			
			} else if(item.getTitle() != null && item.getTitle().equals(logoutTitle)){
				showLogoutDialog();
			} else {
				isItemHandled = false;
			}
		}catch(ViewChequeException e){		
			isItemHandled= false;
		}
		
		return isItemHandled;
	}
	
	@Override
	public void onPause() {		
		super.onPause();		
	}
	
	@Override
	public void onStop() {		
		super.onStop();	
	}
	
	@Override
	public void onDestroy() {
		try{
			MobilitiActivity mobilitiActivity = InjectorHolder.getInstanceOrNull(MobilitiActivity.class); 
			// Logout runs only after the user confirmed it. The flag is then cleared so a later
			// destroy does not log out again.
			if (mobilitiActivity != null && logoutConfirmed) {
				mobilitiActivity.logout(false);
				logoutConfirmed = false;
			}
			super.onDestroy();	
		}catch(ViewChequeException e){
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {		
		boolean result = false;
		
		if (ActivityUtils.usesSystemOptionsMenu(this)) {				
			// The Boolean may be null, and null counts as not authenticated, which hides logout.
			Boolean isAuthenticated = InjectorHolder
										.getInstanceOrNull(UserSessionState.class)
										.getIsAuthenticated();		
			
			MenuItem logoutMenuItem = menu.findItem(R.id.menu_logout);
			
			if (isAuthenticated != null && isAuthenticated) {
				logoutMenuItem.setVisible(true);
			} else {
				logoutMenuItem.setVisible(false);
			}
			
			MenuItem settingsMenuItem = menu.findItem(R.id.menu_settings);		
			// Settings is always hidden in this menu, although the inflated resource contains it.
			settingsMenuItem.setVisible(false);
			result = true;
		} else {
			result = super.onPrepareOptionsMenu(menu);
		}
		
		return result;
	}

}
