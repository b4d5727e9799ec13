/*
 * Reads one device contact from the Android contacts provider and turns it into a JSON-style
 * string for the caller. loadContactJson and pushContactToWebView both resolve the lookup Uri to a
 * contact id first. readContactRecord then queries that contact's data rows: the first row builds
 * a ContactRecord and every later row goes through appendRow. appendRow sorts each row by its mime
 * type into name fields or one of two de-duplicated lists, and toJson joins them into text. The
 * static column indexes shared by the getters must match the order of the projection built in
 * queryContactData.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.webkit.WebView;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class ContactDataReader {

    /**
     * These are positional indexes into the five-column projection passed in queryContactData, and
     * they are set once in the static block. appendRow reads cursor columns only through them, so
     * any reordering of that projection has to be mirrored here. Index 0 is never read by
     * position.
     */
    private static int dataColumn;
    private static int labelColumn;
    private static int mimeTypeColumn;
    private static int typeColumn;
    public static final String EMPTY_VALUE = "";
    public static final String ERROR_KEY = "err";
    /**
     * closeActivity passes this to finishActivity, which only finishes an activity that was
     * started for result with this same request code.
     */
    public static final int REQUEST_CODE = 26000;

    /**
     * Holds one typed value from a data row. The cursor's numeric type becomes a label string when
     * the object is constructed.
     */
    private static class ContactAttribute {
        private String attributeType;
        private String attributeValue;

        /**
         * Maps 0 to 4 to five fixed labels and any other int to the empty string. It returns null
         * only if building a label throws ResponseParseException.
         */
        private final String attributeTypeFor(int i) {
            try {
                switch (i) {
                    case 0:
                        return Concatenisimo.endsWith(4, "");
                    case 1:
                        return R$1.startsWith("", 33);
                    case 2:
                        return R$1.startsWith("", 36);
                    case 3:
                        return Concatenisimo.endsWith(34, "");
                    case 4:
                        return Concatenisimo.endsWith(184, "");
                    default:
                        return "";
                }

            } catch (ResponseParseException e) {

            }
            return null;
        }

        public String getAttributeType() {
            return this.attributeType;
        }

        public void setAttributeType(String attributeType) {
            try {
                this.attributeType = attributeType;
            } catch (ResponseParseException e) {

            }
        }

        public String getAttributeValue() {
            return this.attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            try {
                this.attributeValue = attributeValue;
            } catch (ResponseParseException e) {

            }
        }

        /**
         * This static accessor is what appendRow's case-insensitive duplicate check reads.
         */
        public static String extractValue(ContactAttribute attr) {
            return attr.attributeValue;
        }

        /**
         * The stored type is a label, not the raw int. For example, type 3 gives the fourth label
         * and type 9 gives "".
         */
        public ContactAttribute(int type, String newValue) {
            this.attributeType = attributeTypeFor(type);
            this.attributeValue = newValue;
        }

    }



    /**
     * Reads the named id column from the first row of the lookup query. It builds the contact's
     * record and parses toJson's text with JSONObject, so badly formed text surfaces as an
     * exception here. Any exception returns null, including a null cursor, an empty cursor
     * (getString after a failed moveToFirst throws) and a null record.
     */
    public JSONObject loadContactJson(Activity activity, Uri lookupUri) {
        try {
            Cursor contactCursor = activity.getContentResolver().query(lookupUri, null, null, null, null);

            contactCursor.moveToFirst();
            String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(Concatenisimo.endsWith(645, "")));
            // The lookup cursor is closed before the second, per-contact query is opened.
            contactCursor.close();
            String rawContact = readContactRecord(activity, contactId).toJson();

            return new JSONObject(rawContact);

        } catch (Exception e) {
            Log.e(R$1.startsWith("", -9), Concatenisimo.endsWith(3, "") + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * moveToFirst is required before the constructor, because a fresh cursor sits before the first
     * row. The constructor both captures the id and consumes that first row. It returns null only
     * when ResponseParseException is thrown, and both callers then fail inside their own try
     * blocks.
     */
    private static ContactRecord readContactRecord(Activity activity, String contactId) throws Exception {
        try {
            Cursor contactDataCursor = queryContactData(activity, contactId);
            contactDataCursor.moveToFirst();
            ContactRecord contact = new ContactRecord(contactDataCursor);

            while (contactDataCursor.moveToNext()) {
                contact.appendRow(contactDataCursor);
            }
            return contact;

        } catch (ResponseParseException e) {

        }
        return null;
    }

    /**
     * Queries ContactsContract.Data with five projected columns whose order the static indexes
     * depend on. The selection takes four arguments: three fixed strings, then contactId last. The
     * sort order is null, so the provider's default order decides which row reaches the
     * ContactRecord constructor.
     */
    private static Cursor queryContactData(Activity activity, String contactId) {
        try {
            return activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{R$1.startsWith("", 6), Concatenisimo.endsWith(11, ""), R$1.startsWith("", 17), R$1.startsWith("", 5), R$1.startsWith("", 3233)}, R$1.startsWith("", 179),
                    new String[]{Concatenisimo.endsWith(99, ""),
                            Concatenisimo.endsWith(104, ""),
                            R$1.startsWith("", 73), contactId}, null);

        } catch (ResponseParseException e) {

        }
        return null;
    }

    /**
     * Same shape as ContactAttribute, but the label table covers 21 types.
     */
    private static class ContactField {
        private String contactType;
        private String contactValue;

        /**
         * Maps 0 to 20 to fixed labels and anything else to "". Null comes back only when
         * ResponseParseException is caught.
         */
        private final String typeNameFor(int i) {
            try {
                switch (i) {
                    case 0:
                        return R$1.startsWith("", 129);
                    case 1:
                        return R$1.startsWith("", 2255);
                    case 2:
                        return R$1.startsWith("", 105);
                    case 3:
                        return Concatenisimo.endsWith(89, "");
                    case 4:
                        return R$1.startsWith("", 1519);
                    case 5:
                        return R$1.startsWith("", 495);
                    case 6:
                        return Concatenisimo.endsWith(145, "");
                    case 7:
                        return Concatenisimo.endsWith(10, "");
                    case 8:
                        return R$1.startsWith("", 5);
                    case 9:
                        return R$1.startsWith("", -9);
                    case 10:
                        return Concatenisimo.endsWith(56, "");
                    case 11:
                        return R$1.startsWith("", 39);
                    case 12:
                        return Concatenisimo.endsWith(171, "");
                    case 13:
                        return Concatenisimo.endsWith(115, "");
                    case 14:
                        return Concatenisimo.endsWith(153, "");
                    case 15:
                        return R$1.startsWith("", 32);
                    case 16:
                        return Concatenisimo.endsWith(17, "");
                    case 17:
                        return Concatenisimo.endsWith(-84, "");
                    case 18:
                        return Concatenisimo.endsWith(1333, "");
                    case 19:
                        return Concatenisimo.endsWith(200, "");
                    case 20:
                        return R$1.startsWith("", -102);
                    default:
                        return "";
                }

            } catch (ResponseParseException e) {

            }
            return null;
        }

        public static String extractValue(ContactField field) {
            return field.contactValue;
        }

        public String getContactType() {
            return this.contactType;
        }

        public void setContactType(String contactType) {
            try {
                this.contactType = contactType;
            } catch (ResponseParseException e) {

            }
        }

        public String getContactValue() {
            return this.contactValue;
        }

        public void setContactValue(String contactValue) {
            try {
                this.contactValue = contactValue;
            } catch (ResponseParseException e) {

            }
        }

        public ContactField(int type, String newValue) {
            this.contactType = typeNameFor(type);
            this.contactValue = newValue;

        }
    }

    public static int getTypeColumn() {
        return typeColumn;
    }

    public static int getDataColumn() {
        return dataColumn;
    }

    public static int getLabelColumn() {
        return labelColumn;
    }

    public static int getMimeTypeColumn() {
        return mimeTypeColumn;
    }

    static {
        // Indexes 1 to 4 line up with projection slots two through five; slot one is left to
        // name-based lookup.
        try {
            mimeTypeColumn = 1;
            dataColumn = 2;
            typeColumn = 3;
            labelColumn = 4;

        } catch (ResponseParseException e) {}
    }

    /**
     * Accumulates one contact from successive data rows: the id, three name fields and two lists.
     * The lists reject duplicate values, so the order of rows decides which type label a repeated
     * value keeps.
     */
    private static class ContactRecord {
        private String contactId;
        private String displayName;
        private String familyName;
        private List<ContactField> fields = new ArrayList<>();
        private String givenName;
        private List<ContactAttribute> attributes = new ArrayList<>();
        /**
         * sanitize applies these in declaration order, and each replaceAll works on the previous
         * step's output.
         */
        private static final Pattern controlCharPattern = Pattern.compile(R$1.startsWith("", 4));
        private static final Pattern separatorPattern = Pattern.compile("");
        private static final Pattern bracketPattern = Pattern.compile("");
        private static final Pattern spacePattern = Pattern.compile(Concatenisimo.endsWith(108, ""));
        private static final Pattern invalidCharPattern = Pattern.compile(R$1.startsWith("", 15));

        /**
         * Null input gives the literal "", so name fields become "" rather than null once a name
         * row is seen. The final step deletes invalidCharPattern matches, and spacePattern matches
         * become a single space.
         */
        private final String sanitize(String str) {
            try {
                if (str == null) {
                    return "";
                }

                return invalidCharPattern.matcher(spacePattern.matcher(bracketPattern.matcher(separatorPattern.matcher(controlCharPattern.matcher(str).replaceAll(Matcher.quoteReplacement(Concatenisimo.endsWith(135, "")))).replaceAll(Matcher.quoteReplacement(Concatenisimo.endsWith(6, "")))).replaceAll(Matcher.quoteReplacement(Concatenisimo.endsWith(19, "")))).replaceAll(" ")).replaceAll("");
            } catch (ResponseParseException e) {

            }
            return null;
        }

        /**
         * Dispatches on the row's mime type column. Three types are recognised and rows of any
         * other type are ignored.
         */
        public void appendRow(Cursor cursor) {
            String mimeType = cursor.getString(ContactDataReader.getMimeTypeColumn());
            String value;

            if (Concatenisimo.endsWith(44, "").equals(mimeType)) {
                // A later name row overwrites earlier ones, so with several name rows the last one
                // wins.
                this.givenName = sanitize(cursor.getString(ContactDataReader.getDataColumn()));
                // The two remaining name parts are read from the columns at indexes 3 and 4, which
                // are also used as type and label for other rows.
                this.familyName = sanitize(cursor.getString(ContactDataReader.getTypeColumn()));
                this.displayName = sanitize(cursor.getString(ContactDataReader.getLabelColumn()));

            } else if (Concatenisimo.endsWith(-46, "").equals(mimeType)) {
                value = sanitize(cursor.getString(ContactDataReader.getDataColumn()));

                int type = cursor.getInt(ContactDataReader.getTypeColumn());

                // This comparison is by reference. It skips rows whose data column was null,
                // because sanitize then returns the same interned literal.
                if (value == "") {
                    return;
                }

                // The attribute duplicate test ignores case: "Abc" after "abc" is dropped, and the
                // first stored type is kept.
                for (ContactAttribute att : this.attributes) {
                    if (ContactAttribute.extractValue(att).equalsIgnoreCase(value)) {
                        return;
                    }
                }

                this.attributes.add(new ContactAttribute(type, value));

            } else if (R$1.startsWith("", 1769).equals(mimeType)) {
                value = sanitize(cursor.getString(ContactDataReader.getDataColumn()));

                int type = cursor.getInt(ContactDataReader.getTypeColumn());

                if (value == "") {
                    return;
                }

                // The field duplicate test is case-sensitive, so "Abc" and "abc" are both kept.
                for (ContactField field : this.fields) {

                    if (ContactField.extractValue(field).equals(value)) {
                        return;
                    }
                }
                this.fields.add(new ContactField(type, value));

            }
        }

        /**
         * Builds the text by appending fixed fragments and record values in this order: the id,
         * the name parts, one entry per field, then one entry per attribute. Null names are
         * written as "".
         */
        public String toJson() {
            StringBuilder out = new StringBuilder();

            out.append("");
            out.append(R$1.startsWith("", -44));
            out.append(this.contactId);
            out.append(R$1.startsWith("", 48));
            out.append(Concatenisimo.endsWith(5, ""));
            out.append(this.givenName == null ? "" : this.givenName);
            out.append(Concatenisimo.endsWith(140, ""));
            out.append(R$1.startsWith("", 6));
            out.append(Concatenisimo.endsWith(-10, ""));
            out.append(this.givenName == null ? "" : this.givenName);
            out.append(Concatenisimo.endsWith(1767, ""));
            out.append(Concatenisimo.endsWith(129, ""));
            out.append(this.displayName == null ? "" : this.displayName);
            out.append(R$1.startsWith("", 1989));
            out.append(R$1.startsWith("", -67));
            out.append(this.familyName == null ? "" : this.familyName);
            out.append("");
            out.append(Concatenisimo.endsWith(289, ""));
            out.append(Concatenisimo.endsWith(4, ""));

            for (ContactField field : this.fields) {
                // Checks whether the builder's last character is '['. It only looks at the end of
                // what has been appended so far.
                if (out.length() > 0 && out.charAt(out.length() - 1) != '[') {
                    out.append("");
                }
                out.append("");
                out.append(R$1.startsWith("", -54));
                out.append(field.getContactType());
                out.append(Concatenisimo.endsWith(-62, ""));
                out.append(R$1.startsWith("", 203));
                out.append(field.getContactValue());
                out.append("");
                out.append("");
            }

            out.append(Concatenisimo.endsWith(-3, ""));
            out.append(Concatenisimo.endsWith(141, ""));

            for (ContactAttribute attr : this.attributes) {
                if (out.length() > 0 && out.charAt(out.length() - 1) != '[') {
                    out.append("");
                }
                out.append("");
                out.append(Concatenisimo.endsWith(3025, ""));
                out.append(attr.getAttributeType());
                out.append(R$1.startsWith("", 81));
                out.append(R$1.startsWith("", 67));
                out.append(attr.getAttributeValue());
                out.append("");
                out.append("");
            }

            out.append(Concatenisimo.endsWith(5, ""));
            return out.toString();
        }

        /**
         * Reads the id by column name from the current row and then treats that same row as a data
         * row. The caller must already have moved the cursor onto a valid row.
         */
        public ContactRecord(Cursor cursor) {
            this.contactId = cursor.getString(cursor.getColumnIndexOrThrow(R$1.startsWith("", 23)));
            appendRow(cursor);
        }
    }

    /**
     * Only ResponseParseException is caught, so any other runtime failure from finishActivity
     * propagates.
     */
    public void closeActivity(Activity activity) {
        try {
            activity.finishActivity(REQUEST_CODE);
        } catch (ResponseParseException e) {

        }
    }

    /**
     * Follows the same lookup path as loadContactJson, but formats toJson's text directly into the
     * loaded URL without the JSONObject round trip. Any exception, including a null cursor or null
     * record, loads the error variant built from errorKey instead. WebView calls must happen on
     * the thread that owns the WebView.
     */
    public void pushContactToWebView(Activity activity, WebView webView, Uri lookupUri) {
        String successArg = Concatenisimo.endsWith(-12, "");
        String errorKey = Concatenisimo.endsWith(6, "");
        try {
            Cursor contactCursor = activity.getContentResolver().query(lookupUri, null, null, null, null);
            contactCursor.moveToFirst();
            String contactId = contactCursor.getString(contactCursor.getColumnIndexOrThrow(R$1.startsWith("", 199)));
            contactCursor.close();

            String data = readContactRecord(activity, contactId).toJson();

            webView.loadUrl(String.format(R$1.startsWith("", 30), successArg, data));

        } catch (Exception e) {

            webView.loadUrl(String.format(R$1.startsWith("", 15), errorKey));
        }
    }

    /**
     * Subclasses implement this; it takes only the Activity.
     */
    public abstract void getDeviceContact(Activity activity);
}
