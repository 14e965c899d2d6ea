/*
 * Holds the integer view ids for this module's layouts as one public static int per view. The
 * field names match the R.id references that the binding classes look up. Each value is an
 * ordinary mutable field rather than a compile-time constant, so a reader sees whatever value was
 * last stored there. Fields named id followed by digits use their own value as their name, and
 * none of the bindings in this module reads them.
 */
package com.hm.login;

public final class R$id {
    public static int loginPasswordCombinationTipTvId = 2131362841;
    public static int loginPasswordInputId = 2131362842;
    public static int loginPasswordLengthCheckIvId = 2131362843;
    public static int loginPasswordLengthTipTvId = 2131362844;
    public static int id2131362845 = 2131362845;
    public static int loginResetCodeId = 2131362851;
    public static int loginResetCombinationCheckIvId = 2131362852;
    public static int loginResetCombinationTipTvId = 2131362853;
    public static int loginResetLengthCheckIvId = 2131362854;
    public static int loginResetLengthTipTvId = 2131362855;
    public static int loginResetPasswordInputId = 2131362856;
    public static int id2131362857 = 2131362857;
    public static int loginTitleBarId = 2131362858;
    public static int id2131363091 = 2131363091;
    public static int titleTvId = 2131363649;
    /**
     * Out of numeric order: this value and the loginAccountTvId run below it are lower than the
     * entries above. Look an id up by its name, never by its position in the list.
     */
    public static int backBtnId = 2131362013;
    public static int id2131362401 = 2131362401;
    public static int id2131362715 = 2131362715;
    public static int id2131362716 = 2131362716;
    public static int id2131362717 = 2131362717;
    public static int id2131362801 = 2131362801;
    public static int loginAccountTvId = 2131362821;
    public static int id2131362822 = 2131362822;
    public static int loginBgRootId = 2131362823;
    public static int id2131362824 = 2131362824;
    public static int id2131362825 = 2131362825;
    public static int id2131362826 = 2131362826;
    public static int loginTitleTvId = 2131362827;
    public static int id2131362828 = 2131362828;
    public static int id2131362829 = 2131362829;
    public static int loginButtonLoginId = 2131362830;
    public static int loginButtonRegisterId = 2131362831;
    public static int loginEmailInputId = 2131362832;
    public static int loginForgotPasswordId = 2131362833;
    public static int loginHomeCardId = 2131362834;
    public static int id2131362835 = 2131362835;
    public static int id2131362836 = 2131362836;
    public static int id2131362837 = 2131362837;
    public static int loginHomeLoginId = 2131362838;
    public static int loginLineId = 2131362839;
    public static int loginPasswordCombinationCheckIvId = 2131362840;
}
