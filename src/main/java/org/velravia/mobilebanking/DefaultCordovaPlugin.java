/*
 * Plugin type that fixes all three ServiceException9 constructor arguments and takes none from
 * callers.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public class DefaultCordovaPlugin extends ServiceException9 {

    public DefaultCordovaPlugin(){
        super(Strings.decode(4,""),Strings.decode(4,""), R$1.startsWith("",-16));
    }
}
