/*
 * Builds and reads the extras used to open ScheduleListActivity. Builder collects optional values,
 * bundle() writes only the ones that were set under the Keys names, and intent() or start() wraps
 * that bundle in an explicit intent. Parser reads the same keys back from a Bundle or an Intent,
 * and into() copies each value that is present onto the activity's fields. Builder and Parser must
 * use the same Keys, or a value stops making the round trip. saveState and restoreState add and
 * read nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("all")
public class ScheduleListActivityBundler {
	public static final String TAG = "ScheduleListActivityBundler";

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	/**
	 * A null intent yields a Parser over a null bundle. Every has-method then returns false, and
	 * every getter returns null or its default instead of throwing.
	 */
	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {
		private String startDate;

		private String endDate;

		/**
		 * Boxed so that an unset type stays null and is left out of the bundle, while an explicit
		 * 0 is still written.
		 */
		private Integer type;

		private int flags;

		private android.os.Bundle options;

		/**
		 * -1 marks an animation as not set, and start() only overrides the transition when at
		 * least one of these differs from -1.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		private Class clazz;

		private String id;

		private java.util.ArrayList<Contact> members;

		private Builder() {
		}

		public Builder startDate(String startDate) {
			this.startDate = startDate;
			return this;
		}

		public Builder endDate(String endDate) {
			this.endDate = endDate;
			return this;
		}

		public Builder type(int type) {
			this.type = type;
			return this;
		}

		public Builder clazz(Class clazz) {
			this.clazz = clazz;
			return this;
		}

		public Builder id(String id) {
			this.id = id;
			return this;
		}

		public Builder members(java.util.ArrayList<Contact> members) {
			this.members = members;
			return this;
		}

		/**
		 * Each value is written only when it is non-null, so an unset field leaves its key absent
		 * and the matching Parser has-method reports false.
		 */
		public android.os.Bundle bundle() {
			android.os.Bundle bundle = new android.os.Bundle();
			if (startDate != null) {
				bundle.putString(Keys.START_DATE, startDate);
			}
			if (endDate != null) {
				bundle.putString(Keys.END_DATE, endDate);
			}
			if (type != null) {
				bundle.putInt(Keys.TYPE, type);
			}
			if (clazz != null) {
				bundle.putSerializable(Keys.CLAZZ, clazz);
			}
			if (id != null) {
				bundle.putString(Keys.ID, id);
			}
			if (members != null) {
				bundle.putParcelableArrayList(Keys.MEMBERS, members);
			}
			return bundle;
		}

		public android.content.Intent intent(Context context) {
			android.content.Intent intent = new android.content.Intent(context, ScheduleListActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags on the intent with the value built by addFlag, which is
			// 0 when addFlag was never called.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// The transition override needs an Activity, so with any other Context, or with both
			// animation values still -1, the default transition is kept.
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					Activity activity = (Activity) context;
					activity.overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

		public Builder addFlag(int flag) {
			// Flags are ORed, so repeated calls accumulate and adding the same flag twice changes
			// nothing.
			this.flags |= flag;
			return this;
		}

		/**
		* New activity will be started with these options.
		*/
		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}

		/**
		* Activity opening animation resource
		*/
		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		/**
		* Activity closing animation resource
		*/
		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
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

		public boolean hasType() {
			return !isNull() && bundle.containsKey(Keys.TYPE);
		}

		/**
		 * Returns defaultValue both when there is no bundle and when the key is missing, since
		 * getInt falls back to it.
		 */
		public int type(int defaultValue) {
			if (isNull()) {
				return defaultValue;
			}
			return bundle.getInt(Keys.TYPE, defaultValue);
		}

		public boolean hasClazz() {
			return !isNull() && bundle.containsKey(Keys.CLAZZ);
		}

		public Class clazz() {
			// Checks that the key is present rather than only isNull, so a missing key returns
			// null without calling Utils.silentCast. A present value goes through silentCast with
			// null as its fallback.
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
		 * Only fields whose key exists are overwritten, so values already on the activity survive.
		 * For type, the current field value is passed as the default, and since presence was
		 * checked, getInt uses it only if the stored value is not an int.
		 */
		public void into(ScheduleListActivity $activity) {
			if (hasStartDate()) {
				$activity.startDate = startDate();
			}
			if (hasEndDate()) {
				$activity.endDate = endDate();
			}
			if (hasType()) {
				$activity.type = type($activity.type);
			}
			if (hasClazz()) {
				$activity.clazz = clazz();
			}
			if (hasId()) {
				$activity.id = id();
			}
			if (hasMembers()) {
				$activity.members = members();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}

	public static Bundle saveState(ScheduleListActivity $activity, Bundle inState) {
		Bundle outState = inState != null ? inState : new Bundle();
		return outState;
	}

	public static void restoreState(ScheduleListActivity $activity, Bundle savedState) {
	}

	public interface Keys {
		String START_DATE = "start_date";

		String END_DATE = "end_date";

		String TYPE = "type";

		String CLAZZ = "clazz";

		String ID = "id";

		String MEMBERS = "members";

	}
}
