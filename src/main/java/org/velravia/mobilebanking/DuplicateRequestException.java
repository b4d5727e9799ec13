package org.velravia.mobilebanking;

public class DuplicateRequestException extends RuntimeException {
}
