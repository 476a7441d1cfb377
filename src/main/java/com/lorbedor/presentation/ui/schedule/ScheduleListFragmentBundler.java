/*
 * Builds and reads the arguments of ScheduleListFragment. Builder collects optional values,
 * bundle() writes only the non-null ones under the Keys names, and create() makes a new fragment
 * with that bundle as its arguments. Parser reads the same keys back, and into() copies each value
 * that is present onto the fragment's fields, leaving the rest at their defaults. saveState
 * returns the given bundle, or a new empty one when given null, without adding anything, and
 * restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ScheduleListFragmentBundler {
	public static final String TAG = "ScheduleListFragmentBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static class Builder {
		private Class clazz;

		private String id;

		/**
		 * type and roleType are boxed so an unset value stays null and is left out, while an
		 * explicit 0 is still written. For example, build().type(0) stores 0 under TYPE, but
		 * build() alone stores no TYPE key.
		 */
		private Integer type;

		private Integer roleType;

		private String startDate;

		private String endDate;

		private java.util.ArrayList<Contact> contactList;

		private java.util.ArrayList<Contact> members;

		private Builder() {
		}

		public Builder clazz(Class clazz) {
			this.clazz = clazz;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder type(int type) {
			this.type = type;
			return this;
		}

		public Builder roleType(int roleType) {
			this.roleType = roleType;
			return this;
		}

		public Builder startDate(String startDate) {
			this.startDate = startDate;
			return this;
		}

		public Builder endDate(String endDate) {
			this.endDate = endDate;
			return this;
		}

		public Builder contactList(java.util.ArrayList<Contact> contactList) {
			this.contactList = contactList;
			return this;
		}

		public Builder members(java.util.ArrayList<Contact> members) {
			this.members = members;
			return this;
		}

		/**
		 * A null field leaves its key absent, which is exactly what the Parser's has-methods test.
		 */
		public android.os.Bundle bundle() {
			android.os.Bundle bundle = new android.os.Bundle();
			if (clazz != null) {
				bundle.putSerializable(Keys.CLAZZ, clazz);
			}
			if (id != null) {
				bundle.putString(Keys.ID, id);
			}
			if (type != null) {
				bundle.putInt(Keys.TYPE, type);
			}
			if (roleType != null) {
				bundle.putInt(Keys.ROLE_TYPE, roleType);
			}
			if (startDate != null) {
				bundle.putString(Keys.START_DATE, startDate);
			}
			if (endDate != null) {
				bundle.putString(Keys.END_DATE, endDate);
			}
			if (contactList != null) {
				bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
			}
			if (members != null) {
				bundle.putParcelableArrayList(Keys.MEMBERS, members);
			}
			return bundle;
		}

		public ScheduleListFragment create() {
			ScheduleListFragment fragment = new ScheduleListFragment();
			// bundle() makes a new Bundle on each call, so setters called on the builder after
			// create() do not change a fragment that was already created.
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasClazz() {
			return !isNull() && bundle.containsKey(Keys.CLAZZ);
		}

		public Class clazz() {
			// Presence is checked first, so a missing key returns null without calling
			// Utils.silentCast. Otherwise silentCast receives the stored value with null as its
			// fallback.
			if (hasClazz()) {
				return Utils.silentCast(Keys.CLAZZ,
									    bundle.getSerializable(Keys.CLAZZ),
									    "java.lang.Class",
									    null,
									    TAG);
			}
			return null;
		}

		public boolean hasId() {
			return !isNull() && bundle.containsKey(Keys.ID);
		}

		public String id() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.ID);
		}

		public boolean hasType() {
			return !isNull() && bundle.containsKey(Keys.TYPE);
		}

		public int type(int defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getInt(Keys.TYPE, defaultValue);
		}

		public boolean hasRoleType() {
			return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
		}

		/**
		 * Returns defaultValue when there is no bundle, or when getInt finds no int under the key.
		 */
		public int roleType(int defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getInt(Keys.ROLE_TYPE, defaultValue);
		}

		public boolean hasStartDate() {
			return !isNull() && bundle.containsKey(Keys.START_DATE);
		}

		public String startDate() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.START_DATE);
		}

		public boolean hasEndDate() {
			return !isNull() && bundle.containsKey(Keys.END_DATE);
		}

		public String endDate() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.END_DATE);
		}

		public boolean hasContactList() {
			return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
		}

		public java.util.ArrayList<Contact> contactList() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.CONTACT_LIST);
		}

		public boolean hasMembers() {
			return !isNull() && bundle.containsKey(Keys.MEMBERS);
		}

		public java.util.ArrayList<Contact> members() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelableArrayList(Keys.MEMBERS);
		}

		/**
		 * Fields whose key is absent are left untouched; for example, roleType stays 0 when no
		 * ROLE_TYPE was set. For type and roleType, the fragment's current value is passed as the
		 * default, so it survives only when the stored value is not an int.
		 */
		public void into(ScheduleListFragment $fragment) {
			if (hasClazz()) {
				$fragment.clazz = clazz();
			}
			if (hasId()) {
				$fragment.id = id();
			}
			if (hasType()) {
				$fragment.type = type($fragment.type);
			}
			if (hasRoleType()) {
				$fragment.roleType = roleType($fragment.roleType);
			}
			if (hasStartDate()) {
				$fragment.startDate = startDate();
			}
			if (hasEndDate()) {
				$fragment.endDate = endDate();
			}
			if (hasContactList()) {
				$fragment.contactList = contactList();
			}
			if (hasMembers()) {
				$fragment.members = members();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}

	public static Bundle saveState(ScheduleListFragment $fragment, Bundle inState) {
		Bundle outState = inState != null ? inState : new Bundle();
		return outState;
	}

	public static void restoreState(ScheduleListFragment $fragment, Bundle savedState) {
	}

	public interface Keys {
		String CLAZZ = "clazz";

		String ID = "id";

		String TYPE = "type";

		String ROLE_TYPE = "role_type";

		String START_DATE = "start_date";

		String END_DATE = "end_date";

		String CONTACT_LIST = "contact_list";

		String MEMBERS = "members";

	}
}
