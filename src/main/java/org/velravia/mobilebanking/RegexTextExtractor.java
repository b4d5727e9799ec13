/*
 * Checks a message against two patterns in order. A match of the first gives a fixed string.
 * Otherwise a match of the second gives its first captured group with one piece of text removed.
 * If neither matches, the result is null.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexTextExtractor implements TextParsing.Extractor {

    @Override
    public String extract( String message ){
        Pattern imsiPattern;
        Pattern changedMsisdnPattern;
        String result = null;
        try
        {
            // Both patterns are compiled again on every call.
            imsiPattern = Pattern.compile(R$1.startsWith( "", 23));
            changedMsisdnPattern = Pattern.compile(StringTable.endsWith( -15, ""));

            Matcher imsiMatcher = imsiPattern.matcher(message);
            Matcher changedMsisdnMatcher = changedMsisdnPattern.matcher(message);

            if (imsiMatcher.find())
            {
                result = StringTable.endsWith( 74, "");
            }
            else if (changedMsisdnMatcher.find())
            {
                // group(1) needs the second pattern to have a capture group; replace removes every
                // occurrence of the given text, not just the first.
                result = changedMsisdnMatcher.group(1).replace(StringTable.endsWith( 3, ""), "");
            }
        }
        catch (ExtractionFault e)
        {
        }
        return result;
    }
}
