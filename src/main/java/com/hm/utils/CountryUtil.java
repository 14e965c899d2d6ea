/*
 * Works out a country ISO code and its phone prefix by matching them against the countryCodes
 * string array. Each array entry is read as a comma-separated prefix and ISO code. The SIM's
 * country is tried first. If that yields no prefix, the lookup falls back to the device locale's
 * country.
 */
package com.hm.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.evlevio.smarthome.viewer.R;

public class CountryUtil {
    /**
     * Returns the pair as (phoneCode, country), the reverse of the public method's order. The
     * default prefix is kept when no entry matches, and the first matching entry wins.
     */
    private static Pair findCountryByLocale(Context context) {
        String phoneCode = "86";
        String country = context.getResources().getConfiguration().locale.getCountry();
        String[] arr = context.getResources().getStringArray(R.array.countryCodes);

        for (int i = 0; i < arr.length; i++) {
            String[] temp = arr[i].split(",");
            if (temp[1].trim().equals(country.trim())) {
                phoneCode = temp[0];
                break;
            }
        }
        return new Pair<>(phoneCode, country);
    }

    /**
     * 根据手机获取国家
     */
    public static Pair<String,String> getCountryCodeAndPhoneCodeBySIM(Context context){
        // With no TelephonyManager, the prefix stays empty, so the locale fallback below replaces
        // both placeholder values.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = "ABCD";
        String prefixCode = "";
        if (telephonyManager!=null){
            // Upper-casing is needed because the SIM ISO code is reported in lower case, while the
            // comparison against the resource entries is exact.
            simCountryIso = telephonyManager.getSimCountryIso().toUpperCase();

            String[] arr = context.getResources().getStringArray(R.array.countryCodes);
            for (int i=0;i<arr.length;i++) {
                String[] temp = arr[i].split(",");
                if (temp[1].trim().equals(simCountryIso.trim())) {
                    prefixCode = temp[0];
                    break;
                }
            }
        }

        // An unmatched or empty SIM country also reaches this fallback, and both returned values
        // then come from the locale.
        if (TextUtils.isEmpty(prefixCode)){
            Pair pair = findCountryByLocale(context);
            prefixCode = (String)pair.first;
            simCountryIso = (String)pair.second;
        }
        return new Pair<>(simCountryIso,prefixCode);
    }
}
