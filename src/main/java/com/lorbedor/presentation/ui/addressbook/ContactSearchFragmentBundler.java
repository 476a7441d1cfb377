/*
 * Argument and state helpers for ContactSearchFragment. Builder makes a fragment with an empty
 * arguments bundle, Parser reads a bundle into a fragment, and saveState and restoreState copy
 * fields to and from a Bundle. The fragment declares no such fields, so every path here moves no
 * data.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class ContactSearchFragmentBundler {
	/**
	 * Empty, because the fragment takes no arguments.
	 */
	public interface Keys {
	}

	public static final String TAG = "ContactSearchFragmentBundler";

	/**
	 * Returns the passed bundle unchanged, or a new empty one when it is null, so callers always
	 * get a non-null Bundle.
	 */
	public static Bundle saveState(final ContactSearchFragment object, Bundle state) {
		if (state == null) {
			state = new Bundle();
		}
		return state;
	}

	public static void restoreState(final ContactSearchFragment object, final Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
	}

	public static Builder build() {
		return new ContactSearchFragmentBundler.Builder();
	}

	public static Parser parse(final Bundle savedInstanceState) {
		return new ContactSearchFragmentBundler.Parser(savedInstanceState);
	}
	
	public static class Builder {
		private Builder() {
		}
		
		public Bundle bundle() {
			Bundle b = new Bundle();

			return b;
		}
		
		public ContactSearchFragment create () {
			ContactSearchFragment fragment = new ContactSearchFragment();
			// Arguments are always set, so getArguments is non-null in the new fragment.
			fragment.setArguments(bundle());
			return fragment;
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(final Bundle bundle) {
			this.bundle = bundle;
		}

		public void into(final ContactSearchFragment object) {
			// A null bundle and a present one both leave the fragment untouched.
			if (bundle == null) {
				return;
			}
		}

		public boolean isNull() {
			return bundle == null;
		}
	}
}
