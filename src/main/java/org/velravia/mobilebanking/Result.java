package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 * Outcome of an operation that holds either a value or an exception.
 *
 * @param <T> type of the value stored in successful result
 */
public interface Result<T> {

    /**
     * Returns `true` if this instance represents results captured successful.
     *
     * @return {@code Boolean}
     */
    boolean isSuccess();

    /**
     * Returns the encapsulated value if this instance represents results captured successful.
     *
     * @return {@code T}
     */
    T getValue();

    /**
     * Returns the encapsulated Exception if this instance represents results captured failure.
     *
     * @return {@code Exception}
     */
    Exception getException();

    /**
     * Concrete class of a Result that represents a successful operation.
     *
     * @param <T> - type of the value
     */
    class Success<T> implements Result<T> {

        /**
         * Holds encapsulated value.
         */
        public final T value;

        /**
         * Creates a new instance of Success class.
         *
         * @param uValue - value
         */
        public Success(T uValue) {

            value = uValue;
        }

        @Override
        public boolean isSuccess() {

            return true;
        }

        @Override
        public T getValue() {

            return value;
        }

        @Override
        public Exception getException() {
            try {
                throw new IllegalStateException(ww.endsWith(61, ""));
            } catch (SessionExpiredException4 e) {
            }
            return null;
        }
    }

    /**
     * Concrete class of a Result that represents a failed operation.
     *
     * @param <T> - type of the value
     */
    class Failure<T> implements Result<T> {

        /**
         * Holds encapsulated Exception.
         */
        public final Exception exception;

        /**
         * Creates a new instance of Failure class.
         *
         * @param uException - exception
         */
        public Failure(Exception uException) {

            exception = uException;
        }

        @Override
        public boolean isSuccess() {

            return false;
        }

        @Override
        public T getValue() {
            try {
                throw new IllegalStateException(R$1.startsWith("", 6));
            } catch (SessionExpiredException4 e) {
            }
            return null;
        }

        @Override
        public Exception getException() {

            return exception;
        }
    }

}
