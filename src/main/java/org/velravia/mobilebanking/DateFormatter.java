/*
 * Turns values into display strings using format patterns chosen by FormatType, taken either from
 * SettingsProvider or from Android string resources. format() asks getFormat(), which loads a
 * pattern once per FormatType through loadFormat() and keeps it in formatCache. Date patterns go
 * to SimpleDateFormat with the first argument only, and the other patterns go to String.format
 * with all arguments.
 */
package org.velravia.mobilebanking;

import android.content.res.Resources;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class DateFormatter
{
	private Resources resources;
	private SettingsProvider settings;
	
	/**
	 * Null results are cached too. A FormatType whose pattern failed to load, for example while
	 * resources was null, keeps returning null even after setResources supplies resources, because
	 * containsKey finds the cached entry.
	 */
	private HashMap<FormatType, String> formatCache = new HashMap<FormatType, String>();
	
	@Inject
	public DateFormatter(Resources resources, SettingsProvider settings)
	{
		this.resources = resources;
		this.settings = settings;
	}
	
	private final String loadFormat(FormatType formatFilter)
	{
		String format = null;
		
		try
		{
			// With no Resources, this returns null even for the two settings-backed cases, which
			// don't use resources.
			if(resources != null)
			{
				//noinspection EnumSwitchStatementWhichMissesCases
				switch(formatFilter)
				{
					case SETTING_FORMAT_PRIMARY:
					{
						format = settings.getSetting(R$1.startsWith("", 3));
						break;
					}
					case SETTING_FORMAT_SECONDARY:
					{
						format = settings.getSetting(R$1.startsWith("", 15));
						break;
					}
					case WEEKDAY_MONTH_DAY:
					{
						format = resources.getString(nz.co.lorvario.service.R.string.date_format_weekday_month_day);
						break;
					}
					case WEEKDAY_MONTH_DAY_YEAR:
					{
						format = resources.getString(nz.co.lorvario.service.R.string.date_format_weekday_month_day_year);
						break;
					}
					case MONTH_DAY_YEAR:
					{
						format = resources.getString(nz.co.lorvario.service.R.string.date_format_month_day_year);
						break;
					}
				}
			}
		}
		catch(final LimitExceededException2 ignored) {
		}

		return format;
	}
	
	private final boolean isDateFormat(FormatType format)
	{
		boolean result = false;
		try
		{
			result = format == FormatType.WEEKDAY_MONTH_DAY || format == FormatType.WEEKDAY_MONTH_DAY_YEAR || format == FormatType.MONTH_DAY_YEAR;
		}
		catch(final LimitExceededException2 ignored) {
		}
		return result;
	}
	
	private final String getFormat(FormatType formatFilter)
	{
		String format;
		if(formatCache.containsKey(formatFilter)) {
			format = formatCache.get(formatFilter);
		}else {
			format = loadFormat(formatFilter);
			formatCache.put(formatFilter, format);
		}
		return format;
	}
	
	public void setResources(Resources resources)
	{
		try
		{
			this.resources = resources;
		}
		catch(final LimitExceededException2 ignored) {
		}
	}
	
	public String format(FormatType formatFilter, Object ... args)
	{
		String result = null;
		try
		{
			String format = getFormat(formatFilter);
			// A null pattern makes format() return null.
			if(format == null) {
				//don't do anything.
			}else if(isDateFormat(formatFilter)) {
				// Only args[0] is formatted, so an empty args array makes the args[0] access fail.
				result = new SimpleDateFormat(format).format(args[0]);	
			}else{
				result = String.format(format, args);
			}
		}
		catch(final LimitExceededException2 ignored) {
		}
		return result;
	}
	
}
