/*
 * Replaces bracketed tokens in a Spannable with square image spans when SmileyParser maps them to
 * a resource, and animates multi-frame GIFs through the given callback. The spannable is changed
 * in place and is also returned.
 */
package com.lorbedor.app.views.gifview;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.app.views.CenteredImageSpan;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;

/*
 * 文件名：ExpressionUtil.java
 * 描    述：表情工具类
 */
public class ExpressionUtil {

	/**
	 * Scans from offset 0, so every mapped token qualifies. Any exception is printed, and the
	 * spannable comes back with whatever spans were already set.
	 */
	public static Spannable getExpressionString(Spannable sp, int emotionSize, Drawable.Callback callback) {
		try {
			dealExpression(sp, 0, emotionSize, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sp;
	}

	public static void dealExpression(Spannable sp, int textLengthLimit, int emotionSize, Drawable.Callback callback) {
		// Matches the shortest run from '[' to ']' with no other bracket inside, so "x[a][b]"
		// yields "[a]" and then "[b]".
		Matcher matcher = Pattern.compile("\\[[^\\[\\]]*?]").matcher(sp.toString());
		Map<String, Integer> smileyParseMap = SmileyParser.SMILEY_TEXT_TO_RES_MAP;

		while (matcher.find()) {
			String key = matcher.group();
			// Tokens that start before textLengthLimit stay as text, and a mapped id of 0 is
			// skipped below.
			if (smileyParseMap.containsKey(key) && (matcher.start() >= textLengthLimit)) {
				int imgRes = smileyParseMap.get(key);
				if (imgRes != 0) {
					Drawable drawable;
					try {
						drawable = new GifDrawable(ResUtil.getResources(), imgRes);
						// A resource with at most one frame is released as a GIF and reloaded as a
						// plain drawable, and one that cannot be decoded as a GIF falls back the
						// same way. Only animated ones get the callback, through which the host is
						// asked to redraw.
						if (((GifDrawable) drawable).getNumberOfFrames() <= 1) {
							((GifDrawable) drawable).recycle();
							drawable = ResUtil.getDrawableRes(imgRes);
						} else if (callback != null) {
							drawable.setCallback(callback);
						}
					} catch (Exception e) {
						drawable = ResUtil.getDrawableRes(imgRes);
					}
					if (drawable == null) {
						continue;
					}
					drawable.setBounds(0, 0, emotionSize, emotionSize);
					// 调用自定义ImageSpan
					ImageSpan imgSpan = new CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
					sp.setSpan(imgSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}
}
