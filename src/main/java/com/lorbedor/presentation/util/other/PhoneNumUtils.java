/*
 * Loads country dialing codes from a bundled JSON asset and matches phone numbers against them by
 * their "+code" prefix. When nothing matches, the result falls back to a built-in default (code
 * 86) or to a default configured on a worksheet control. It can also strip the matched prefix from
 * a number and check a code and number pair with libphonenumber. Callers load the list once with
 * getCountryCodes and pass it into the lookup methods.
 */
package com.lorbedor.presentation.util.other;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.worksheet.NumberCountryCode;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumUtils {

    public static ArrayList<CountryCode> getCountryCodes(Context context) {
        ArrayList<CountryCode> countryCodes = new ArrayList<>();
        String jsonString = FileUtil.getJsonFromAsset(context, "CountryCode.json");
        // If the JSON is malformed or lacks the "data" key, the exception is only logged and the
        // empty list created above is returned.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String data = jsonObject.getString("data");
            Gson gson = new Gson();
            countryCodes = gson.fromJson(data, new TypeToken<List<CountryCode>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return countryCodes;
    }

    public static String getPhoneFromCountryCodePhone(ArrayList<CountryCode> countryCodes, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (!phone.startsWith("+")) {
            return phone;
        }
        CountryCode countryCode = getCountryByPhone(countryCodes, phone);
        // Example: "+86 13800000000" matches code 86, replace removes "+86", and trim leaves
        // "13800000000". Every occurrence of the prefix is removed, not only the leading one.
        String newPhone = phone.replace("+" + countryCode.code, "").trim();
        return newPhone;
    }

    public static CountryCode getCountryByPhone(ArrayList<CountryCode> countryCodes, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return getDefaultCountry(null);
        }
        // The first prefix match in list order wins. With codes 1 and 1242 both present,
        // "+1242..." returns whichever comes first, so the list order decides overlapping
        // prefixes.
        for (CountryCode countryCode : countryCodes) {
            if (phone.startsWith("+" + countryCode.code)) {
                return countryCode;
            }
        }
        return getDefaultCountry(null);
    }

    /**
     * Uses the same prefix search as getCountryByPhone, but the fallback takes the control's
     * configured default country into account.
     */
    public static CountryCode getCountryByPhoneBatchControl(ArrayList<CountryCode> countryCodes, String phone, WorksheetTemplateControl worksheetTemplateControl) {
        if (TextUtils.isEmpty(phone)) {
            return getDefaultCountry(worksheetTemplateControl);
        }
        for (CountryCode countryCode : countryCodes) {
            if (phone.startsWith("+" + countryCode.code)) {
                return countryCode;
            }
        }
        return getDefaultCountry(worksheetTemplateControl);
    }

    public static CountryCode getDefaultCountry(WorksheetTemplateControl worksheetTemplateControl) {
        CountryCode countryCode = new CountryCode();
        countryCode.code = 86;
        countryCode.zh = "中国";
        countryCode.en = "China";
        // The control's default applies only when the control allows international numbers and
        // supplies a non-empty code. For example, "+44" becomes code 44, and the country name is
        // used for both zh and en.
        if (worksheetTemplateControl != null && worksheetTemplateControl.canSelectInternationalNumber()) {
            NumberCountryCode numberCountryCode = worksheetTemplateControl.getDefaultCountryCodeBean();
            if (numberCountryCode != null && !TextUtils.isEmpty(numberCountryCode.mCountryCode)) {
                try {
                    countryCode = new CountryCode();
                    countryCode.code = Integer.parseInt(numberCountryCode.mCountryCode.replace("+", ""));
                    countryCode.zh = numberCountryCode.mCountryName;
                    countryCode.en = numberCountryCode.mCountryName;
                } catch (Exception e) {
                    e.printStackTrace();
                    countryCode = new CountryCode();
                    countryCode.code = 86;
                    countryCode.zh = "中国";
                    countryCode.en = "China";
                }
            }
        }
        return countryCode;
    }

    public static boolean isCorrectPhoneNumber(String countryCode, String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        try {
            // A string that does not parse as a number, such as one with spaces or dashes, makes
            // the method return false instead of throwing. Leading zeros in the national number
            // are lost in the long conversion.
            int code = Integer.parseInt(countryCode);
            long nationalNumber = Long.parseLong(phone);
            phoneNumber.setCountryCode(code);
            phoneNumber.setNationalNumber(nationalNumber);
        } catch (Exception e) {
            return false;
        }
        return phoneUtil.isValidNumber(phoneNumber);
    }
}
