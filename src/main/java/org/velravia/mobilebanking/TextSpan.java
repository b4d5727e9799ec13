/*
 * Unchangeable holder for a text, its start and end positions and an integer type code.
 */
package org.velravia.mobilebanking;

public final class TextSpan
{
    public TextSpan(String text, int start, int end, int type)
    {
        this.text = text;
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public final String text;
    public final int start;
    public final int end;
    public final int type;
}
