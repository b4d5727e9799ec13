/*
 * Binds a list of accounts to an expandable list, with one group per account and exactly one child
 * row per group. The group row shows the account's name and number and restyles itself when
 * expanded. The child row holds two switches whose checked and enabled states mirror the account's
 * status of 0, 1 or 2. Switch listeners write the new status back into the same account object
 * held in the list, then report it with the group position to the ItemListener given at
 * construction.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.courtesypay.R;

import java.util.ArrayList;

public class CourtesyAccountAdapter extends BaseExpandableListAdapter{
	// Data
	private ArrayList<CourtesyAccount> accounts;
	// Context
	private Context context;
	// Callback
	private PaymentCallbacks.ItemListener callback;
	
	
	/**
	 * Keeps the caller's list by reference, so binds read its current contents. The callback is
	 * handed to every switch listener that getChildView creates.
	 */
	public CourtesyAccountAdapter(ArrayList<CourtesyAccount> courtesyAccounts, Context context, PaymentCallbacks.ItemListener callback) {
		this.accounts = courtesyAccounts;
		this.context  = context;
		this.callback = callback;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		CourtesyAccount child = null;
		
		try {
			child = this.accounts.get(groupPosition);
		} catch (AppRuntimeErrorF e) {
			// Do nothing
		}
		
		return child;
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}
	
	/**
	 * Per-row bundle shared by both switch listeners, so toggling one switch can change the other
	 * and both update the same account object.
	 */
	private class ChildViewHolder {
		public CourtesyAccount account;
		public Switch 		   courtesySwitch;
		public Switch 		   atmSwitch;
		public RelativeLayout  courtesySwitchLayout;
		public RelativeLayout  atmSwitchLayout;
		public TextView 	   optInOutText;
		public TextView		   cardProtectionText;
	}
	
	/**
	 * Maps the second switch to status 2 when checked and 1 when unchecked, then reports the
	 * updated account through onItemRemoved.
	 */
	private class AtmSwitchListener implements CompoundButton.OnCheckedChangeListener { 
		
		private ChildViewHolder			holder;
		private PaymentCallbacks.ItemListener listener;
		/**
		 * Group position captured when the row was built and passed unchanged to the callback.
		 */
		public int position;

		public AtmSwitchListener(ChildViewHolder holder, PaymentCallbacks.ItemListener listener, int position) {
			this.holder   = holder;
			this.listener = listener;
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			try {
				// Make changes to courtesy status in CourtesyAccount object
				if (isChecked)
					holder.account.setCourtesyStatus(2);
				else
					holder.account.setCourtesyStatus(1);
				
				listener.onItemRemoved(holder.account, this.position);	
				
			} catch (AppRuntimeErrorF e) {
				// Do nothing
			}
		}
	}
		
		
	/**
	 * Turning the first switch on enables the second switch and its text and sets status 1.
	 * Turning it off disables them and sets status 0. Both paths uncheck the second switch before
	 * writing the status.
	 */
	private class CourtesySwitchListener implements CompoundButton.OnCheckedChangeListener {
		
		private ChildViewHolder holder;
		private PaymentCallbacks.ItemListener listener;
		public int position;
	
		public CourtesySwitchListener(ChildViewHolder holder, PaymentCallbacks.ItemListener listener, int position) {
			this.holder   = holder;
			this.listener = listener;
			this.position = position;
		}
	
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			if (isChecked) {
				holder.atmSwitch.setEnabled(true);
				holder.cardProtectionText.setEnabled(true);
				// Resets the second switch so that status 1 always starts with it off.
				holder.atmSwitch.setChecked(false);
				holder.account.setCourtesyStatus(1);
			}
			else {
				holder.atmSwitch.setEnabled(false);
				holder.cardProtectionText.setEnabled(false);
				// Unchecking fires AtmSwitchListener only if the switch was checked, and the
				// status it writes is overwritten by the next line. Example: at status 2 the user
				// turns the first switch off; the ATM listener sets 1 and calls onItemRemoved,
				// then this branch sets 0 and onItemSelected reports 0.
				holder.atmSwitch.setChecked(false);
				holder.account.setCourtesyStatus(0);
			}
				
			// Runs after the status write, so the callback always sees 0 or 1.
			listener.onItemSelected(holder.account, this.position);		
		}
	}

	
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		LayoutInflater inflater;
		ChildViewHolder childViewHolder;
		
		View view = convertView;
		
		try {
			if(childPosition == 0) {
				childViewHolder = new ChildViewHolder();
				inflater = (LayoutInflater) this.context.getSystemService(R$1.startsWith("", 2193));
				// Inflating without a parent means the root element's layout parameters are not
				// applied.
				view = inflater.inflate(R.layout.courtesy_switch_container, null);
				
				childViewHolder.courtesySwitch 		   = (Switch) view.findViewById(R.id.courtesySwitch);
				childViewHolder.atmSwitch  	   		   = (Switch) view.findViewById(R.id.atmSwitch);
				childViewHolder.courtesySwitchLayout   = (RelativeLayout) view.findViewById(R.id.courtesySwitchLayout);
				childViewHolder.atmSwitchLayout 	   = (RelativeLayout) view.findViewById(R.id.atmSwitchLayout);
				childViewHolder.optInOutText 		   = (TextView) view.findViewById(R.id.txtOptInOut);
				childViewHolder.cardProtectionText 	   = (TextView) view.findViewById(R.id.txtCardProtection);
				
				// The holder shares the list's account object, so status changes made by the
				// listeners are also seen through getChild and getGroup.
				childViewHolder.account = this.accounts.get(groupPosition);
				
				view.setTag(childViewHolder);
				
		        // Set switch states based on opt in/out status
		        if (childViewHolder.courtesySwitch != null && childViewHolder.atmSwitch != null) {
		        		        	
		        	// Status 0 turns both switches off and disables the second one with its text.
		        	// Status 1 turns the first on and leaves the second off but enabled. Status 2
		        	// turns both on. These calls run before any listener is attached, so restoring
		        	// state fires no callbacks.
		        	switch(childViewHolder.account.getCourtesyStatus()) {
		        		case 0:
		        			childViewHolder.courtesySwitch.setChecked(false);
		        			childViewHolder.atmSwitch.setChecked(false);
		        			childViewHolder.atmSwitch.setEnabled(false);
		        			childViewHolder.cardProtectionText.setEnabled(false);
		        			break;
		        		case 1:
		        			childViewHolder.courtesySwitch.setChecked(true);
		        			childViewHolder.atmSwitch.setChecked(false);
		        			childViewHolder.atmSwitch.setEnabled(true);
		        			childViewHolder.cardProtectionText.setEnabled(true);
		        			break;
		        		case 2:
		        			childViewHolder.courtesySwitch.setChecked(true);
		        			childViewHolder.atmSwitch.setChecked(true);
		        			childViewHolder.atmSwitch.setEnabled(true);
		        			childViewHolder.cardProtectionText.setEnabled(true);
		        			break;
		        	}
		        	
		        	// Set up listeners
			        childViewHolder.courtesySwitch.setOnCheckedChangeListener(new CourtesySwitchListener(childViewHolder, this.callback, groupPosition));
			        childViewHolder.atmSwitch.setOnCheckedChangeListener(new AtmSwitchListener(childViewHolder, this.callback, groupPosition));
		        }
			}
			
		} catch (AppRuntimeErrorF e) {
			view = null;
		}
		
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at one: each account expands to a single row of switches.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		CourtesyAccount group = null;
		
		try {
			group = this.accounts.get(groupPosition);
		} catch (AppRuntimeErrorF e) {
			// Do nothing
		}
		
		return group;
	}

	@Override
	public int getGroupCount() {
		int groupCount = 0;
		
		try {
			groupCount = this.accounts.size();
		} catch (AppRuntimeErrorF e) {
			// Do nothing
		}
		
		return groupCount;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}
	
	private class GroupViewHolder {
		public TextView accountName;
		public TextView accountNumber;
		public ImageView indicator;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LayoutInflater inflater = null;
		CourtesyAccount account = null;
		GroupViewHolder groupViewHolder = null;

		View view = null;
		
		if(convertView == null) {
			inflater = (LayoutInflater)this.context.getSystemService(StringDecoder.endsWith(4, ""));
			view = inflater.inflate(R.layout.courtesy_pay_account_group_view, null);
			groupViewHolder = new GroupViewHolder();
			
			groupViewHolder.indicator 	  = (ImageView) view.findViewById(R.id.indicator);
			groupViewHolder.accountName   = (TextView) view.findViewById(R.id.account_name);
			groupViewHolder.accountNumber = (TextView) view.findViewById(R.id.account_number);
			
			view.setTag(groupViewHolder);
		}
		else {
			view = convertView;
			groupViewHolder = (GroupViewHolder) view.getTag();
		}
		
		account = this.accounts.get(groupPosition);
		
		if (account != null) {
			// Expanded rows get the pressed background, the selected text colour and the up
			// chevron; collapsed rows get the plain set.
			int borderStyle  = (isExpanded) ? R.drawable.list_content_shape_pressed : R.drawable.list_content_shape;
			int selectedText = this.context.getResources().getColor(R.color.list_item_selected_text_color);
			int unselectedText   = this.context.getResources().getColor(R.color.text_font_color);		
			
			view.setBackgroundResource(borderStyle);
			
			if (groupViewHolder.accountName != null) {
				groupViewHolder.accountName.setText(account.getCourtesyAccountName());
				groupViewHolder.accountName.setTextColor((isExpanded) ? selectedText : unselectedText);
			}
			
			if (groupViewHolder.accountNumber != null) {
				groupViewHolder.accountNumber.setText(account.getCourtesyAccountNumber());
				groupViewHolder.accountNumber.setTextColor((isExpanded) ? selectedText : unselectedText);
			}
			
			if (groupViewHolder.indicator != null) {
				groupViewHolder.indicator.setImageResource((isExpanded) ? R.drawable.chevron_up : R.drawable.chevron_down);
			}

		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable as a whole; users interact only through their switches.
		return false;
	}

}
