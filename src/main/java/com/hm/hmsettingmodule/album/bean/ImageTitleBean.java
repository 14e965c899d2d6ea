/*
 * Carries one image or ad entry as plain data: URLs, title, ids, skip, click and show settings, ad
 * source codes, price strings, a RuleConf and an AfterClickAction. Values go in through setters
 * and come back unchanged through getters. No method validates, converts or links one field to
 * another. The nested RuleConf and AfterClickAction are stored and returned by reference, so a
 * caller that mutates the object it got back also changes what this bean holds. toString gives a
 * one-line dump of most fields.
 */
package com.hm.hmsettingmodule.album.bean;

import java.io.Serializable;

/**
 * Serializable, so every non-transient field is written, including rule_conf and
 * after_click_action, whose types (and the action's Body) are Serializable too. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized earlier no longer read back.
 */
public class ImageTitleBean implements Serializable {

    private String imageUrl;
    private String title;
    private int  imageId;
    private String clickUrl;
    /**
     * Starts as an empty string rather than null, as do adsourcecode, adcode and ad_id. Reading
     * any of these before its setter runs gives "", while the other String fields, such as title
     * or price, read null.
     */
    private String adsource = "";
    private String adsourcecode = "";
    private int skip;
    private int skip_type;
    private int click;
    private int show_time_length;
    private String adcode = "";
    private boolean isDowload;
    private String jumpType;
    private int adtype;
    private int req_ad_timeout;//请求超时时间
    /**
     * Defaults to -1, while every other int field starts at 0. A bean whose setter was never
     * called reads -1 here, which differs from an explicit 0.
     */
    private int strategy_type = -1;
    /**
     * Starts null, as does after_click_action. Callers reading either before its setter runs must
     * handle null.
     */
    private RuleConf rule_conf;
    private AfterClickAction after_click_action; //点击广告后操作
    private int rule_update_times; //规则可更新次数

    /**
     * 价格相关字段
     */
    private String showPrice; //用于界面展现
    private String price;     //广告价格
    private String unit;
    private String currency_symbol; //广告当前显示币种
    /**
     * Separate from the ad_id field declared further down, and each has its own accessors. Setting
     * adId leaves ad_id at "", and setting ad_id leaves adId null.
     */
    private String adId;
    private String page_name;

    /**
     * Starts at 0. It is read and written only through getNumber and setNumber, and toString does
     * not print it.
     */
    private int number;

    public String getAdsource() {
        return adsource;
    }

    public void setAdsource(String adsource) {
        this.adsource = adsource;
    }

    public String getAdsourcecode() {
        return adsourcecode;
    }

    public void setAdsourcecode(String adsourcecode) {
        this.adsourcecode = adsourcecode;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public int getShow_time_length() {
        return show_time_length;
    }

    public void setShow_time_length(int show_time_length) {
        this.show_time_length = show_time_length;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getSkip_type() {
        return skip_type;
    }

    public void setSkip_type(int skip_type) {
        this.skip_type = skip_type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * The getter isDowload and the setter setDowload both act on the boolean field isDowload,
     * which starts false.
     */
    public boolean isDowload() {
        return isDowload;
    }

    public void setDowload(boolean dowload) {
        isDowload = dowload;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReq_ad_timeout() {
        return req_ad_timeout;
    }

    public void setReq_ad_timeout(int req_ad_timeout) {
        this.req_ad_timeout = req_ad_timeout;
    }

    public int getStrategy_type() {
        return strategy_type;
    }

    public void setStrategy_type(int strategy_type) {
        this.strategy_type = strategy_type;
    }

    public RuleConf getRule_conf() {
        return rule_conf;
    }

    public void setRule_conf(RuleConf rule_conf) {
        this.rule_conf = rule_conf;
    }

    public AfterClickAction getAfter_click_action() {
        return after_click_action;
    }

    public void setAfter_click_action(AfterClickAction after_click_action) {
        this.after_click_action = after_click_action;
    }

    public int getRule_update_times() {
        return rule_update_times;
    }

    public void setRule_update_times(int rule_update_times) {
        this.rule_update_times = rule_update_times;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Returns ad_id, not adId. A bean filled only through setAdId returns "" here.
     */
    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    /**
     * Declared below the methods but still initialized to "" when the object is created, so
     * getAd_id never returns null unless null is passed to setAd_id.
     */
    private String ad_id = "";

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    @Override
    public String toString() {
        // Prints every field except ad_id and number. Null strings appear inside quotes, so a bean
        // with only title "A" set prints imageUrl='null', title='A', and adsource as '' from its
        // default. rule_conf and after_click_action print through their own toString, or as null.
        return "ImageTitleBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", imageId=" + imageId +
                ", clickUrl='" + clickUrl + '\'' +
                ", adsource='" + adsource + '\'' +
                ", adsourcecode='" + adsourcecode + '\'' +
                ", skip=" + skip +
                ", skip_type=" + skip_type +
                ", click=" + click +
                ", show_time_length=" + show_time_length +
                ", adcode='" + adcode + '\'' +
                ", isDowload=" + isDowload +
                ", jumpType='" + jumpType + '\'' +
                ", adtype=" + adtype +
                ", req_ad_timeout=" + req_ad_timeout +
                ", strategy_type=" + strategy_type +
                ", rule_conf=" + rule_conf +
                ", after_click_action=" + after_click_action +
                ", rule_update_times=" + rule_update_times +
                ", showPrice='" + showPrice + '\'' +
                ", price='" + price + '\'' +
                ", unit='" + unit + '\'' +
                ", currency_symbol='" + currency_symbol + '\'' +
                ", adId='" + adId + '\'' +
                ", page_name='" + page_name + '\'' +
                '}';
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
