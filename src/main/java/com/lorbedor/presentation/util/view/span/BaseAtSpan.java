/*
 * Base for mention spans; mText holds the label without the leading "@".
 */
package com.lorbedor.presentation.util.view.span;

public class BaseAtSpan extends BaseColorSpan {
	public String mText;

	public BaseAtSpan(String text) {
		mText = text;
	}
}
