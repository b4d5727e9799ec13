/*
 * Error element for XML-style output that holds a code, a message, detail text, a timestamp and a
 * section number. The attribute and element names are computed once in the static block and shared
 * by all instances. writeAttributes appends the fields after the superclass's attributes, and
 * writeContent emits one named child element.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class ErrorReport extends XmlElement {

    private static String titleText;
    private static String fieldLabel1;
    private static String fieldLabel2;
    private static String fieldLabel3;
    private static String fieldLabel4;
    private static String fieldLabel5;

    static {
        // Each name is derived by Base64Util.xorString from a source string and a key. If
        // StateRuntimeException2 is thrown, every name not yet assigned stays null.
        try {
            titleText = Base64Util.xorString(R$1.startsWith("",6), 29);
            fieldLabel1 = Base64Util.xorString(R$1.startsWith("",725), 60);
            fieldLabel2=Base64Util.xorString(R$1.startsWith("",6), 40);
            fieldLabel3=Base64Util.xorString(R$1.startsWith("",1003), 40);
            fieldLabel4=Base64Util.xorString(Strings.decode(5,""), 21);
            fieldLabel5=Base64Util.xorString(Strings.decode(5,""), 53);
        }catch(StateRuntimeException2 ignored) {}
    }

    private final long timestamp;
    private final String code;
    private final String detail;
    private final String message;
    /**
     * Not final and not set by the constructor, so it holds 0 until setSection is called.
     */
    private int section;

    public ErrorReport(String errorCode, String errorMessage, String detailMessage, long timestamp) {
        this.code = errorCode;
        this.message = errorMessage;
        this.detail = detailMessage;
        this.timestamp = timestamp;
    }

    /**
     * Builds a report whose three text fields are derived here and whose timestamp is 0. It
     * returns null if StateRuntimeException2 is thrown during construction.
     */
    public static final ErrorReport createDefault(){
        ErrorReport report = null;
        try{
            report = new ErrorReport(Base64Util.xorString(R$1.startsWith("",140), 18),Base64Util.xorString(R$1.startsWith("",77), 81),Base64Util.xorString(R$1.startsWith("",103), 95),0);
        }catch(StateRuntimeException2 ignored) {}
        return report;
    }

    @Override
    public void writeAttributes(StringBuffer sb) {
        try {
            super.writeAttributes(sb);
            // The section is always passed to the int attribute writer, so it is written as 0 when
            // setSection was never called.
            appendIntAttribute(sb, fieldLabel1, this.section);
            appendStringAttribute(sb, fieldLabel2, this.code);
            appendStringAttribute(sb, fieldLabel3, this.message);
            // Unlike the code and message, the detail and the timestamp go through the conditional
            // append helpers.
            appendStringAttributeIfNotEmpty(sb, fieldLabel4, this.detail);
            appendLongAttributeIfPositive(sb, fieldLabel5, this.timestamp);
        } catch (StateRuntimeException2 ignored) {}
    }

    @Override
    public void writeContent(StringBuffer sb) {
        try {
            writeElement(sb, titleText);
        } catch (StateRuntimeException2 ignored) {
        }
    }

    /**
     * Only changes what later writeAttributes calls emit; nothing is written here.
     */
    public final void setSection(int sectionId) {
        try {
            this.section = sectionId;
        } catch (StateRuntimeException2 ignored) {
        }
    }
}
