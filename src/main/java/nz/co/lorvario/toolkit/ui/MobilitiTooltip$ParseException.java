/*
 * Unchecked exception with an empty body, built only through the no-argument constructor.
 */
package nz.co.lorvario.toolkit.ui;

public class MobilitiTooltip$ParseException extends RuntimeException {
}
