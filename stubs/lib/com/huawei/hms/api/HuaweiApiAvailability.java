// Stand-in for the Huawei HMS push SDK (not served by any registry here): HMS is absent, so no token is ever issued and nothing arrives.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 means available; HMS Core is never installed here, so this answers 1 (service missing). */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return 1;
    }
}
