/*
 * Mutable holder for one int, which reads zero until setValue is called.
 */
package org.velravia.mobilebanking;

public class IntValueHolder {

    private int value;

    public void setValue( int value ) {
        try {
            this.value = value;

        } catch ( CryptoFault ignore ) {
        }

    }

    public int getValue() {
        return value;
    }

}
