/*
 * Immutable value holding a token string, its scope and three millisecond timestamps. The
 * constructor stores the arguments as given, without checking their order or range.
 */
package org.velravia.mobilebanking;

public class TokenInfo {	
	public final String token;
	public final long   issuedAtMillis;
	public final long   expiresAtMillis;
	public final long   refreshAtMillis;
	public final String scope;

	public TokenInfo(String token, long issuedAt, long expiresAt, long refreshAt, String scope) {
		this.token 			 = token;
		this.issuedAtMillis  = issuedAt;
		this.expiresAtMillis = expiresAt;
		this.refreshAtMillis = refreshAt;
		this.scope 			 = scope;
	}
}
