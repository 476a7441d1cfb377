/*
 * Moves the inputs of EditCompanyCardActivity through Bundles: an int type, company code,
 * verification code and company id strings, a Company.CompanyCard, a CompanySetting, a
 * show-verify-code-input flag and a GetApprovalUser. Builder writes whichever of these eight it
 * was given into launch extras under the Keys constants and starts the activity. Parser reads
 * those extras back, and into copies each present value onto the activity. saveState and
 * restoreState handle six of the fields under field-name keys such as "companyCode", which differ
 * from the Keys values, so the two Bundle formats cannot be read in place of each other.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;

public class EditCompanyCardActivityBundler {
    public static final String TAG = "EditCompanyCardActivityBundler";
    /**
     * Writes type, the three strings, the card and the setting. type is always written as a
     * primitive int, while each reference field is written only when non-null. A null field is
     * therefore absent from the Bundle, and restoreState leaves the activity's value as it is.
     */
    public static Bundle saveState(EditCompanyCardActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        state.putInt("type", target.type);
        if (target.companyCode != null) {
            state.putString("companyCode", target.companyCode);
        }
        if (target.verifyCode != null) {
            state.putString("verifyCode", target.verifyCode);
        }
        if (target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        if (target.companyCard != null) {
            state.putParcelable("companyCard", target.companyCard);
        }
        if (target.companySetting != null) {
            state.putParcelable("companySetting", target.companySetting);
        }
        return state;
    }

    /**
     * Returns at once on a null state. type falls back to its current value when the key is
     * missing; for example, a Bundle without "type" leaves a current 2 as 2.
     */
    public static void restoreState(EditCompanyCardActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.type = state.getInt("type", target.type);
        if (state.containsKey("companyCode")) {
            target.companyCode = state.getString("companyCode");
        }
        if (state.containsKey("verifyCode")) {
            target.verifyCode = state.getString("verifyCode");
        }
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if (state.containsKey("companyCard")) {
            target.companyCard = state.getParcelable("companyCard");
        }
        if (state.containsKey("companySetting")) {
            target.companySetting = state.getParcelable("companySetting");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent and an Intent without extras both give a Parser over null, whose has-methods
     * return false and whose getters return their defaults.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Extras keys shared by Builder and Parser. They are snake_case, unlike the field-name keys
     * used by saveState and restoreState.
     */
    public interface Keys {
        String TYPE = "type";
        String COMPANY_CODE = "company_code";
        String VERIFY_CODE = "verify_code";
        String COMPANY_ID = "company_id";
        String COMPANY_CARD = "company_card";
        String COMPANY_SETTING = "company_setting";
        String SHOW_VERIFY_CODE_INPUT = "show_verify_code_input";
        String M_APPROVAL_USER = "m_approval_user";
    }

    public static class Builder {
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * type and showVerifyCodeInput are boxed so that bundle() can leave out a key that was
         * never set, instead of writing 0 or false. Parser then reports the key as absent, and the
         * activity keeps its own value.
         */
        private Integer type;
        private String companyCode;
        private String verifyCode;
        private String companyId;
        private Company.CompanyCard companyCard;
        private CompanySetting companySetting;
        private Boolean showVerifyCodeInput;
        private GetApprovalUser mApprovalUser;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder companyCode(String companyCode) {
            this.companyCode = companyCode;
            return this;
        }

        public Builder verifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder companyCard(Company.CompanyCard companyCard) {
            this.companyCard = companyCard;
            return this;
        }

        public Builder companySetting(CompanySetting companySetting) {
            this.companySetting = companySetting;
            return this;
        }

        public Builder showVerifyCodeInput(boolean showVerifyCodeInput) {
            this.showVerifyCodeInput = showVerifyCodeInput;
            return this;
        }

        public Builder mApprovalUser(GetApprovalUser mApprovalUser) {
            this.mApprovalUser = mApprovalUser;
            return this;
        }

        /**
         * Builds a new Bundle from the builder's current values and writes only those that are
         * non-null. A builder with only type(3) set, for example, gives a Bundle holding just
         * "type" = 3.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (this.companyCode != null) {
                bundle.putString(Keys.COMPANY_CODE, companyCode);
            }
            if (this.verifyCode != null) {
                bundle.putString(Keys.VERIFY_CODE, verifyCode);
            }
            if (this.companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (this.companyCard != null) {
                bundle.putParcelable(Keys.COMPANY_CARD, companyCard);
            }
            if (this.companySetting != null) {
                bundle.putParcelable(Keys.COMPANY_SETTING, companySetting);
            }
            if (this.showVerifyCodeInput != null) {
                bundle.putBoolean(Keys.SHOW_VERIFY_CODE_INPUT, showVerifyCodeInput);
            }
            if (this.mApprovalUser != null) {
                bundle.putParcelable(Keys.M_APPROVAL_USER, mApprovalUser);
            }
            return bundle;
        }

        /**
         * Targets EditCompanyCardActivity explicitly. setFlags replaces any existing flags with
         * the total from addFlag, which is 0 when none were added.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditCompanyCardActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given. The transition override comes
         * after the start call and applies only when the context is an Activity and at least one
         * animation differs from -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1) ) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Flags combine by bitwise OR, so adding the same flag twice has no further effect.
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

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }
        /**
         * Returns defaultValue both when the bundle is null and when the key is missing; for
         * example, type(1) on extras without "type" gives 1.
         */
        public int type(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.TYPE, defaultValue);
        }
        public boolean hasCompanyCode() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CODE);
        }
        /**
         * Returns null for a null bundle and for a missing key alike. Callers that need to tell
         * these cases apart check hasCompanyCode first.
         */
        public String companyCode() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_CODE);
        }
        public boolean hasVerifyCode() {
            return !isNull() && bundle.containsKey(Keys.VERIFY_CODE);
        }
        public String verifyCode() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.VERIFY_CODE);
        }
        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }
        public String companyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_ID);
        }
        public boolean hasCompanyCard() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CARD);
        }
        public Company.CompanyCard companyCard() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.COMPANY_CARD);
        }
        public boolean hasCompanySetting() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_SETTING);
        }
        public CompanySetting companySetting() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.COMPANY_SETTING);
        }
        public boolean hasShowVerifyCodeInput() {
            return !isNull() && bundle.containsKey(Keys.SHOW_VERIFY_CODE_INPUT);
        }
        /**
         * Falls back to defaultValue both for a null bundle and for a missing key, so a false
         * result does not show whether the flag was sent.
         */
        public boolean showVerifyCodeInput(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.SHOW_VERIFY_CODE_INPUT, defaultValue);
        }
        public boolean hasMApprovalUser() {
            return !isNull() && bundle.containsKey(Keys.M_APPROVAL_USER);
        }
        public GetApprovalUser mApprovalUser() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_APPROVAL_USER);
        }
        /**
         * Copies each field whose key is present and leaves the others untouched. The primitive
         * fields pass their current values as defaults, so a present key sets them and an absent
         * key never reaches the getter.
         */
        public void into(EditCompanyCardActivity target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasCompanyCode()) {
                target.companyCode = companyCode();
            }
            if (hasVerifyCode()) {
                target.verifyCode = verifyCode();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasCompanyCard()) {
                target.companyCard = companyCard();
            }
            if (hasCompanySetting()) {
                target.companySetting = companySetting();
            }
            if (hasShowVerifyCodeInput()) {
                target.showVerifyCodeInput = showVerifyCodeInput(target.showVerifyCodeInput);
            }
            if (hasMApprovalUser()) {
                target.mApprovalUser = mApprovalUser();
            }
        }

        /**
         * True for a null Intent or an Intent without extras. Every getter then returns its
         * default or null, and into changes nothing.
         */
        public boolean isNull() {
            return bundle == null;
        }
    }
}
