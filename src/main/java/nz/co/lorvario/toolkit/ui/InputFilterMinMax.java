/*
 * Filters numeric text, rejecting an edit when the resulting text would have too many characters
 * before the decimal point or too many after it. filter builds the text the edit would produce and
 * returns null to accept it or an empty string to drop the typed input.
 */
package nz.co.lorvario.toolkit.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

	private int decimalPlaces;
	private int maxIntegerDigits;
	private boolean allowNegative;

	public InputFilterMinMax(int decimalPlaces, int maxIntegerDigits,
			boolean allowNegative) {
		this.decimalPlaces = decimalPlaces;
		this.maxIntegerDigits = maxIntegerDigits;
		this.allowNegative = allowNegative;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		boolean valid = true;
		CharSequence ans = null;
		try {
			// a leading minus sign (if allowed) or decimal point is always accepted
			if (source.length() > 0 && dstart == 0 && dend == 0
					&& (source.charAt(0) == '-' && allowNegative || source.charAt(0) == '.')) {
				return ans;
			}
			int maxIntDigits = maxIntegerDigits;

			String prospectiveString = dest.toString();
			if (prospectiveString.startsWith("-")) {
				maxIntDigits += 1; // account for pending negative sign user
									// entry
			}

			// put source in place of dest's dstart..dend
			StringBuilder newBuilder = new StringBuilder(dest.toString());
			newBuilder.replace(dstart, dend, source.toString());

			// ind counts the characters before the first '.', or the whole length when there is
			// none; e.g. maxIntegerDigits 3 with "4" typed after "123" gives "1234", so ind is 4
			// and the edit is rejected.
			int ind = newBuilder.toString().length();
			if (newBuilder.toString().contains(".")) {
				ind = newBuilder.toString().indexOf(".");
			}
			// integer magnitude check
			if (!(ind <= maxIntDigits)) {
				valid = false;
			}
			// decimal magnitude check
			if (newBuilder.toString().contains(".")) {
				if (!newBuilder.toString().contains(".")
						|| !(newBuilder.toString().indexOf(".") >= newBuilder
								.toString().length() - decimalPlaces - 1)) {
					valid = false;
				}
			}
			// null keeps the edit as typed; "" replaces the inserted text with nothing.
			ans = valid ? null : "";
		} catch (InputFilterMinMax$Exception e) {
		}
		return ans;
	}
}
