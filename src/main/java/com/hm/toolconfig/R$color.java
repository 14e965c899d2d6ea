/*
 * Declares eleven public static int fields whose values rise from colorA to colorK. They are not
 * final, so any code can reassign them at run time.
 */
package com.hm.toolconfig;

public final class R$color {
	   public static int colorA = 2131099834;
	   public static int colorB = 2131099838;
	   public static int colorC = 2131099839;
	   public static int colorD = 2131099886;
	   public static int colorE = 2131099887;
	   public static int colorF = 2131099903;
	   public static int colorG = 2131099904;
	   public static int colorH = 2131100611;
	   public static int colorI = 2131100612;
	   public static int colorJ = 2131100649;
	   public static int colorK = 2131100650;
	}
