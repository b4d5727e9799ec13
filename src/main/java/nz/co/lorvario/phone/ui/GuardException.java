/*
 * Unchecked exception with no members, caught throughout the tab host fragment.
 */
package nz.co.lorvario.phone.ui;

@SuppressWarnings("serial")
public class GuardException extends RuntimeException 
{
}
