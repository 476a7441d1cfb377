/*
 * Span marking a hashtag, keeping the tag name without the hashes.
 */
package com.lorbedor.presentation.util.view.span;

public class TagColorSpan extends BaseColorSpan {

	public final String mTagName;

	public TagColorSpan(String tagName) {
		mTagName = tagName;
	}
}
