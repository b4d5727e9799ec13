/*
 * Gson-mapped error body: the messageDetail, message and code JSON fields fill the matching
 * private fields, which are read back through getters. A code absent from the JSON stays 0.
 */
package org.velravia.mobilebanking;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse
{

   public String getMessageDetail()
   {
      return messageDetail;
   }

   public String getMessage()
   {
      return message;
   }

   public int getCode()
   {
      return code;
   }

   @SerializedName("messageDetail")
   private String messageDetail;

   @SerializedName("message")
   private String message;

   @SerializedName("code")
   private int code;
}
