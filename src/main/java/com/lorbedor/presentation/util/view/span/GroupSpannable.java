/*
 * Wraps a group label as "@label " and attaches a GroupColorSpan to everything except the trailing
 * space.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

public class GroupSpannable extends SpannableString {

	public GroupSpannable(String groupId, String text) {
		super("@" + text + " ");
        setSpan(new GroupColorSpan(groupId, text), 0, length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
