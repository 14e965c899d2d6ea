/*
 * Collects details of the current Wi-Fi connection and of nearby scanned networks from the
 * platform Wi-Fi and connectivity services. invoke fills the connected flag, gateway address,
 * BSSID, SSID and 5 GHz flag in place and returns the same object, so callers chain getters after
 * it. The SSID comes from a chain of sources: connection info, then network extra info, then
 * configured networks when location permission is granted. It is then stripped of quotes.
 * getWifiList and isCurrentWifi work only from the last scan results and do not touch the stored
 * fields.
 */
package com.hm.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrentWifiInfo {

    /**
     * Set only by invoke; each stays at its default until invoke finds a source for it.
     */
    private boolean connected;
    private String ssid;
    private String gateIp;
    private String bssid;
    private boolean is5GHz;

    private final String tag = CurrentWifiInfo.class.getSimpleName();

    public String getBssid() {
        return bssid;
    }

    public String getGateIp() {
        return gateIp;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Returns SSIDs from the latest scan in scan order, skipping empty ones. Entries are
     * deduplicated on SSID plus security capabilities, so one name secured two different ways
     * appears twice.
     */
    public List<String> getWifiList(Context context) {

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //得到搜索的wifi列表
        List<ScanResult> wifiList = wifiManager.getScanResults();
        //创建wifi对象列表
        List<String> wifiListRes =new ArrayList<>();

        if (wifiList!=null && wifiList.size()>0) {
            HashMap<String, Integer> scanResultMap =new HashMap<String, Integer>();
            for (int i = 0; i < wifiList.size(); i++) {
                ScanResult scanResult = wifiList.get(i);
                Log.e("CurrentWifInfo",  "搜索的wifi-ssid:" + scanResult.SSID);
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }
                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!scanResultMap.containsKey(key)) {
                    scanResultMap.put(key, i);
                    wifiListRes.add(scanResult.SSID);
                }
            }
        }else {
            Log.e("CurrentWifInfo", "没有搜索到wifi");
        }

        return wifiListRes;
    }

    /**
     * Fields are not cleared first, so a second call on the same object keeps earlier values
     * wherever a source is now missing, such as gateIp.
     */
    public CurrentWifiInfo invoke(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        NetworkInfo network = null;
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (wifiMgr != null && connectMgr != null) {

            //判断当前网络是否可连接
            network = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (network != null) {
                connected = network.isConnected();
            }

            int dhcpIpAddr = 0;
            //通过dhcp得到的
            DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
            if (dhcpInfo != null) {
                dhcpIpAddr = dhcpInfo.gateway;
            }
            // The gateway int is signed: only zero falls through to the device's own address,
            // then to intToIp(0).
            if (dhcpIpAddr != 0) {
                gateIp = NetUtil.intToIp(dhcpIpAddr);
            }

            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (wifiInfo != null) {
                // The device's own address is used only when the DHCP gateway gave nothing.
                if (TextUtils.isEmpty(gateIp)) {
                    int ipAddr = wifiInfo.getIpAddress();
                    if (ipAddr != 0) {
                        gateIp = NetUtil.intToIp(ipAddr);
                    }
                }
                if (TextUtils.isEmpty(gateIp)) {
                    gateIp = NetUtil.intToIp(0);
                }

                // Only a "2" result, meaning 4901 to 5899 MHz, sets the flag; for example 5180
                // gives true and 2437 gives false.
                String band = frequencyToBand(wifiInfo.getFrequency());
                is5GHz = band.equals("2");
                bssid = wifiInfo.getBSSID();
                ssid = wifiInfo.getSSID();
                if (network != null) {
                    // The extra-info fallback is tried only when connectivity returned a Wi-Fi
                    // NetworkInfo.
                    if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
                        ssid = network.getExtraInfo();//如果SSID为空，通过extra获得
                    }
                }

                if (TextUtils.isEmpty(ssid)){
                    //仍无法读取SSID时，有定位权限则从已配置的网络中查找
                    try {
                        boolean bLocationPermission = ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                        if (bLocationPermission) {
                            //已经授权，可以访问ssid
                            List<WifiConfiguration> configuredNetworks = wifiMgr.getConfiguredNetworks();
                            if (configuredNetworks != null && configuredNetworks.size()>0){
                                int currentNetworkId = wifiInfo.getNetworkId();
                                for (WifiConfiguration configuration:configuredNetworks){
                                    // Matches the configured entry by network id, since the name
                                    // is the unknown value here.
                                    if (configuration.networkId == currentNetworkId) {
                                        ssid = configuration.SSID;
                                        break;
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        ZJLog.d("currentWifiInfo", "e  = " + e.toString());
                    }
                }

                // The platform wraps readable SSIDs in double quotes, and these are removed; the
                // unknown-SSID placeholder is turned into an empty string.
                if (!TextUtils.isEmpty(ssid) && ssid.contains("\"")){
                    ssid = ssid.replace("\"", "");
                }else if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
                    ssid = "";
                }

            }
        }
        return this;
    }

    /**
     * Maps a channel frequency in MHz to "1" for 2401 to 2499 or "2" for 4901 to 5899. Any other
     * value, including 0, returns a text marker.
     */
    private String frequencyToBand(int frequency) {
        String result = "无法判断";
        if (frequency >= 2401 && frequency <= 2499) {
            result = "1";
        }
        if (frequency >= 4901 && frequency <= 5899) {
            result = "2";
        }
        return result;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isIs5GHz() {
        return is5GHz;
    }

    @Override
    public String toString() {
        return "isConnected:" + connected + ",ssid:" + ssid
                + ",gateIp:" + gateIp;
    }


    /**
     * Returns true when the name appears among the current scan results, compared exactly and
     * case-sensitively; a null ssid returns false.
     */
    public boolean isCurrentWifi(Context context, String ssid) {
        List<String> ssidList = getWifiList(context);
        for (String ssidName: ssidList){
            if (ssidName.equals(ssid)){
                return true;
            }
        }
        return false;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }
}
