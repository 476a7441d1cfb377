package com.lorbedor.app.views.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Android对于一个中文字符只占一个长度
 *
 * Html中占两个字符
 *
 * 按照字节来判断长度
 *
 * 本类的作用在于他可以判断中文和字符算作一个字，但是显示到XML上是两个字
 *
 */
public class NameLengthFilter implements InputFilter {

	int MAX_EN;
	String regEx = "[\\u4e00-\\u9fa5]";

	public NameLengthFilter(int mAX_EN) {
		MAX_EN = mAX_EN;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		// Whole dest and source lengths are used. With dest "ab中" (3+1=4), source "文" (1+1=2) and
		// a limit of 5, the total is 6 > 5, so "" is returned and nothing is inserted.
		int destCount = dest.toString().length() + getChineseCount(dest.toString());
		int sourceCount = source.toString().length() + getChineseCount(source.toString());

		return (destCount + sourceCount > MAX_EN) ? "" : source;

	}

	private int getChineseCount(String str) {
		int count = 0;
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		while (m.find()) {
			// The pattern has no groups, so groupCount is 0 and this loop adds exactly one per
			// matched character.
			for (int i = 0; i <= m.groupCount(); i++) {
				count = count + 1;
			}
		}
		return count;
	}
}
