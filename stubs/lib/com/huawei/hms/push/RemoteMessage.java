// Stand-in for the Huawei HMS push SDK (not served by any registry here): HMS is absent, so no token is ever issued and nothing arrives.
package com.huawei.hms.push;

public class RemoteMessage {
}
