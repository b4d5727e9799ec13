/*
 * Builds and runs an alert-settings form for one account. A constructor loads the account, the
 * alert types this user may use and the existing subscriptions from a Map or a Bundle; init then
 * inflates one row per alert type into a list layout. Each row carries an AlertRowTag naming its
 * input widget, and that tag decides how the row is saved, restored, compared with its
 * subscription and turned into a change. Every input listener triggers a full recheck of the Save
 * button, Save hands the collected changes to the listener, and Cancel hides the keyboard and
 * dismisses. Rows, alertTypes and savedValues share one index order, and a constructor must run
 * before init.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.InputFilterMinMax;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

/**
 * One instance backs one form; every method that walks rows reads alertListLayout, so it needs
 * init to have run first.
 */
public class AlertSettingsView {
	private static final String LOG_TAG = AlertSettingsView.class.getName();
	public static final String EMPTY_LABEL = "";
	public static final String EMPTY_PREFIX = "";
	private static final String EMPTY_SUFFIX = "";
	private static final String EMPTY_HINT = "";
	public static final String EMPTY_NOTE = "";
	private static final String EMPTY_UNIT = "";
	private static final String EMPTY_DEFAULT = "";

	// Top level state variables
	private Account2 account;
	/**
	 * Already filtered by filterEnabledTypes; entry i is the type that row i of alertListLayout
	 * was built from.
	 */
	private ArrayList<AlertInfo> alertTypes;
	/**
	 * The user's existing subscriptions, matched to types by external reference in findSavedAlert;
	 * both constructors leave it non-null.
	 */
	private ArrayList<AlertSubscription> savedAlerts;
	/**
	 * May be null, in which case neither Save nor Cancel reaches a listener.
	 */
	private AlertSettingsListener callback;

	// UI
	private Context context;
	private View rootView;
	private LinearLayout alertListLayout;
	private Button saveButton;
	/**
	 * Built in buildViews and used both to show amounts when an amount field loses focus and to
	 * parse them back in collectChanges and updateSaveButton.
	 */
	private DecimalFormat amountFormat;

    /* Injected services */
	private AccountsFacade accountRepository;
	/**
	 * Read by filterEnabledTypes for its sub-user flag, so it must be set before any alert types
	 * are restored.
	 */
	private UserSessionState userProfile;

	// The saved settings and focus state
    private int focusedRow = 0;
    private int cursorPosition = 0;
	/**
	 * One entry per row in row order: a String for edit rows and a Boolean for the others; when
	 * non-null, createAlertView takes each row's first value from here instead of from its
	 * subscription.
	 */
	private ArrayList<Object> savedValues;

	/**
	 * initServices must run first, since restoreFromMap filters types with userProfile.
	 */
	public AlertSettingsView(Map<String, Object> map) {
		initServices();
		restoreFromMap(map);
	}

	/**
	 * restoreState needs both services: userProfile to filter types and accountRepository to look
	 * up the account by number.
	 */
	public AlertSettingsView(Bundle bundle) {
		initServices();
		restoreState(bundle);
	}

	/**
	 * onSave is only called with a non-empty list, and onDismiss only from the Cancel path.
	 */
	public interface AlertSettingsListener {
		void onSave(ArrayList<AlertSubscription> alertSubscriptionUpdates);
		void onDismiss();
	}


    /**
     * Set as each row's view tag; viewId is the id of the row's input widget and is the only field
     * the row-kind checks look at.
     */
    static class AlertRowTag {
        public int viewId;
        public AlertInfo alertType;
        public int spareIndex;

        public AlertRowTag(){}

        /**
         * Instant rows are tagged with their checkbox id, so the checkbox holds on/off and the
         * seek bar is looked up by its own id where needed.
         */
        public boolean isInstantRow() {
            try {
                return viewId == R.id.instant_alert_checkbox;
            } catch(CardException ex) {
                return false;
            }
        }

        public boolean isBooleanRow() {
            return viewId == R.id.booleanInput;
        }

        public boolean isAmountRow() {
            try {
                return viewId == R.id.amountInput;
            } catch(CardException ex) {
                return false;
            }
        }

        public boolean isNumberRow() {
            return viewId == R.id.numberInput;
        }

        public boolean isStringRow() {
            return viewId == R.id.alertStringInput;
        }

        /**
         * Amount, number and string rows all keep their value as text in an EditText; saveState,
         * restoreViewState and restoreFocus treat them as text and every other row as a
         * CompoundButton.
         */
        public boolean isEditRow() {
            try {
                return isAmountRow() || isNumberRow() || isStringRow();
            } catch(CardException ex) {
                return false;
            }
        }
    }

	/**
	 * Returns the list last built by saveState or restored from state; after the Map constructor
	 * it stays null until saveState runs.
	 */
	public Object getSavedValues() {
		return savedValues;
	}

	/**
	 * Both services are looked up before any state is restored, because the restore methods read
	 * them.
	 */
	private void initServices() {
        try {
            this.userProfile = InjectorHolder.getInstanceOrNull(UserSessionState.class);
            this.accountRepository = InjectorHolder.getInstanceOrNull(AccountsFacade.class);
        } catch(CardException ex) {}
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Keeps, in their original order, only the types whose enabledForUser returns true for the
     * current user's sub-user flag; a null input gives an empty list, e.g. three types with the
     * middle one disabled give a list of the first and the third.
     */
    private final ArrayList<AlertInfo> filterEnabledTypes(List<AlertInfo> types) {
		ArrayList<AlertInfo> tempList = new ArrayList<AlertInfo>();
		if (types != null) {
			for (AlertInfo type : types) {
				if(type.enabledForUser(this.userProfile.isSubUser())) {
					tempList.add(type);
				}
			}
		}
		return tempList;
	}

	/**
	 * Each value is read only when its key is present; savedAlerts and alertTypes fall back to
	 * empty lists so later loops and findSavedAlert never meet null, while savedValues stays null
	 * so rows start from the subscriptions.
	 */
	private final void restoreFromMap(Map<String, Object> map) {
		if (map.containsKey(R$1.startsWith("", 5))) {
			this.account = (Account2) map.get(StringTable.endsWith(111, ""));
		}
		if (map.containsKey(StringTable.endsWith(91, ""))) {
			this.savedAlerts = (ArrayList<AlertSubscription>) map.get(StringTable.endsWith(4, ""));
		}
		if (this.savedAlerts == null) {
            this.savedAlerts = new ArrayList<AlertSubscription>();
		}
		if (map.containsKey(StringTable.endsWith(247, ""))) {
			alertTypes = filterEnabledTypes((ArrayList<AlertInfo>) map
					.get(R$1.startsWith("", 40)));
		}
		if (this.alertTypes == null) {
			this.alertTypes = new ArrayList<AlertInfo>();
		}
	}

	/**
	 * The account is fetched again by account number rather than read from the Bundle; a missing
	 * focus entry reads as 0, since Bundle.getInt defaults to 0.
	 */
	private final void restoreState(Bundle bundle) {
		this.account = this.accountRepository.getAccountByAccountNumber(bundle
				.getString(StringTable.endsWith(245, "")));
		this.alertTypes = filterEnabledTypes(((ArrayList<AlertInfo>) bundle
				.getSerializable(StringTable.endsWith(1323, ""))));
		this.savedAlerts = (ArrayList<AlertSubscription>) bundle
				.getSerializable(R$1.startsWith("", 5));
		if (this.savedAlerts == null) {
            this.savedAlerts = new ArrayList<AlertSubscription>();
		}
		savedValues = (ArrayList<Object>) bundle
				.getSerializable(R$1.startsWith("", 6));
		this.focusedRow = bundle
				.getInt(StringTable.endsWith(935, ""));
		this.cursorPosition = bundle.getInt(R$1.startsWith("", 2989));
	}

	/**
	 * Writes the types and subscriptions, then snapshots each row's current value in row order so
	 * restoreState and createAlertView can rebuild the same rows with the same input; it needs
	 * init to have built the rows.
	 */
	public void saveState(Bundle outState) {
        outState.putSerializable(R$1.startsWith("", 2989), alertTypes);
		outState.putSerializable(R$1.startsWith("", 1911), savedAlerts);

		savedValues = new ArrayList<Object>();

		for (int i = 0; i < this.alertListLayout.getChildCount(); i++) {
			View row = alertListLayout.getChildAt(i);
			AlertRowTag tag = (AlertRowTag) row.getTag();

			if (tag.isEditRow()) {
				TextView text = (TextView) row.findViewById(tag.viewId);
				savedValues.add(text.getText().toString());
			} else {
				CompoundButton button = (CompoundButton) row
						.findViewById(tag.viewId);
				savedValues.add(button.isChecked());
			}

			// findFocus gives the focused view inside this row or null; if more than one row
			// reports a focused field, the last one's index and cursor overwrite the earlier ones.
			View focusedView = row.findFocus();
			// Find and save the focus
			if (focusedView != null && focusedView instanceof EditText) {
                outState.putInt(StringTable.endsWith(133, ""), i);
				EditText editText = (EditText) focusedView;
				int selStart = editText.getSelectionStart();
                outState.putInt(R$1.startsWith("", 39), selStart);
			}
		}
        outState.putSerializable(R$1.startsWith("", 1029), savedValues);
	}

	/**
	 * The map holds the two stored focus fields, not the live focus, so it reflects only what
	 * restoreState or restoreFocus last set.
	 */
	public Map<String, Integer> getFocusState() {
		try {
			Map<String, Integer> map = new HashMap<String, Integer>();
			map.put(R$1.startsWith("", 149), this.focusedRow);
			map.put(StringTable.endsWith(1829, ""), this.cursorPosition);
			return map;
		} catch (CardException ex) {
			return null;
		}
	}

	/**
	 * Expects a map keyed like the one from getFocusState and ignores anything else; only edit
	 * rows get focus back, and the stored cursor must not exceed that field's text length, or
	 * setSelection throws.
	 */
	public void restoreFocus(Object arg1) {
		if (arg1 instanceof Map) {
			@SuppressWarnings("rawtypes")
			Map map = (Map) arg1;
			this.focusedRow = (Integer) map.get(R$1.startsWith("", -21));
			this.cursorPosition = (Integer) map.get(StringTable.endsWith(531, ""));
			View row = alertListLayout.getChildAt(this.focusedRow);
			AlertRowTag tag = (AlertRowTag) row.getTag();

			if (tag.isEditRow()) {
				EditText text = (EditText) row.findViewById(tag.viewId);
				if (text != null) {
					text.requestFocus();
					text.setSelection(this.cursorPosition);
				}
			}
		}
	}

	/**
	 * The argument must be a list with one value per row in the order saveState produced: a String
	 * for each edit row and a Boolean for each other row.
	 */
	public void restoreViewState(Object arg1) {
		try {
			assert arg1 instanceof String[];
			this.savedValues = (ArrayList<Object>) arg1;

			for (int i = 0; i < this.alertListLayout.getChildCount(); i++) {
				View row = alertListLayout.getChildAt(i);
				AlertRowTag tag = (AlertRowTag) row.getTag();

				if (tag.isEditRow()) {
					TextView text = (TextView) row.findViewById(tag.viewId);
					text.setText(((String) savedValues.get(i)));
				} else {
					CompoundButton button = (CompoundButton) row
							.findViewById(tag.viewId);
					button.setChecked(((Boolean) savedValues.get(i))
							.booleanValue());
				}
			}
		} catch (CardException ex) {}
	}

	/**
	 * Rows are built here, so init must follow a constructor, which fills alertTypes and
	 * savedValues, and precede any call that walks rows.
	 */
	public void init(Context context, View rootView, AlertSettingsListener callback) {
		try {
			this.context = context;
			this.rootView = rootView;
			this.callback = callback;
			buildViews();
		} catch (CardException ex) {}
	}

	/**
	 * Sets up the amount format, the Save and Cancel buttons, one row per alert type and the
	 * keyboard actions that move between text fields.
	 */
	private final void buildViews() {
		try {

			/* Build the number format */
			String formatString = this.context.getString(R.string.positiveFormat)
					+ EMPTY_DEFAULT
					+ this.context.getString(R.string.negativeFormat);
			this.amountFormat = new DecimalFormat(formatString);

			/* Grab all of the layout widgets and buttons on the view */
            this.saveButton = (Button) this.rootView.findViewById(R.id.saveButton);
			// Only updateSaveButton enables it later, once some row differs from its subscription.
			this.saveButton.setEnabled(false); // Initial state of the
												// button
            this.saveButton.setOnClickListener(new View.OnClickListener() {

				@Override
                public void onClick(View v) {
				    try {
                        handleSaveClick(AlertSettingsView.this);
                    } catch (CardException ex) {
                    }
                }
			});
            Button cancelButton = (Button) this.rootView.findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						handleCancelClick(AlertSettingsView.this);
					} catch (CardException ex) {
					}
				}
		
			});
            // The parent of every row; its child order is the index order that all row-walking
            // methods rely on.
            this.alertListLayout = (LinearLayout) this.rootView.findViewById(R.id.alert_list);

			/*
			 * Set up an inflater so we can easily create the layout for each
			 * alert type
			 */
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(StringTable.endsWith(10, ""));

			/* Layout a view for each alert type in the alert type list */

			ArrayList<EditText> editList = new ArrayList<EditText>();
			// Rows are added in alertTypes order, which keeps row i, type i and savedValues entry
			// i together.
			for (int i = 0; i < alertTypes.size(); i++) {
				View row = this.createAlertView(inflater, i);
                this.alertListLayout.addView(row);
				AlertRowTag tag = (AlertRowTag) row.getTag();

				if (tag.isEditRow()) {
					EditText editText = (EditText) row
							.findViewById(tag.viewId);
					editList.add(editText);
				}
			}
			// With n text fields this makes n-1 links, e.g. three fields give 0 to 1 and 1 to 2,
			// and the third gets the save action; with no text fields neither step runs.
			for (int i = 0; i < editList.size() - 1; i++) {
				chainFocus(editList.get(i), (editList.get(i + 1)));
			}
			if (editList.size() > 0) {
				setupLastFieldAction(editList.get(editList.size() - 1));
			}
		} catch (CardException ex) {
		}
	}

	/**
	 * Shared by the Save button and the keyboard action on the last text field.
	 */
	public static void handleSaveClick(final AlertSettingsView settingsController) {
		settingsController.submitChanges();
	}

	/**
	 * Does nothing without a listener, and skips onSave when no row differs from its subscription,
	 * so a save from the keyboard with no changes sends nothing.
	 */
	private final void submitChanges() {
		try {
			if (this.callback != null) {
				ArrayList<AlertSubscription> changes = collectChanges();
				if (changes.size() > 0) {
					this.callback.onSave(changes);
				}
			}
		} catch (CardException ex) {
		}
	}

	/**
	 * Every input listener routes here, and each call rescans all rows rather than only the one
	 * that changed.
	 */
	public static void onInputChanged(AlertSettingsView settingsController) {
		settingsController.updateSaveButton();
	}

	/**
	 * Type checks run in a fixed order, so a type matching the boolean check always gets a boolean
	 * row even if a later check would match too; any type matching none of them gets an amount
	 * row. A non-null savedValues must have an entry at alertPosition.
	 */
	private final View createAlertView(LayoutInflater inflater, int alertPosition) {
		View row = null;
		try {
			AlertInfo type = alertTypes.get(alertPosition);

			Object savedValue = null;

			if (savedValues != null) {
				savedValue = savedValues.get(alertPosition);
			}

			if (this.isBooleanAlertType(type)) {
				row = createBooleanAlertView(inflater, type, savedValue);
			} else if (this.isInstantAlertType(type)) {
				row = createInstantAlertView(inflater, type, savedValue);
			} else if (this.isStringAlertType(type)) {
				row = createStringAlertView(inflater, type, savedValue);
			} else if (this.isNumberInputType(type)) {
				row = createNumberAlertView(inflater, type, savedValue);
			} else {
				row = createAccountAlertView(inflater, type, savedValue);
			}
		} catch (CardException ex) {
		}
		return row;
	}

	/**
	 * A boolean row is a label and a CompoundButton; its first state comes from savedValues when
	 * present, else it is checked exactly when a subscription exists for the type.
	 */
	private final View createBooleanAlertView(LayoutInflater inflater,
			AlertInfo type, Object savedValue) {
		View row;
		try {
			row = inflater.inflate(R.layout.alert_type_with_boolean_input, null);

			TextView alertLabel = (TextView) row
					.findViewById(R.id.alertDescription);
			if (alertLabel != null) {
				alertLabel.setText(type.getShortDescription());
			}

			CompoundButton booleanInput = (CompoundButton) row
					.findViewById(R.id.booleanInput);
			// Attached before the first setChecked, so a row that starts checked also triggers a
			// Save-button recheck over the rows added so far.
			booleanInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
					try {
						onInputChanged(AlertSettingsView.this);
					} catch (CardException ex) {
					}
				}
			});

			if (savedValue != null) {
				booleanInput.setChecked((Boolean) savedValue);
			} else if (findSavedAlert(savedAlerts, type) != null) {
				booleanInput.setChecked(true);
			}

			AlertRowTag tag = new AlertRowTag();
			tag.viewId = R.id.booleanInput;
			tag.alertType = type;
			row.setTag(tag);
		} catch (CardException ex) {
			row = null;
		}
		return row;
	}

	/**
	 * An amount row holds a threshold in an EditText limited by the decimal places and maximum
	 * digits from resources; on focus it swaps between a plain number for editing and
	 * amountFormat's display form.
	 */
	private final View createAccountAlertView(LayoutInflater inflater,
			AlertInfo type, Object savedValue) {

		View row = inflater.inflate(R.layout.add_account_alert_type_view, null);

		TextView alertLabel = (TextView) row
				.findViewById(R.id.alertDescription);
		if (alertLabel != null) {
			alertLabel.setText(type.getShortDescription());
		}

		EditText amountInput = (EditText) row.findViewById(R.id.amountInput);
		int decimalPlaces = this.context.getResources().getInteger(
				R.integer.decimalPlaces);
		int maxDigits = this.context.getResources().getInteger(
				R.integer.alertMaxAmountThresholdLength);
		amountInput.setFilters(new InputFilter[] { new InputFilterMinMax(
				decimalPlaces, maxDigits, true) });


		amountInput
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean hasFocus) {
						EditText inputField = (EditText) view;
						// On gaining focus the shown text is parsed with amountFormat and replaced
						// by the plain string form of the parsed Number; text that does not parse
						// is cleared.
						if (hasFocus) {
							try {
								// Here we have gained focus.
								String formatted = inputField.getText()
										.toString();
								if (formatted != null && !formatted.isEmpty()) {
									Number amount = getAmountFormat(AlertSettingsView.this).parse(
											formatted);
									inputField.setText(EMPTY_DEFAULT + amount);
								}
							} catch (ParseException e) {
								Log.d(AlertSettingsView.getLogTag(),
										StringTable.endsWith(4, "")
												+ e.toString());
								inputField.setText("");
							}
						} else {
							// On losing focus a non-empty value is read as a double: a non-zero
							// value is reformatted with amountFormat, zero clears the field and
							// shows the zero-value error dialog, and text that is not a number is
							// cleared.
							if (inputField.getText() != null
									&& inputField.getText().toString() != ""
									&& !TextUtils.isEmpty(inputField.getText())) {
								try {
									double entered = Double
											.parseDouble(inputField.getText()
													.toString());
									if (entered != 0.0) {
										String formatted = getAmountFormat(AlertSettingsView.this)
												.format(entered);
										inputField.setText(formatted);
									} else {
										inputField
												.setText("");
										InjectorHolder.getInstanceOrNull(
												MCDialogueManager.class)
												.createDialogWithOneBtn(
														getContext(AlertSettingsView.this),
														getContext(AlertSettingsView.this)
																.getString(
																		R.string.shared_dialogGenericErrorTitle),
														getContext(AlertSettingsView.this)
																.getString(
																		R.string.alerts_errStringAlertZero));
									}
								} catch (NumberFormatException e) {
									Log.d(AlertSettingsView.getLogTag(),
											StringTable.endsWith(218, "")
													+ e.toString());
									inputField
											.setText("");
								}
							}
						}
					}
				});

		// Every text change, including the reformatting done by the focus listener, triggers a
		// Save-button recheck.
		amountInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				try {
                    onInputChanged(AlertSettingsView.this);
                } catch (CardException ex) {
                }
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
		});

		// A saved value from state wins; otherwise the subscription threshold is written with a
		// format pattern taken from StringTable.
		if (savedValue != null) {
			amountInput.setText((String) savedValue);
		} else {
			AlertSubscription saved = findSavedAlert(savedAlerts, type);
			if (saved != null) {
				double threshold = saved.getThresholdValue();
				amountInput.setText(String.format(StringTable.endsWith(92, ""), threshold));
			}
		}

		AlertRowTag tag = new AlertRowTag();
        tag.viewId = R.id.amountInput;
        tag.alertType = type;
        row.setTag(tag);

		return row;
	}

    /**
     * Static accessors let the anonymous listeners above read this instance's format and context.
     */
    public static DecimalFormat getAmountFormat(AlertSettingsView settingsController) {
        return settingsController.amountFormat;
    }

    public static Context getContext(AlertSettingsView settingsController) {
        return settingsController.context;
    }

    /**
     * Static entry for the seek-bar listener; yields null if building the message fails.
     */
    public static String formatMessage(AlertSettingsView settingsController, String value, AlertInfo type) {
        String message = null;
        try {
            message = settingsController.buildMessage(value, type);
        } catch (CardException ex) {
        }
        return message;
    }

    /**
     * Puts value into the type's message template through replaceAll, so value is read as a regex
     * replacement; callers pass plain digits, while a dollar sign or backslash would be treated as
     * a group reference or escape.
     */
    private final String buildMessage(String value, AlertInfo type) {
        String message = null;
        try {
            message = type.getMessage().replaceAll(R$1.startsWith("", 1369), value);
        } catch (CardException ex) {
        }
        return message;
    }

    /**
     * A string row holds text whose length limit comes from the type's max value, which must parse
     * as an int or Integer.parseInt throws.
     */
    private final View createStringAlertView(LayoutInflater inflater,
                                 final AlertInfo type,
                                 Object savedValue) {

        View row = inflater.inflate(R.layout.add_string_alert_type_view, null);

        TextView alertLabel = (TextView) row
                .findViewById(R.id.alertDescription);
        if (alertLabel != null) {
            alertLabel.setText(type.getShortDescription());
        }

        EditText textInput = (EditText) row.findViewById(R.id.alertStringInput);

        int maxCharacters = Integer.parseInt(type.getMax());

        textInput.setFilters(new InputFilter[]{new InputFilterMinMax(1, maxCharacters, false)});

        textInput
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        try {
                            EditText inputField = (EditText) view;
                        } catch (CardException ex) {
                        }
                    }
                });

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                try {
                    onInputChanged(AlertSettingsView.this);
                } catch (CardException ex) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });

        // Without a saved value, a subscription threshold is shown truncated to an int, e.g. 15.0
        // becomes "15", which is the form updateSaveButton compares against.
        if (savedValue != null) {
            textInput.setText((String) savedValue);
        } else {
            AlertSubscription saved = findSavedAlert(savedAlerts, type);

            if (saved != null) {
                double threshold = saved.getThresholdValue();
                int asInt = new Double(threshold).intValue();
                textInput.setText(String.valueOf(asInt));
            }
        }

        AlertRowTag tag = new AlertRowTag();
        tag.viewId = R.id.alertStringInput;
        tag.alertType = type;
        row.setTag(tag);

        return row;
    }

    /**
     * A number row has no input filter; its text is parsed with Double.parseDouble when compared
     * or collected.
     */
    private final View createNumberAlertView(LayoutInflater inflater, final AlertInfo type, Object savedValue) {


        View row = inflater.inflate(R.layout.alert_type_with_number_input, null);

        TextView alertLabel = (TextView) row.findViewById(R.id.alertDescription);
        if (alertLabel != null) {
            alertLabel.setText(type.getShortDescription());
        }

        EditText numberInput = (EditText) row.findViewById(R.id.numberInput);

        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
                try {
                    onInputChanged(AlertSettingsView.this);
                } catch (CardException ex) {
                }
            }

            @Override public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
        });

        // A subscription threshold is shown truncated to an int, e.g. 30.7 becomes "30", so
        // collectChanges then sees 30.0 as differing from 30.7.
        if (savedValue != null) {
            numberInput.setText((String) savedValue);
        } else {
            AlertSubscription saved = findSavedAlert(savedAlerts, type);

            if (saved != null) {
                double threshold = saved.getThresholdValue();
                int asInt = new Double(threshold).intValue();
                numberInput.setText(String.valueOf(asInt));
            }
        }

        AlertRowTag tag = new AlertRowTag();
        tag.viewId = R.id.numberInput;
        tag.alertType = type;
        row.setTag(tag);

        return row;
    }

    /**
     * An instant row is a checkbox that turns the alert on and a seek bar that picks a
     * whole-number threshold between the type's min and max, with text that shows the resulting
     * message.
     */
    private final View createInstantAlertView(LayoutInflater inflater, final AlertInfo alertType, Object savedValue) {

        View row = inflater.inflate(R.layout.alert_list_int_content, null);


        TextView textDescription = (TextView) row.findViewById(R.id.instant_alert_content_name);


        final CheckBox checkBox = (CheckBox) row.findViewById(R.id.instant_alert_checkbox);


        final SeekBar seekBar = (SeekBar) row.findViewById(R.id.instant_alert_seek_bar);

        TextView info = (TextView) row.findViewById(R.id.instant_alert_info_name);


        TextView minText = (TextView) row.findViewById(R.id.instant_alert_min_due);

        TextView maxText = (TextView) row.findViewById(R.id.instant_alert_max_due);


        textDescription.setText(alertType.getShortDescription());

        info.setText(buildMessage(alertType.getMin(), alertType));

        minText.setText(alertType.getMin());

        maxText.setText(alertType.getMax());

        // Both bounds must parse as ints, and max should not be below min, since the difference
        // becomes the seek bar's range.
        int min = Integer.parseInt(alertType.getMin());

        int max = Integer.parseInt(alertType.getMax());

        // The bar runs from 0 to max-min and is shifted by min when read, e.g. min 5 and max 50
        // give a bar max of 45, and progress 10 means a threshold of 15.
        seekBar.setMax(max-min);

        // The type is kept on the seek bar so its listener can read min without capturing it.
        seekBar.setTag(alertType);

        seekBar.setProgress(0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    AlertInfo alertType = (AlertInfo) seekBar.getTag();
                    int index = Integer.parseInt(alertType.getMin());
                    index+= progress;

                    // Finds the info text through the seek bar's parent, so the layout must keep
                    // the seek bar as a direct child of a RelativeLayout that also holds the info
                    // view.
                    RelativeLayout layout = (RelativeLayout) seekBar.getParent();
                    TextView infoView = (TextView) layout.findViewById(R.id.instant_alert_info_name);
                    infoView.setText(formatMessage(AlertSettingsView.this, Integer.toString(index), alertType));
                    onInputChanged(AlertSettingsView.this);
                } catch (CardException ex) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });

        // The bar stays disabled until the checkbox is checked; the checkbox listener keeps the
        // two in step.
        seekBar.setEnabled(false);

        checkBox.setChecked(false);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    onInputChanged(AlertSettingsView.this);

                    seekBar.setEnabled(b);
                } catch (CardException ex) {
                }
            }
        });

        // With a subscription, checking the box fires the listener above and enables the bar; the
        // saved threshold sets the bar only when it is positive and within range, e.g. 20 with min
        // 5 gives progress 15, otherwise the bar stays at min.
        if (findSavedAlert(savedAlerts, alertType) != null) {
            checkBox.setChecked(true);

            double threshold = findSavedAlert(savedAlerts, alertType).getThresholdValue();
            int minThreshold = new Double(threshold).intValue();

            if (minThreshold > 0) {
                if ((minThreshold >= min) && (minThreshold <= max)) {
                    seekBar.setProgress(minThreshold - min);
                }
            }
        }

        AlertRowTag tag = new AlertRowTag();
        tag.viewId = R.id.instant_alert_checkbox;
        tag.alertType = alertType;
        row.setTag(tag);
        return row;
    }

	/**
	 * Hides the soft keyboard when a text field has focus and its context is an Activity, then
	 * calls onDismiss; with no listener it does nothing, not even hide the keyboard.
	 */
	private final void dismissKeyboardAndClose() {
		if (this.callback != null) {
			EditText focused = findFocusedEditText();

			if (focused != null) {
				if (focused.getContext() instanceof Activity) {
                    ((Activity) focused.getContext()).getWindow().setSoftInputMode(2);
					InputMethodManager imm = (InputMethodManager) focused
							.getContext().getSystemService(StringTable.endsWith(17, ""));
					imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
				}
				TextView dummy = new TextView(this.context);
				dummy.requestFocus();
			}
			this.callback.onDismiss();
		}
	}

	/**
	 * Lets the IME action or the Enter key on the last text field hide the keyboard and run the
	 * same save as the Save button, returning true to consume the event.
	 */
	private final void setupLastFieldAction(EditText lastEditText) {
		try {
			lastEditText
					.setImeOptions(2);
			lastEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					boolean imeActionHandled = false;
					try {
						if ((actionId == EditorInfo.IME_ACTION_GO)
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

							if (v.getContext() instanceof Activity) {
	                            ((Activity) v.getContext()).getWindow().setSoftInputMode(2);
								InputMethodManager imm = (InputMethodManager) v
										.getContext().getSystemService(
												StringTable.endsWith(-20, ""));
								imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
							}

							TextView dummy = new TextView(context);
							dummy.requestFocus();
							handleSaveClick(AlertSettingsView.this);
							imeActionHandled = true;
						}
					} catch (CardException ex) {
					}
					return imeActionHandled;
				}
			});
		} catch (CardException ex) {
		}
	}

	/**
	 * IME_ACTION_NEXT or Enter moves focus to the following field and consumes the event; other
	 * actions return false so default handling applies.
	 */
	private final void chainFocus(EditText thisEditText, final EditText nextEditText) {
		try {
			thisEditText
					.setImeOptions(5);
			thisEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					boolean imeActionHandled = false;
					if ((actionId == EditorInfo.IME_ACTION_NEXT)
							|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
						nextEditText.requestFocus();
						imeActionHandled = true;
					}
					return imeActionHandled;
				}
			});
		} catch (CardException ex) {
		}
	}

	/**
	 * Scans every row and returns the last focused EditText found, or null when focus is elsewhere
	 * or no row is focused.
	 */
	public EditText findFocusedEditText() {
		try {
			EditText focused = null;
			for (int i = 0; i < this.alertListLayout.getChildCount(); i++) {
				View row = alertListLayout.getChildAt(i);

				View possibleEdit = row.findFocus();
				if (possibleEdit != null) {
					if (possibleEdit instanceof EditText) {
						focused = (EditText) possibleEdit;
					}
				}
			}
			return focused;
		} catch (CardException ex) {
			return null;
		}
	}

	/**
	 * Walks the rows in order and builds one AlertSubscription for each row whose state differs
	 * from its saved subscription; rows that match, or whose text cannot be parsed, add nothing.
	 * Building any change needs a non-null account.
	 */
	public ArrayList<AlertSubscription> collectChanges() {
		ArrayList<AlertSubscription> changes = new ArrayList<AlertSubscription>();

		for (int i = 0; i < this.alertListLayout.getChildCount(); i++) {
			// Relies on row i having been built from type i.
			AlertInfo type = alertTypes.get(i);

			View row = alertListLayout.getChildAt(i);
			AlertRowTag tag = (AlertRowTag) row.getTag();

			if (tag.isInstantRow()) {

				SeekBar seekBar = (SeekBar) row.findViewById(R.id.instant_alert_seek_bar);

				CheckBox checkBox = (CheckBox) row.findViewById(R.id.instant_alert_checkbox);

				AlertSubscription modifiedSub;
				AlertSubscription saved;

				// The chosen threshold is progress plus min, e.g. progress 10 with min 5 gives 15.
				int threshold = seekBar.getProgress();
				int min = Integer.parseInt(type.getMin());
				threshold += min;
				saved = findSavedAlert(savedAlerts, type);
				// Four cases: saved and checked gives an update only when the whole-number
				// threshold changed, saved and unchecked gives a disabling entry, unsaved and
				// checked gives a new enabled entry, and unsaved and unchecked gives nothing.
				if ((saved != null) && checkBox.isChecked()) {
                    // Compares with the saved threshold truncated to an int, e.g. a saved 15.0 and
                    // a chosen 15 match and produce no update.
                    if (threshold != new Double(saved.getThresholdValue()).intValue()) {
						modifiedSub = new AlertSubscription(
								R$1.startsWith("", 2397), saved
										.getSubscriptionId(), type
										.getAlertTypeExternalReference(),
								this.account.getAccountNumber(), threshold,
								true);
					} else {
						modifiedSub = null;
					}
				} else if ((saved != null) && !checkBox.isChecked()) {
                    modifiedSub = new AlertSubscription(StringTable.endsWith(50, ""),
							saved.getSubscriptionId(), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), threshold, false);
				} else if ((saved == null) && checkBox.isChecked()) {
					modifiedSub = new AlertSubscription(R$1.startsWith("", 1849),
                            R$1.startsWith("", 3), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), threshold, true);
				} else {
					modifiedSub = null;
				}
				if (modifiedSub != null) {
					changes.add(modifiedSub);
				}
			} else if (tag.isEditRow()) {
				TextView text = (TextView) row.findViewById(tag.viewId);
				String entered = text.getText().toString();
				double threshold = 0.0;
				AlertSubscription saved = findSavedAlert(savedAlerts, type);
				AlertSubscription modifiedSub = null;
				// Empty text leaves threshold at 0.0; non-empty text is parsed by row kind, and a
				// parse failure skips the row through continue so no change is sent for it.
				if (!TextUtils.isEmpty(entered)) {
					if (tag.isAmountRow()) {
						try {
							threshold = amountFormat.parse(
									entered).doubleValue();
						} catch (ParseException e) {
							Log.d(AlertSettingsView.getLogTag(),
									R$1.startsWith("", 57) + entered
											+ R$1.startsWith("", 18) + e.toString());
							continue;
						}
					} else if (tag.isNumberRow() || tag.isStringRow()) {
						try {
							threshold = Double.parseDouble(entered);
						} catch (NumberFormatException e) {
							Log.d(AlertSettingsView.getLogTag(),
									StringTable.endsWith(14, "") + entered
											+ StringTable.endsWith(3, "") + e.toString());
							continue;
						}
					} else {
						throw new IllegalStateException(StringTable.endsWith(517, ""));
					}
				}

				// A saved subscription with new text updates only when the parsed double differs,
				// empty text with a saved subscription disables it with 0.0, and new text with no
				// subscription creates one.
				if (saved != null && !TextUtils.isEmpty(entered)) {
					if (threshold != saved.getThresholdValue()) {
                        modifiedSub = new AlertSubscription(R$1.startsWith("", 1037),
								saved.getSubscriptionId(), type
										.getAlertTypeExternalReference(),
								this.account.getAccountNumber(), threshold,
								true);
					}
				} else if (saved != null && TextUtils.isEmpty(entered)) {
                    modifiedSub = new AlertSubscription(R$1.startsWith("", 6),
							saved.getSubscriptionId(), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), 0.0, false);
				} else if (saved == null && !TextUtils.isEmpty(entered)) {
				    modifiedSub = new AlertSubscription(R$1.startsWith("", 817),
                            StringTable.endsWith(93, ""), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), threshold, true);
				}

				if (modifiedSub != null) {
					changes.add(modifiedSub);
				}
			} else if (tag.isStringRow()) {
				TextView alertLabel = (TextView) row.findViewById(tag.viewId);
				String entered = alertLabel.getText().toString();
				String textEntered = "";

				AlertSubscription saved = findSavedAlert(savedAlerts, type);
				AlertSubscription modifiedSub = null;
				if (!TextUtils.isEmpty(entered)) {
					try {
                        if(isPositiveAmount((EditText)alertLabel)) {
                            textEntered = entered;
                        }
                    } catch (NumberFormatException e) {
                        Log.d(AlertSettingsView.getLogTag(), StringTable.endsWith(6, "") + entered + StringTable.endsWith(87, "") + e.toString());
                        continue;
                    }
				}
				if (saved != null && !textEntered.equals("")) {
                    double x = saved.getThresholdValue();
                    int savedVal = new Double(x).intValue();
                    if(!textEntered.equals(String.valueOf(savedVal))) {
                        modifiedSub = new AlertSubscription(StringTable.endsWith(2193, ""),
								saved.getSubscriptionId(), type
										.getAlertTypeExternalReference(),
								this.account.getAccountNumber(), textEntered, true);
					}
				} else if (saved != null && textEntered.equals("")) {
                    modifiedSub = new AlertSubscription(R$1.startsWith("", 1829),
							saved.getSubscriptionId(), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), 0D, false);
                } else if (saved == null && !textEntered.equals("")) {

                    modifiedSub = new AlertSubscription(StringTable.endsWith(29, ""),
                            StringTable.endsWith(36, ""), type
                            .getAlertTypeExternalReference(),
                            this.account.getAccountNumber(), textEntered, true);
                }

				if (modifiedSub != null) {
					changes.add(modifiedSub);
				}
			} else if (tag.isBooleanRow()) {
				CompoundButton button = (CompoundButton) row.findViewById(tag.viewId);

				// A boolean row only adds or removes: switching off a saved alert disables it,
				// switching on an unsaved one creates it, and an unchanged state adds nothing.
				boolean on = button.isChecked();

				AlertSubscription saved = findSavedAlert(savedAlerts, type);
				AlertSubscription modifiedSub = null;
				if (saved != null && !on) {
					modifiedSub = new AlertSubscription(
                            R$1.startsWith("", 4), saved
									.getSubscriptionId(), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), 0.0, false);
				} else if (saved == null && on) {
					modifiedSub = new AlertSubscription(StringTable.endsWith(59, ""),
                            R$1.startsWith("", 4), type
									.getAlertTypeExternalReference(),
							this.account.getAccountNumber(), 0.0, true);
				}

				if (modifiedSub != null) {
					changes.add(modifiedSub);
				}
			}
		}
		return changes;
	}

	public Account2 getAccount() {
		return this.account;
	}

	/**
	 * Counts saved subscriptions, not rows, and the two can differ.
	 */
	public int getAlertCount() {
		try {
			return savedAlerts.size();
		} catch (CardException ex) {
			return 0;
		}
	}


	/**
	 * Returns the first subscription whose type reference equals the type's, so with duplicates
	 * only the first is seen; an empty list gives null.
	 */
	private final AlertSubscription findSavedAlert(ArrayList<AlertSubscription> savedAlerts, AlertInfo type) {
		try {
			if (savedAlerts.size() > 0) {
				for (AlertSubscription saved : savedAlerts) {
					if (saved.getTypeExternalReference().equals(
							type.getAlertTypeExternalReference())) {
						return saved;
					}
				}
			}
		} catch (CardException ex) {
		}
		return null;
	}

	/**
	 * Rescans all rows and stops at the first row that differs from its subscription, so Save is
	 * enabled exactly when such a row is found and disabled otherwise.
	 */
	private final void updateSaveButton() {
		boolean enabled = false;

		for (int i = 0; i < this.alertListLayout.getChildCount(); i++) {
			View row = alertListLayout.getChildAt(i);
			AlertRowTag tag = (AlertRowTag) row.getTag();
			AlertSubscription saved = findSavedAlert(savedAlerts,
					tag.alertType);

			// If it is an amount alert type,the matched row id is amountInput
			if (tag.viewId == R.id.amountInput) {
				EditText text = (EditText) row.findViewById(tag.viewId);
				// A non-empty field with no subscription, or an empty field with one, counts as a
				// change; a non-empty field with a subscription is parsed and compared, and text
				// that does not parse skips the row.
				if (text.getText() != null && text.getText().length() > 0) {

					if (saved == null) {
						enabled = true;
						break;
					} else {
						String entered = text.getText().toString();
						try {
							// The value of threshold in saved alert is numeric,
							// need to convert entered string to numeric for
							// comparison
							Number num = amountFormat.parse(
									entered);
							double threshold = num.doubleValue();
							// saved.getThresholdValue() is double type,while
							// entered is string type,need to convert to double
							// before comparison.
							if (threshold != saved.getThresholdValue()) {
								enabled = true;
								break;
							}
						} catch (ParseException e) {
							Log.d(AlertSettingsView.LOG_TAG,
									R$1.startsWith("", 37) + text
											+ StringTable.endsWith(73, "")
											+ e.toString());
							continue;
						}
					}
				} else {
					if (saved != null) {
						enabled = true;
						break;
					}
				}
				// if they have made any change from the saved value, enable
				// the save button
			} else if (tag.viewId == R.id.numberInput) {
				// If it is a number alert type,the matched row id is
				// numberInput
				EditText text = (EditText) row.findViewById(tag.viewId);
				String entered = text.getText().toString();

				// Same rules as amount rows, but the text is parsed with Double.parseDouble, e.g.
				// "30" against a saved 30.0 counts as unchanged.
				if (text.getText() != null && text.getText().length() > 0) {

					if (saved == null) {
						enabled = true;
						break;
					} else {
						try {
							double amount = Double.parseDouble(entered);
							if (amount != saved.getThresholdValue()) {
								enabled = true;
								break;
							}
						} catch (NumberFormatException e) {
							Log.d(AlertSettingsView.LOG_TAG,
									R$1.startsWith("", 84) + text
											+ StringTable.endsWith(1197, "")
											+ e.toString());
							continue;
						}
					}
				} else {
					if (saved != null) {
						enabled = true;
						break;
					}
				}
			} else if (tag.viewId == R.id.alertStringInput) {
                // If it is a string alert type,the matched row id is alertStringInput
                EditText textField = (EditText) row.findViewById(tag.viewId);
                String entered = textField.getText().toString();
                String textEntered = "";
                if (textField.getText() != null && textField.getText().length() > 0) {
                    if (saved == null) {
                        enabled = true;
                        break;
                    } else {
                        try {
                            // isPositiveAmount runs on every recheck of this row and shows its
                            // dialog each time the value is zero or negative; then textEntered
                            // stays empty and the comparison below counts the row as changed.
                            if(isPositiveAmount(textField)) {
                                textEntered = entered;
                            }
                        } catch (NumberFormatException e) {
                            Log.d(AlertSettingsView.LOG_TAG, StringTable.endsWith(138, "") + textField + StringTable.endsWith(116, "") + e.toString());
                            continue;
                        }

                        double x = saved.getThresholdValue();
                        int savedVal = new Double(x).intValue();
                        // Compares text with the saved threshold truncated to an int, e.g. a saved
                        // 15.0 matches "15" but not "15.0".
                        if(!textEntered.equals(String.valueOf(savedVal))) {
                            enabled = true;
                            break;
                        }
                    }
                } else {
                    if (saved != null) {
                        enabled = true;
                        break;
                    }
                }

			} else if (tag.viewId == R.id.booleanInput) {
				// If it is a boolean alert type,the matched row id is
				// booleanInput
				CompoundButton button = (CompoundButton) row.findViewById(tag.viewId);
				boolean on = button.isChecked();

				// Changed when the switch is on with no subscription, or off with one.
				if (on) {
					if (saved == null) {
						enabled = true;
						break;
					}

				} else {
					if (saved != null) {
						enabled = true;
						break;
					}
				}
			} else if (tag.viewId == R.id.instant_alert_checkbox) {
				// If it is an instant alert type,the matched row id is
				// instant_alert_checkbox
				CheckBox checkBox = (CheckBox) row.findViewById(tag.viewId);
				boolean on = checkBox.isChecked();

				// Like boolean rows, plus a checked row with a subscription counts as changed when
				// progress plus min differs from the saved threshold truncated to an int.
				if (on) {
					if (saved == null) {
						enabled = true;
						break;
					}
					else {
						SeekBar seekBar = (SeekBar) row.findViewById(R.id.instant_alert_seek_bar);
						int threshold = seekBar.getProgress();
						int min = Integer.parseInt(tag.alertType.getMin());
						threshold += min;

						if (threshold != new Double(saved.getThresholdValue()).intValue()){
							enabled = true;
							break;
						}

					}

				} else {
					if (saved != null) {
						enabled = true;
						break;
					}
				}
			} else {
				// Rows built by createAlertView carry one of the five ids tested above.
				throw new IllegalStateException(
                        StringTable.endsWith(6, ""));
			}
		}
		this.saveButton.setEnabled(enabled);
	}

	// Shows an error dialog when the entered value is empty or not above zero
	private final boolean isPositiveAmount(EditText text) {
		// Text that is not a number makes Double.parseDouble throw NumberFormatException, which
		// both callers catch to skip the row.
		MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
		boolean positive;
		if (!text.getText().toString().equals("")) {
			if (Double.parseDouble(text.getText().toString()) <= 0.0) {
				dialogueManager.createDialogWithOneBtn(this.context,
						this.context.getString(R.string.shared_dialogGenericErrorTitle),
						this.context.getString(R.string.alerts_errStringAlertZero));
				positive = false;
			} else {
				positive = true;
			}
		} else {
			dialogueManager.createDialogWithOneBtn(this.context,
					this.context.getString(R.string.shared_dialogGenericErrorTitle),
					this.context.getString(R.string.alerts_errStringAlertZero));
			positive = false;
		}
		return positive;
	}

	/**
	 * Matches either on the type's external reference or on its type name, both ignoring case.
	 */
	public boolean isBooleanAlertType(AlertInfo type) {
		try {
			return StringTable.endsWith(36, "").equalsIgnoreCase(type
					.getAlertTypeExternalReference())
					|| R$1.startsWith("", 595).equalsIgnoreCase(type.getType());
		} catch (CardException ex) {
			return false;
		}
	}

	/**
	 * Matches on the type name, ignoring case.
	 */
	public boolean isStringAlertType(AlertInfo type) {
		try {
			return StringTable.endsWith(17, "").equalsIgnoreCase(type.getType());
		} catch (CardException ex) {
			return false;
		}
	}

    /**
     * Matches on the type name, ignoring case; createAlertView tests it only after the boolean
     * check.
     */
    public boolean isInstantAlertType(AlertInfo type) {
        try {
            return StringTable.endsWith(203, "").equalsIgnoreCase(type.getType());
        } catch (CardException ex) {
            return false;
        }
    }

	/**
	 * Matches only on the external reference, against either of two values, ignoring case.
	 */
	public boolean isNumberInputType(AlertInfo type) {
		try {
			return R$1.startsWith("", 1593)
					.equalsIgnoreCase(type.getAlertTypeExternalReference())
					|| StringTable.endsWith(112, "").equalsIgnoreCase(type
							.getAlertTypeExternalReference());
		} catch (CardException ex) {
			return false;
		}
	}

	/**
	 * True for every type that is neither a number nor a boolean type, so instant, string and
	 * amount types all count.
	 */
	public boolean isTextAlertType(AlertInfo type) {
		try {
			return !isNumberInputType(type) && !isBooleanAlertType(type);
		} catch (CardException ex) {
			return false;
		}
	}

	/**
	 * Static entry used by the Cancel button.
	 */
	public static void handleCancelClick(AlertSettingsView settingsController) {
		settingsController.dismissKeyboardAndClose();
	}
}
