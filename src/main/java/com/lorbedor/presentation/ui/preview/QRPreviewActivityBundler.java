/*
 * Carries QRPreviewActivity's four launch arguments through an Intent. Builder collects the values
 * and writes only those that were set into a Bundle under the Keys names. It then starts the
 * activity with optional flags, options and transition animations. Parser reads that Bundle back,
 * accepting a null Intent or Bundle, and into copies onto the activity only the keys that are
 * present. No instance state is written or restored.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class QRPreviewActivityBundler {
	public static final String TAG = "QRPreviewActivityBundler";

	public interface Keys {
		java.lang.String M_URL = "m_url";
		java.lang.String M_TITLE = "m_title";
		java.lang.String M_QR_TYPE = "m_qr_type";
		java.lang.String M_AVATAR_URL = "m_avatar_url";
	}

	public static Bundle saveState(QRPreviewActivity target, Bundle state) {
		Bundle bundle = state;
		// Returns the given bundle unchanged, or a new empty one when none is passed; no fields
		// are written into it.
		if (bundle == null) {
			bundle = new Bundle();
		}

		return bundle;
	}

	public static void restoreState(QRPreviewActivity target, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}

	public static Parser parse(Intent intent) {
		if (intent == null) {
			return new Parser(null);
		}
		return parse(intent.getExtras());
	}

	public static class Builder {
		private int flags;

		private String mUrl;

		private String mTitle;

		/**
		 * Boxed so an unset type can be told apart from type 0. An unset type is left out of the
		 * bundle, and the activity keeps its field default 0, which is QRType.SCHEDULE.
		 */
		private Integer mQRType;

		private String mAvatarUrl;

		/**
		 * -1 marks an animation as not set.
		 */
		private int enterAnimRes = -1;

		private int exitAnimRes = -1;

		private Bundle options;

		private Builder() {
		}

		public Builder mQRType(int mQRType) {
			this.mQRType = mQRType;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			if (mUrl != null) {
				bundle.putString(Keys.M_URL, mUrl);
			}
			if (mTitle != null) {
				bundle.putString(Keys.M_TITLE, mTitle);
			}
			if (mQRType != null) {
				bundle.putInt(Keys.M_QR_TYPE, mQRType);
			}
			if (mAvatarUrl != null) {
				bundle.putString(Keys.M_AVATAR_URL, mAvatarUrl);
			}
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, QRPreviewActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces all intent flags with the ones collected by addFlag; if none were
			// added, the flags are 0.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			if (options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), options);
			}
			// The transition is overridden only when the context is an Activity and at least one
			// animation was set; starting from any other context skips it.
			if (context instanceof Activity) {
				if (enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}

		public Builder addFlag(int flag) {
			flags = flags | flag;
			return this;
		}

		public Builder enterAnimRes(int enterAnimRes) {
			this.enterAnimRes = enterAnimRes;
			return this;
		}

		public Builder exitAnimRes(int exitAnimRes) {
			this.exitAnimRes = exitAnimRes;
			return this;
		}

		public Builder mAvatarUrl(String mAvatarUrl) {
			this.mAvatarUrl = mAvatarUrl;
			return this;
		}

		public Builder mTitle(String mTitle) {
			this.mTitle = mTitle;
			return this;
		}

		public Builder mUrl(String mUrl) {
			this.mUrl = mUrl;
			return this;
		}

		public Builder options(Bundle options) {
			this.options = options;
			return this;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasMUrl() {
			return !isNull() && bundle.containsKey(Keys.M_URL);
		}

		public String mUrl() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_URL);
		}

		public boolean hasMTitle() {
			return !isNull() && bundle.containsKey(Keys.M_TITLE);
		}

		public String mTitle() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_TITLE);
		}

		public boolean hasMQRType() {
			return !isNull() && bundle.containsKey(Keys.M_QR_TYPE);
		}

		public int mQRType(int def) {
			if (isNull()) {
				return def;
			}
			// getInt falls back to def when the key is missing. into passes the field's current
			// value, so in that case the field stays unchanged.
			return bundle.getInt(Keys.M_QR_TYPE, def);
		}

		public boolean hasMAvatarUrl() {
			return !isNull() && bundle.containsKey(Keys.M_AVATAR_URL);
		}

		public String mAvatarUrl() {
			if (isNull()) {
				return null;
			}
			return bundle.getString(Keys.M_AVATAR_URL);
		}

		/**
		 * Each field is overwritten only when its key is present, so a null bundle leaves all four
		 * untouched.
		 */
		public void into(QRPreviewActivity target) {
			if (hasMUrl()) {
				target.mUrl = mUrl();
			}
			if (hasMTitle()) {
				target.mTitle = mTitle();
			}
			if (hasMQRType()) {
				target.mQRType = mQRType(target.mQRType);
			}
			if (hasMAvatarUrl()) {
				target.mAvatarUrl = mAvatarUrl();
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}
}
