/*
 * Wraps a user name as "@name " and attaches a UserColorSpan carrying the account id to everything
 * except the trailing space.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

public class AtUserSpannable extends SpannableString {

	public AtUserSpannable(String accountId, String userName) {
		super("@" + userName + " ");
        setSpan(new UserColorSpan(accountId, userName), 0, length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
