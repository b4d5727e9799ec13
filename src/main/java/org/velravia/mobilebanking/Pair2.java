package org.velravia.mobilebanking;

/**
 * Container to ease passing around a tuple of two objects.
 */
public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

}
