/*
 * Empty unchecked exception type named in the MFA fragment's catch clauses.
 */
package nz.co.lorvario.phone.ui;

public class MFAViewFragment$NullPointerException extends RuntimeException {
}
