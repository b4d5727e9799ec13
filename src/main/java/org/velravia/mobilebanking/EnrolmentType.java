package org.velravia.mobilebanking;

/**
 * The kind of enrolment the user picked on the login screen (with a cheque or with a debit
 * card); the enrolment web pages get it through their cookies.
 */
public final class EnrolmentType {

    public enum Choice {
        CHEQUE,
        DEBIT
    }

    /** What a ResultListener is handed. */
    public interface State {
    }

    private static Choice currentType = Choice.CHEQUE;

    private EnrolmentType() {
    }

    public static void setCurrentType(Choice choice) {
        currentType = choice;
    }

    /**
     * @return the number of the current choice, as the enrolment pages expect it
     */
    public static int getCurrentType() {
        return currentType.ordinal();
    }
}
