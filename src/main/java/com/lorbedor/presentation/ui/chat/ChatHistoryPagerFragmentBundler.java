/*
 * Carries a chat session to the pager fragment through its arguments Bundle. Builder stores the
 * session and create attaches the result to a new fragment. Parser later reads that Bundle back,
 * and into copies the session onto the fragment's field. saveState and restoreState keep no
 * fields: saveState only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

@SuppressWarnings("ALL")
public class ChatHistoryPagerFragmentBundler {
	public static final String TAG = "ChatHistoryPagerFragmentBundler";
	public interface Keys {
		/**
		 * The Builder and the Parser must share this key, or the parser would never find what the
		 * builder wrote.
		 */
		String M_SESSION = "m_session";
	}

	public static com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler.Builder build() {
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

			// A null session is left out altogether, so hasMSession reports false for it instead
			// of true with a null value.
			if (mSession != null) {
				bundle.putParcelable(Keys.M_SESSION, mSession);
			}

			return bundle;
		}

		public com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment create() {
			com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment fragment = new com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment();
			// create always sets arguments, even when they are empty because no session was given.
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler.Parser parse(Bundle bundle) {
			return new Parser(bundle);
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean hasMSession() {
			// A null Bundle counts as missing, so callers never dereference it.
			return !isNull() && bundle.containsKey(Keys.M_SESSION);
		}
		public Session mSession() {
			if (isNull()) {
				return null;
			}

			// Returns null when the key is absent as well as when the Bundle itself is null.
			return (Session) bundle.getParcelable(Keys.M_SESSION);
		}

		public void into(ChatHistoryPagerFragment receiver) {
			// Only overwrites the receiver's field when the key is present, so an existing session
			// survives an empty Bundle.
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
	public static Bundle saveState(ChatHistoryPagerFragment fragment, Bundle outState) {
		// The fragment's state is never written, so this only swaps a null Bundle for an empty
		// one.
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
	public static void restoreState(ChatHistoryPagerFragment fragment,
	        Bundle savedInstanceState) {
	}
}
