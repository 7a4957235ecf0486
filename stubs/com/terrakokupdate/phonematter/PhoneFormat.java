// Stand-in for the phone formatter com.terrakokupdate.phonematter.PhoneFormat (no artifact served):
// hands on to libphonenumber. A number starting with "+" is read by its country code; otherwise the
// region is the country of the context's locale (then the default locale's).
package com.terrakokupdate.phonematter;

import android.content.Context;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public final class PhoneFormat {
    private final PhoneNumberUtil util = PhoneNumberUtil.getInstance();
    private final String defaultRegion;

    private PhoneFormat(String defaultRegion) {
        this.defaultRegion = defaultRegion;
    }

    public static PhoneFormat getInstance(Context context) {
        String country = context == null ? ""
                : context.getResources().getConfiguration().getLocales().get(0).getCountry();
        if (country.isEmpty()) country = Locale.getDefault().getCountry();
        return new PhoneFormat(country.isEmpty() ? "ZZ" : country);
    }

    /** Formats a whole or partly typed number, e.g. "+79991234567" → "+7 999 123-45-67". */
    public String format(String phone) {
        AsYouTypeFormatter formatter = util.getAsYouTypeFormatter(regionOf(phone));
        String formatted = phone;
        for (int i = 0; i < phone.length(); i++) {
            formatted = formatter.inputDigit(phone.charAt(i));
        }
        return formatted;
    }

    public boolean isPhoneNumberValid(String phone) {
        try {
            return util.isValidNumber(util.parse(phone, regionOf(phone)));
        } catch (NumberParseException e) {
            return false;
        }
    }

    /** The region of the number's leading +code, else the default one. */
    private String regionOf(String phone) {
        String digits = phone.startsWith("+") ? phone.substring(1).replaceAll("\\D", "") : "";
        for (int length = 1; length <= Math.min(3, digits.length()); length++) {
            String region = util.getRegionCodeForCountryCode(Integer.parseInt(digits.substring(0, length)));
            if (!"ZZ".equals(region)) return region;
        }
        return defaultRegion;
    }
}
