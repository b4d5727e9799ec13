/*
 * AccessibleSubtitle keeps the text as given for display, and for speech it spaces out the digits
 * of the four-digit run 1234 while leaving the single digit 2 as it was.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibleSubtitleTest {

    @Test
    public void accountNumbersAreReadDigitByDigit() {
        AccessibleSubtitle subtitle = new AccessibleSubtitle("Checking 1234, 2 items");

        assertEquals("Checking 1234, 2 items", subtitle.getSubtitle());
        assertEquals("Checking 1 2 3 4, 2 items", subtitle.getAccessibleSubtitle(RuntimeEnvironment.getApplication()));
    }
}
