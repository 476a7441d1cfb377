/*
 * Moves the time-field fragment's arguments through a Bundle. Builder puts each non-null field
 * under its Keys name, and create() attaches that Bundle to a new fragment as its arguments.
 * Parser reads the same keys back, and into() copies only the keys that are present. saveState and
 * restoreState store and restore no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetTimeFiledFragmentBundler {
	public static final String TAG = "WorksheetTimeFiledFragmentBundler";

	/**
	 * Builder and Parser share these key names. Renaming one breaks reading of bundles already
	 * built.
	 */
	public interface Keys {
		String M_CLASS = "m_class";
		String M_ID = "m_id";
		String M_TEMPLATE_CONTROL = "m_template_control";
	}

	/**
	 * Saves no fields; it only ensures a non-null Bundle is returned.
	 */
	public static Bundle saveState(WorksheetTimeFiledFragment object, Bundle state) {
		if (state == null)
			state = new Bundle();
		return state;
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		/**
		 * Absent keys leave the target's fields as they were.
		 */
		public void into(WorksheetTimeFiledFragment object) {
			if (hasMClass()) {
				object.mClass = mClass();
			}
			if (hasMId()) {
				object.mId = mId();
			}
			if (hasMTemplateControl()) {
				object.mTemplateControl = mTemplateControl();
			}
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		public Class mClass() {
			if (hasMClass()) {
				// silentCast receives the field name, the expected type name, a null fallback and
				// TAG.
				return Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class",null, TAG);
			} else {
				return null;
			}
		}

		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		public String mId() {
			// A null bundle gives null, and so does a missing key through getString.
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_ID);
		}

		public boolean hasMTemplateControl() {
			return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
		}

		public WorksheetTemplateControl mTemplateControl() {
			if (isNull()) {
				return null;
			}
			return bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
		}

		public boolean isNull() {
			return bundle == null;
		}
	}

	public static class Builder {
		private Class mClass;
		private String mId;
		private WorksheetTemplateControl mTemplateControl;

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

		public Builder mTemplateControl(WorksheetTemplateControl mTemplateControl) {
			this.mTemplateControl = mTemplateControl;
			return this;
		}

		/**
		 * Null fields are skipped, so the matching has-check is false after parsing.
		 */
		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (this.mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, this.mClass
				);
			}
			if (this.mId != null) {
				bundle.putString(Keys.M_ID, this.mId
				);
			}
			if (this.mTemplateControl != null) {
				bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, this.mTemplateControl
				);
			}
			return bundle;
		}

		public WorksheetTimeFiledFragment create() {
			WorksheetTimeFiledFragment fragment = new WorksheetTimeFiledFragment();
			// These arguments are what injection later reads back through Parser.
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static void restoreState(WorksheetTimeFiledFragment object, Bundle state) {
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Builder build(
	) {
		return new Builder();
	}
}
