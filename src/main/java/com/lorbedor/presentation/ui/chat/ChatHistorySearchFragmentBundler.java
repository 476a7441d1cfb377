/*
 * Carries a chat session to the search fragment through its arguments Bundle. Builder writes the
 * session and create attaches the result to a new fragment. Parser reads it back, and into sets
 * the fragment field only when the key exists. The state helpers persist nothing, and saveState
 * only guarantees that a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

@SuppressWarnings("ALL")
public class ChatHistorySearchFragmentBundler {
	public static final String TAG = "ChatHistorySearchFragmentBundler";
	public interface Keys {
		/**
		 * The same key is used when writing and when reading the session, so the two sides have to
		 * agree on it.
		 */
		String M_SESSION = "m_session";
	}

	public static com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler.Builder build() {
		return new Builder();
	}

	public static class Builder {
		private Session mSession;

		private Builder() {
		}

		public Builder mSession(Session mSession) {
			this.mSession = mSession;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();

			// A null session is not written, so the key is absent rather than holding null.
			if (mSession != null) {
				bundle.putParcelable(Keys.M_SESSION, mSession);
			}

			return bundle;
		}

		public com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment create() {
			com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment fragment = new com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment();
			// Arguments are attached even when empty, so a parser never sees a null arguments
			// Bundle from this builder.
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler.Parser parse(Bundle bundle) {
			return new Parser(bundle);
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasMSession() {
			// Reports false for a null Bundle and for a Bundle without the key.
			return !isNull() && bundle.containsKey(Keys.M_SESSION);
		}
		public Session mSession() {
			if (isNull()) {
				return null;
			}

			// Yields null when the key is missing, because getParcelable returns null for an
			// unknown key.
			return (Session) bundle.getParcelable(Keys.M_SESSION);
		}

		public void into(ChatHistorySearchFragment receiver) {
			// Leaves the receiver's current session untouched when nothing was bundled.
			if (hasMSession()) {
				receiver.mSession = mSession();
			}
		}

		public boolean isNull() { return bundle == null; }
	}

	/**
	 * Calls this in your {@code Fragment.onSaveInstanceState(Bundle)}.
	 *
	 * @param outState State as passed into {@code Fragment.onSaveInstanceState(Bundle)}
	 * @return {@code outState}, or a new {@code Bundle} if it was {@code null}
	 */
	public static Bundle saveState(ChatHistorySearchFragment fragment, Bundle outState) {
		// Nothing is saved, so the only effect is turning a null Bundle into an empty one.
		if (outState == null) {
			outState = new Bundle();
		}

		return outState;
	}

	/**
	 * Calls this in your {@code Fragment.onViewStateRestored(Bundle)}.
	 *
	 * @param savedInstanceState Bundle passed into {@code Fragment.onViewStateRestored(Bundle)}
	 */
	public static void restoreState(ChatHistorySearchFragment fragment,
	        Bundle savedInstanceState) {
	}
}
