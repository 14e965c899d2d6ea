/*
 * Holds the integer layout ids that each binding's inflate passes to LayoutInflater, as mutable
 * public static ints. The bindings here use none of the numbered names.
 */
package com.hm.login;

public final class R$layout {
    public static int activityLoginHomeLayout = 2131558506;
    public static int activityLoginLoginLayout = 2131558507;
    public static int activityLoginLoginGlasLayout = 2131558508;
    public static int activityLoginRegisterLayout = 2131558509;
    public static int activityLoginResetLayout = 2131558510;
    public static int layout2131558511 = 2131558511;
    public static int layout2131558723 = 2131558723;
    public static int layout2131558724 = 2131558724;
    public static int layout2131558725 = 2131558725;
}
