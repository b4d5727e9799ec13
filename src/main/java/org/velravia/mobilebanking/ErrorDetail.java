/*
 * Report document whose content is one element written with a static label. Its constructors pass
 * an auth context, an optional callback and a parameter table to AbstractReportDocument, or copy
 * all of them plus the timestamp from a RequestRecord.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;

public class ErrorDetail extends AbstractReportDocument
{
   /**
    * Set once in the static initializer below and shared by every instance; it stays null if that
    * setup throws ConnectionException3.
    */
   private static String label;

   public ErrorDetail(Uuid authContext, Hashtable params)
   {
      super(authContext, null, params);
   }

   public ErrorDetail(Uuid authContext, TransactionDetails callback, Hashtable params)
   {
      super(authContext, callback, params);
   }

   public ErrorDetail(RequestRecord req)
   {
      super(req.getAuthContext(), req.getCallback(), req.getParams(), req.getTimestamp());
   }

   @Override
   public void writeContent(StringBuffer sb)
   {
    try {
     writeElement(sb, label);
    } catch (ConnectionException3 e) {
    }
   }

   static
   {
    String value = null;

    try {
     // The label is a looked-up string passed through Base64Util.xorString with key 0x6F.
     String raw = R$1.startsWith("", 0xE5);
     value = Base64Util.xorString(raw, 0x6F);

     label = value;
    } catch (ConnectionException3 e) {
    }
   }
}
