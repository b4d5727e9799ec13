package org.velravia.mobilebanking;

public class ChannelRuntimeException extends RuntimeException {
}
