/*
 * Wraps a tag name as "#name#" and attaches a TagColorSpan to the whole string, both hashes
 * included.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.Spannable;
import android.text.SpannableString;

public class TagSpannable extends SpannableString {

	public TagSpannable(String tagName) {
		super("#" + tagName + "#");
        setSpan(new TagColorSpan(tagName), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
