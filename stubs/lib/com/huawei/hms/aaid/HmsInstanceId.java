// Stand-in for the Huawei HMS push SDK (not served by any registry here): HMS is absent, so no token is ever issued and nothing arrives.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Without HMS Core there is no token: answers null. */
    public String getToken(String appId, String scope) throws ApiException {
        return null;
    }
}
