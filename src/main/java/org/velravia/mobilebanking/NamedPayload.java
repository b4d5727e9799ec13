/*
 * Holds a byte payload with a name and a type string, in final fields assigned once by the
 * constructor.
 */
package org.velravia.mobilebanking;

public final class NamedPayload
{
   public final String name;
   public final byte[] payload;
   public final String type;

   public NamedPayload(String name, String mimeType, byte[] payload)
   {
     this.name = name;
     this.type = mimeType;
     this.payload = payload;
   }
}
