/*
 * Immutable record of a string value with a millisecond timestamp and a millisecond duration, all
 * fixed at construction.
 */
package org.velravia.mobilebanking;

public final class TimedValue {

  public final String value;
  public final long timestampMillis;
  public final long durationMillis;

  public TimedValue(String value, long timestampMillis, long durationMillis) {
    this.value = value;
    this.timestampMillis = timestampMillis;
    this.durationMillis = durationMillis;
  }
}
