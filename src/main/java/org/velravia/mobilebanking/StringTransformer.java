/*
 * Single-method interface that maps one String to another; JsonCallback and
 * RequestCallbackListener extend it.
 */
package org.velravia.mobilebanking;

public interface StringTransformer {
	String transform(String source);
}
