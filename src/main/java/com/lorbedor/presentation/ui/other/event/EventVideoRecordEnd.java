/*
 * Reports a finished video recording: its file path, pixel size, duration and whether it was
 * compressed. It also holds the requesting class and id, which check compares so that only the
 * matching receiver reacts.
 */
package com.lorbedor.presentation.ui.other.event;

import android.text.TextUtils;

public class EventVideoRecordEnd {

	public EventVideoRecordEnd(String filePath, int mVideoWidth, int mVideoHeight, long duration, String id, Class clazz, boolean isComressed) {
		this.filePath = filePath;
		videoWidth = mVideoWidth;
		videoHeight = mVideoHeight;
		mId = id;
		mClass = clazz;
		this.duration = duration;
		this.isComressed = isComressed;
	}

	public String filePath;

	public int videoWidth;
	public int videoHeight;
	public String mId;
	public long duration;
	public boolean isComressed;
	private Class mClass;

	public boolean check(Class type, String id) {
		// mClass is compared first, so a null stored class throws. Ids count as equal when both
		// are null.
		return mClass.equals(type)
				&& TextUtils.equals(mId, id);
	}
}
