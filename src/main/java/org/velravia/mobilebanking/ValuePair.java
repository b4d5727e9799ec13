package org.velravia.mobilebanking;

/**
 * Simple container for two values to be retrieved separately.
 * 
 * @param <T>
 *            Type of both values.
 */
public class ValuePair<T> {

	/** First value of the pair. */
	private T first;

	/** Second value of the pair. */
	private T second;

	/**
	 * Constructor storing both values.
	 * 
	 * @param first
	 *            First value of the pair.
	 * @param second
	 *            Second value of the pair.
	 */
	public ValuePair(T first, T second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Retrieves the value of the first member.
	 * 
	 * @return Value of the first member.
	 */
	public T getFirst() {
		return first;
	}

	/**
	 * Retrieves value of the second member.
	 * 
	 * @return Value of the second member.
	 */
	public T getSecond() {
		return second;
	}

}
