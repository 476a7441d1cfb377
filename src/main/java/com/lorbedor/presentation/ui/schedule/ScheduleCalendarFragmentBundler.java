/*
 * Packs the arguments of a ScheduleCalendarFragment into a Bundle and reads them back out. Builder
 * keeps each optional value in a boxed or reference field, so null means unset, and bundle()
 * writes only the values that were set; create() attaches that Bundle as the fragment's arguments.
 * Parser wraps a Bundle that may be null, and into() copies only the keys actually present onto
 * the fragment's fields, leaving the rest as they were. restoreState does nothing, and saveState
 * only makes sure a Bundle comes back.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

// 参数 bundle 扩展方法
public class ScheduleCalendarFragmentBundler {
	public static final String TAG = "ScheduleCalendarFragmentBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static void restoreState(ScheduleCalendarFragment target,
			Bundle bundle) {
	}

	public static Bundle saveState(ScheduleCalendarFragment target,
			Bundle outstate) {
		if (outstate == null) {
			outstate = new Bundle();
		}
		return outstate;
	}

	/**
	 * Key strings shared by Builder.bundle() and Parser; both sides must use the same constant, or
	 * a written value is never found again.
	 */
	public interface Keys {
		String M_TYPE = "m_type";
		String CONTACT_LIST = "contact_list";
		String CLAZZ = "clazz";
		String ID = "id";
		String LIST_TYPE = "list_type";
	}

	public static class Builder {
		/**
		 * Integer rather than int, so an mType that was never set can be told apart from zero and
		 * left out of the Bundle.
		 */
		private Integer mType;
		private ArrayList<com.lorbedor.data.model.local.Contact> contactList;
		private java.lang.Class clazz;
		private String id;
		private Integer listType;

		private Builder() {
		}

		public ScheduleCalendarFragment create()  {
			ScheduleCalendarFragment fragment = new ScheduleCalendarFragment();
			fragment.setArguments(bundle());
			return fragment;
		}

		public Builder mType(int mType) {
			this.mType = mType;
			return this;
		}

		public Builder contactList(
				ArrayList<com.lorbedor.data.model.local.Contact> contactList) {
			this.contactList = contactList;
			return this;
		}

		public Builder clazz(java.lang.Class clazz) {
			this.clazz = clazz;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder listType(int listType) {
			this.listType = listType;
			return this;
		}

		@SuppressWarnings("unchecked")
		public Bundle bundle() {
			// Example: build().mType(2).id("a").bundle() holds only "m_type" = 2 and "id" = "a",
			// so hasContactList(), hasClazz() and hasListType() on it are all false.
			Bundle bundle_ = new Bundle();
			if (mType != null) {
				bundle_.putInt(Keys.M_TYPE, mType);
			}
			if (contactList != null) {
				bundle_.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
			}
			if (clazz != null) {
				bundle_.putSerializable(Keys.CLAZZ, clazz);
			}
			if (id != null) {
				bundle_.putString(Keys.ID, id);
			}
			if (listType != null) {
				bundle_.putInt(Keys.LIST_TYPE, listType);
			}
			return bundle_;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMType() {
			return (!isNull()) && bundle.containsKey(Keys.M_TYPE);
		}

		/**
		 * Returns default_ both when the Bundle is null and when the key is missing; call
		 * hasMType() to tell a stored value equal to default_ from an absent one.
		 */
		public int mType(int default_) {
			if (isNull()) {
				return default_;
			}
			return bundle.getInt(Keys.M_TYPE, default_);
		}

		public boolean hasContactList() {
			return (!isNull())
					&& bundle.containsKey(Keys.CONTACT_LIST);
		}

		public ArrayList<com.lorbedor.data.model.local.Contact> contactList() {
			if (isNull()) {
				return null;
			}
			return bundle
					.getParcelableArrayList(Keys.CONTACT_LIST);
		}

		public boolean hasClazz() {
			return (!isNull()) && bundle.containsKey(Keys.CLAZZ);
		}

		public java.lang.Class clazz() {
			// Checks hasClazz() rather than only isNull(), so a missing key returns null without
			// reaching Utils.silentCast; null is also the fallback handed to silentCast.
			if (!hasClazz()) {
				return null;
			}
			Object object = bundle.getSerializable(Keys.CLAZZ);
			return (java.lang.Class) Utils
					.silentCast(
									Keys.CLAZZ,
									object,
									"java.lang.Class",
									null,
									TAG);
		}

		public boolean hasId() {
			return (!isNull()) && bundle.containsKey(Keys.ID);
		}

		public String id() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.ID);
		}

		public boolean hasListType() {
			return (!isNull())
					&& bundle.containsKey(Keys.LIST_TYPE);
		}

		public int listType(int default_) {
			if (isNull()) {
				return default_;
			}
			return bundle.getInt(Keys.LIST_TYPE, default_);
		}

		public void into(ScheduleCalendarFragment target) {
			if (hasMType()) {
				// The field's current value is passed as the default, so the field stays the same
				// if the read falls back; the hasMType() guard already skips absent keys.
				target.mType = mType(target.mType);
			}
			if (hasContactList()) {
				target.contactList = contactList();
			}
			if (hasClazz()) {
				target.clazz = clazz();
			}
			if (hasId()) {
				target.id = id();
			}
			if (hasListType()) {
				target.listType = listType(target.listType);
			}
		}
	}
}
