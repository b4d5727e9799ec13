package org.velravia.mobilebanking;

public class SessionFault extends RuntimeException {
}
