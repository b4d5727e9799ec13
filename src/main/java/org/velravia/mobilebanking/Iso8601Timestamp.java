/*
 * Builds one text timestamp from a Calendar, in the form
 * year-month-dayThour:minute:second.millisZ. The text is built once in the constructor and
 * returned by toString. The no-argument and long constructors first get a Calendar from the shared
 * AppServices.
 */
package org.velravia.mobilebanking;

import java.util.Calendar;
import java.util.Date;

public final class Iso8601Timestamp
{
	private static final AppServices services = ServiceClientProvider.getInstance();
	private final String value;


	public Iso8601Timestamp()
	{
		this(services.getCalendar());
	}

	public Iso8601Timestamp(Calendar time)
	{
		StringBuffer s = new StringBuffer();
		s.append(time.get(Calendar.YEAR));
		s.append('-');
		// Calendar.MONTH counts from zero, so January, which is 0, is written as 01.
		appendTwoDigits(s, time.get(Calendar.MONTH) + 1);
		s.append('-');
		appendTwoDigits(s, time.get(Calendar.DAY_OF_MONTH));
		s.append('T');
		appendTwoDigits(s, time.get(Calendar.HOUR_OF_DAY));
		s.append(':');
		appendTwoDigits(s, time.get(Calendar.MINUTE));
		s.append(':');
		appendTwoDigits(s, time.get(Calendar.SECOND));
		s.append('.');
		appendThreeDigits(s, time.get(Calendar.MILLISECOND));
		// Z is appended whatever zone the Calendar uses, and each field is read in that zone as it
		// stands.
		s.append('Z');
		value = s.toString();
	}

	public Iso8601Timestamp(long date)
	{
		// When toCalendar catches CalendarFault it returns null, and the Calendar constructor then
		// throws NullPointerException at its first time.get.
		this(toCalendar(date));
	}

	@Override
	public String toString()
	{
		return value;
	}

	private static Calendar toCalendar(long d)
	{
		try {
			Calendar time = services.getCalendar();
			time.setTime(new Date(d));
			return time;
		} catch (CalendarFault c) {
			return null;
		}

	}

	private static StringBuffer appendThreeDigits(StringBuffer s, int i)
	{
		// Example: 7 ms gets one zero here and another in appendTwoDigits, giving 007; 45 ms gives
		// 045; 123 ms gets no padding.
		if (i < 100)
			s.append('0');
		return appendTwoDigits(s, i);
	}

	private static StringBuffer appendTwoDigits(StringBuffer s, int i)
	{
		if (i < 10)
			s.append('0');
		s.append(i);
		return s;
	}
}
