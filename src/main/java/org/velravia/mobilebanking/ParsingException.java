package org.velravia.mobilebanking;

public class ParsingException extends RuntimeException
{
}
