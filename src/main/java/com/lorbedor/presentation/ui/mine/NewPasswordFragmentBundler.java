/*
 * Carries the old password into a NewPasswordFragment. Builder stores it under "m_old_password",
 * and create() sets that bundle as the new fragment's arguments. Parser reads it back, and into()
 * copies it onto the fragment's mOldPassword. saveState and restoreState add nothing, so the old
 * password is never written to saved state.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class NewPasswordFragmentBundler {
    public static final String TAG = "NewPasswordFragmentBundler";

    public static Bundle saveState(NewPasswordFragment  fragment, Bundle bundle) {
        // Returns the given bundle unchanged, or an empty one if it is null.
        if (bundle == null) bundle = new Bundle();
        return bundle;
    }

    public static void restoreState(NewPasswordFragment  fragment, Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasMOldPassword() {
            // False when there are no arguments at all or when the key is absent.
            return !isNull() && bundle.containsKey("m_old_password");
        }

        public String mOldPassword() {
            if (isNull()) {
                return null;
            }
            // getString gives null for a missing key, so callers cannot tell "absent" from "stored
            // null" without hasMOldPassword.
            String result = bundle.getString("m_old_password");
            return result;
        }

        public void into(NewPasswordFragment  fragment) {
            // The field is left untouched when the key is absent.
            if (hasMOldPassword()) {
                fragment.mOldPassword = mOldPassword();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    public interface Keys {
        String M_OLD_PASSWORD = "m_old_password";
    }


    public static class Builder {
        private String mOldPassword;

        private Builder() {
        }

        public Builder mOldPassword(String mOldPassword) {
            this.mOldPassword = mOldPassword;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null password is left out, so the fragment then keeps mOldPassword as null.
            if (mOldPassword != null) bundle.putString("m_old_password", mOldPassword);
            return bundle;
        }

        public NewPasswordFragment create() {
            NewPasswordFragment fragment = new NewPasswordFragment();
            // The old password travels as fragment arguments.
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
