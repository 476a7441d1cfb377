/*
 * Mention span for a user, carrying the account id and display name.
 */
package com.lorbedor.presentation.util.view.span;

public class UserColorSpan extends BaseAtSpan {

	public final String accountId;

	public UserColorSpan(String accountId, String text) {
		super(text);
		this.accountId = accountId;
	}
}
