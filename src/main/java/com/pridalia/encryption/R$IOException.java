/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.encryption;

public class R$IOException extends RuntimeException {
}
