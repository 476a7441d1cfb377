/*
 * Packs the five LoginActivity launch arguments (account, encrypted password, two flags and a
 * register password) into a Bundle and reads them back out. Builder collects the values and turns
 * them into an Intent or a started activity. Parser wraps an incoming Bundle or Intent and copies
 * only the keys that are present into LoginActivity's fields. saveState and restoreState copy the
 * same fields to and from an instance-state Bundle under their own field-name keys, not the Keys
 * constants.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Write activity transparent Bundle Ioc
 */
public class LoginActivityBundler {

    public static final String TAG = "LoginActivityBundler";

    /**
     * A null bundle is accepted; the Parser then reports isNull, and every getter returns null or
     * the default it is given.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent without extras both end as a Parser over a null bundle, so
     * callers never have to null-check before parsing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    /**
     * Please try to use this Bundle Key names for others when putExtra to an Intent.
     */
    public interface Keys {
        /**
         * Builder.bundle writes and Parser reads these same constants, so both sides stay in step.
         * saveState and restoreState do not use them.
         */
        String ACCOUNT = "account";
        String ENCRYPT_PASSWORD = "encrypt_password";
        String IS_FROM_WELCOME_PAGE = "is_from_welcome_page";
        String IS_JUST_FOR_AUTHORIZE = "is_just_for_authorize";
        String REGISTER_PASS_WORD = "register_pass_word";
    }

    public static class Parser {
        /**
         * May be null; every accessor checks isNull before touching it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }


        /**
         * Tests for the key, not the value, so a key stored with a null String still counts as
         * present, and into would then set the field to null.
         */
        public boolean hasAccount() {
            return !isNull() && bundle.containsKey(Keys.ACCOUNT);
        }

        public String account() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.ACCOUNT);
        }

        public boolean hasEncryptPassword() {
            return !isNull() && bundle.containsKey(Keys.ENCRYPT_PASSWORD);
        }

        public String encryptPassword() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.ENCRYPT_PASSWORD);
        }

        public boolean hasIsFromWelcomePage() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_WELCOME_PAGE);
        }

        /**
         * The default is returned when there is no bundle or no such key. Bundle.getBoolean also
         * returns it when the key holds a non-boolean value.
         */
        public boolean isFromWelcomePage(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_FROM_WELCOME_PAGE, defaultValue);
        }

        public boolean hasIsJustForAuthorize() {
            return !isNull() && bundle.containsKey(Keys.IS_JUST_FOR_AUTHORIZE);
        }

        public boolean isJustForAuthorize(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.IS_JUST_FOR_AUTHORIZE, defaultValue);
        }

        public boolean hasRegisterPassWord() {
            return !isNull() && bundle.containsKey(Keys.REGISTER_PASS_WORD);
        }

        public String registerPassWord() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.REGISTER_PASS_WORD);
        }

        /**
         * Copies only the keys that are present, so the target's current field values act as
         * defaults. For example, a bundle holding just "account" changes account and leaves the
         * other four fields as they were.
         */
        public void into(LoginActivity injectionTarget) {
            if (hasAccount()) {
                injectionTarget.account = account();
            }
            if (hasEncryptPassword()) {
                injectionTarget.encryptPassword = encryptPassword();
            }
            if (hasIsFromWelcomePage()) {
                // Passing the field's own value as the default means a key holding a non-boolean
                // leaves the field unchanged.
                injectionTarget.isFromWelcomePage = isFromWelcomePage(injectionTarget.isFromWelcomePage);
            }
            if (hasIsJustForAuthorize()) {
                injectionTarget.isJustForAuthorize = isJustForAuthorize(injectionTarget.isJustForAuthorize);
            }
            if (hasRegisterPassWord()) {
                injectionTarget.registerPassWord = registerPassWord();
            }
        }

        public boolean isNull() {
            return bundle == null;
        }
    }

    /**
     * save fields in a new instance of {@code bundle} if {@code bundle} is {@code null}
     */
    public static Bundle saveState(LoginActivity saveStateTarget, Bundle bundle) {
        // With null, a new Bundle is created and returned; otherwise the caller's bundle is filled
        // and returned as the same object.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Null strings are not written, so restoreState later finds no key and leaves that field
        // at its current value.
        if (saveStateTarget.account != null) {
            bundle.putString("account", saveStateTarget.account);
        }
        if (saveStateTarget.encryptPassword != null) {
            bundle.putString("encryptPassword", saveStateTarget.encryptPassword);
        }
        // The two booleans are always written, because a primitive has no "unset" state.
        bundle.putBoolean("isFromWelcomePage", saveStateTarget.isFromWelcomePage);
        bundle.putBoolean("isJustForAuthorize", saveStateTarget.isJustForAuthorize);
        if (saveStateTarget.registerPassWord != null) {
            bundle.putString("registerPassWord", saveStateTarget.registerPassWord);
        }
        return bundle;
    }

    /**
     * restore fields if {@code bundle} != {@code null}
     */
    public static void restoreState(final LoginActivity restoreStateTarget, Bundle bundle) {
        // A null bundle means there is no saved state to restore, and the fields keep their
        // values.
        if (bundle == null) {
            return;
        }

        // These keys are the field names written by saveState, which differ from the Keys values
        // used for intent extras.
        if (bundle.containsKey("account")) {
            restoreStateTarget.account = bundle.getString("account");
        }

        if (bundle.containsKey("encryptPassword")) {
            restoreStateTarget.encryptPassword = bundle.getString("encryptPassword");
        }

        // The current value is the fallback, so a missing key leaves the flag as it was.
        restoreStateTarget.isFromWelcomePage = bundle.getBoolean("isFromWelcomePage", restoreStateTarget.isFromWelcomePage);

        restoreStateTarget.isJustForAuthorize = bundle.getBoolean("isJustForAuthorize", restoreStateTarget.isJustForAuthorize);

        if (bundle.containsKey("registerPassWord")) {
            restoreStateTarget.registerPassWord = bundle.getString("registerPassWord");
        }

    }

    /**
     * Builder for arguments
     */
    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String account;
        private String encryptPassword;
        /**
         * Boxed so that "never set" (null) differs from false. bundle() skips nulls, so
         * build().account("a").bundle() holds only the "account" key.
         */
        private Boolean isFromWelcomePage;
        private Boolean isJustForAuthorize;
        private String registerPassWord;
        /**
         * -1 marks "not set"; start overrides the transition only when at least one of the two has
         * been changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Starts at 0; addFlag ORs bits into it.
         */
        private int flags;
        /**
         * When null, start uses the single-argument startActivity.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder encryptPassword(String encryptPassword) {
            this.encryptPassword = encryptPassword;
            return this;
        }

        public Builder isFromWelcomePage(boolean isFromWelcomePage) {
            this.isFromWelcomePage = isFromWelcomePage;
            return this;
        }

        public Builder isJustForAuthorize(boolean isJustForAuthorize) {
            this.isJustForAuthorize = isJustForAuthorize;
            return this;
        }

        public Builder registerPassWord(String registerPassWord) {
            this.registerPassWord = registerPassWord;
            return this;
        }


        /**
         * @return {@link Bundle} which can be used to put in {@link Intent}
         * extra via {@link Intent#putExtras(Bundle)}.
         */
        public Bundle bundle() {
            // A fresh Bundle on each call, holding only the values that were set.
            Bundle bundle = new Bundle();

            if (account != null) {
                bundle.putString(Keys.ACCOUNT, account);
            }

            if (encryptPassword != null) {
                bundle.putString(Keys.ENCRYPT_PASSWORD, encryptPassword);
            }

            if (isFromWelcomePage != null) {
                bundle.putBoolean(Keys.IS_FROM_WELCOME_PAGE, isFromWelcomePage);
            }

            if (isJustForAuthorize != null) {
                bundle.putBoolean(Keys.IS_JUST_FOR_AUTHORIZE, isJustForAuthorize);
            }

            if (registerPassWord != null) {
                bundle.putString(Keys.REGISTER_PASS_WORD, registerPassWord);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            // An explicit intent aimed at LoginActivity, carrying the extras from bundle().
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value instead of adding to
            // them.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start {@link android.app.Activity} with all parameters that were passed
         * during setting up this builder e.g. {@link #account(String)},
         * {@link #encryptPassword(String)}, {@link #isFromWelcomePage(boolean)},
         * {@link #isJustForAuthorize(boolean)}, {@link #registerPassWord(String)}
         */
        public void start(Context context) {
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // overridePendingTransition exists only on Activity, so other contexts start without
            // the custom animation. It runs right after startActivity so it applies to this
            // transition.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags can only be added, never removed. addFlag(1).addFlag(4) leaves flags at 5.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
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
    }
}
