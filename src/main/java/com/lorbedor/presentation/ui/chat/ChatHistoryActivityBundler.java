/*
 * Builds the Intent that starts ChatHistoryActivity and parses it back. The intent can carry a
 * Session parcelable under the key m_session, plus optional launch flags, an options bundle and
 * transition animations. Parser reads the same key from intent extras or from a saved Bundle, and
 * into copies the value into the activity's field. restoreState and saveState keep no extra state.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

public class ChatHistoryActivityBundler {
	public static final String TAG = "ChatHistoryActivityBundler";

	public static Parser parse(Intent intent) {
		// A null intent yields a parser over a null bundle, so every getter returns null or false.
		if(intent == null) return new Parser(null);
		return parse(intent.getExtras());
	}

	public static Parser parse(Bundle savedInstanceState) {
		return new Parser(savedInstanceState);
	}

	public static void restoreState(ChatHistoryActivity target, Bundle savedInstanceState) {
	}

	public static Bundle saveState(ChatHistoryActivity target, Bundle outState) {
		if(outState == null) {
			outState = new Bundle();
		}

		return outState;
	}

	public static Builder build() {
		return new Builder();
	}

	public interface Keys {
		public static final String M_SESSION = "m_session";
	}

	public static class Parser {

		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}

		public boolean hasMSession() {
			return !isNull() && bundle.containsKey(Keys.M_SESSION);
		}

		public Session mSession() {
			if(isNull()) return null;

			// Returns null when the key is missing; the cast assumes the stored parcelable is a
			// Session.
			return (Session) bundle.getParcelable(Keys.M_SESSION);
		}

		public void into(ChatHistoryActivity target) {
			// Leaves the field untouched when the key is absent.
			if(hasMSession()) target.mSession = mSession();
		}

	}

	public static class Builder {
		private Bundle options;

		private int flags;

		/**
		 * -1 marks an animation as not set.
		 */
		private int enterAnimRes = -1;
		private int exitAnimRes = -1;

		private Session mSession;

		private Builder() {
		}

		public Builder options(Bundle options) {
			this.options = options;

			return this;
		}

		public Builder addFlag(int flag) {
			// Flags accumulate by OR; for example, addFlag(1) then addFlag(4) leaves 5.
			this.flags = this.flags | flag;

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

		public Builder mSession(Session mSession) {
			this.mSession = mSession;

			return this;
		}


		public Bundle bundle() {
			Bundle bundle = new Bundle();

			// A null session is not stored, so hasMSession is false on the receiving side.
			if(mSession != null) bundle.putParcelable(Keys.M_SESSION, this.mSession);

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, ChatHistoryActivity.class);
			intent.putExtras(bundle());
			// setFlags replaces any flags on the intent with exactly the ones accumulated here.
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
			// The options bundle is passed only when one was supplied.
			if(options == null) context.startActivity(intent(context));
			else context.startActivity(intent(context), options);

			if(context instanceof Activity) {
				// The transition override runs after startActivity, and only for an Activity
				// context with at least one animation set.
				if(enterAnimRes != -1 || exitAnimRes != -1) {
					((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
				}
			}
		}
	}
}
