/*
 * Passes five arguments to RecentlyFragment through its arguments Bundle: a Class, an id string,
 * two ints and a source id string. Builder holds them, bundle() writes only the values that were
 * set, and create() attaches that Bundle to a new fragment. Parser reads them back with typed
 * getters, and into() copies each present key onto the fragment's fields. saveState adds nothing
 * beyond returning a Bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class RecentlyFragmentBundler {

	public static final String TAG = "RecentlyFragmentBundler";


	public interface Keys {
		String M_CLASS = "m_class";
		String M_ID = "m_id";
		String TYPE = "type";
		String SOURCE_TYPE = "source_type";
		String SOURCE_ID = "source_id";
	}

	/**
	 * Write state of com.lorbedor.presentation.ui.task.RecentlyFragment to {@link Bundle}.
	 */
	public static Bundle saveState(RecentlyFragment target, Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}

	/**
	 * Restore state of com.lorbedor.presentation.ui.task.RecentlyFragment from {@link Bundle}.
	 */
	public static void restoreState(RecentlyFragment target, Bundle state) {
	}

	/**
	 * Get a new RecentlyFragment init builder.
	 */
	public static Builder build() {
		return new Builder();
	}

	/**
	 * Create a Parser to read Bundle.
	 */
	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}


	/**
	 * Bundle reader for com.lorbedor.presentation.ui.task.RecentlyFragment.
	 */
	public static class Parser {

		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		/**
		 * Unlike the string getters, this checks key presence and returns null when the key is
		 * missing. The stored Serializable goes through Utils.silentCast, together with the field
		 * name, the expected type and the class name.
		 */
		public Class mClass() {
			if (hasMClass()) {
				return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "RecentlyFragmentBundler");
			}
			return null;
		}

		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		public String mId() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_ID);
		}

		public boolean hasType() {
			return !isNull() && bundle.containsKey(Keys.TYPE);
		}

		/**
		 * getInt falls back to defValue when the key is absent, and the null-bundle check does the
		 * same. into() passes the field's current value as the default, so a stored non-int leaves
		 * target.type unchanged.
		 */
		public int type(int defValue) {
			if (isNull()) {
				return defValue;
			}
			return bundle.getInt(Keys.TYPE, defValue);
		}

		public boolean hasSourceType() {
			return !isNull() && bundle.containsKey(Keys.SOURCE_TYPE);
		}

		public int source_type(int defValue) {
			if (isNull()) {
				return defValue;
			}
			return bundle.getInt(Keys.SOURCE_TYPE, defValue);
		}

		public boolean hasSourceId() {
			return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
		}

		public String source_id() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.SOURCE_ID);
		}

		public void into(RecentlyFragment target) {
			if (hasMClass()) {
				target.mClass = mClass();
			}
			if (hasMId()) {
				target.mId = mId();
			}
			if (hasType()) {
				target.type = type(target.type);
			}
			if (hasSourceType()) {
				target.source_type = source_type(target.source_type);
			}
			if (hasSourceId()) {
				target.source_id = source_id();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}


	/**
	 * Builder for com.lorbedor.presentation.ui.task.RecentlyFragment.
	 */
	public static class Builder {

		private Class mClass;
		private String mId;
		/**
		 * Boxed Integer so that an unset value (null) differs from an explicit 0. For example,
		 * type(0) stores 0 under "type", while never calling type() stores no key at all.
		 */
		private Integer type;
		private Integer source_type;
		private String source_id;

		private Builder() {
		}

		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}

		public Builder type(int type) {
			this.type = type;
			return this;
		}

		public Builder source_type(int source_type) {
			this.source_type = source_type;
			return this;
		}

		public Builder source_id(String source_id) {
			this.source_id = source_id;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mClass != null) {
				// Class implements Serializable, so it goes into the Bundle through
				// putSerializable and is read back with getSerializable.
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (type != null) {
				bundle.putInt(Keys.TYPE, type);
			}
			if (source_type != null) {
				bundle.putInt(Keys.SOURCE_TYPE, source_type);
			}
			if (source_id != null) {
				bundle.putString(Keys.SOURCE_ID, source_id);
			}
			return bundle;
		}

		public RecentlyFragment create() {
			RecentlyFragment fragment = new RecentlyFragment();
			fragment.setArguments(bundle());
			return fragment;
		}
	}
}
