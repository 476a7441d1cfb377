/*
 * Mention span for an all-members mention that also carries a marker string.
 */
package com.lorbedor.presentation.util.view.span;

public class AtAllColorSpan extends BaseAtSpan {

	public String mCipherText;

	public AtAllColorSpan(String cipherText, String text) {
		super(text);
		mCipherText = cipherText;
	}
}
