package org.velravia.mobilebanking;

public class CertificateRuntimeException extends RuntimeException {
}
