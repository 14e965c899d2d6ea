/*
 * Declares 64 public static int fields with fixed values under letter names: plain letters, Upper
 * letters, and letters followed by 0. None is final, so any code can reassign one at run time, and
 * later reads see the new value.
 */
package com.hm.toolconfig;

public final class R$layout {
	   /**
	    * Declaration order interleaves each plain field with its 0 twin, but value order differs.
	    * layoutIdA to layoutIdZ rise from 2131558556 to 2131558646, the Upper fields go on from
	    * 2131558647 to 2131558683, and the 0 fields run from 2131558684 to 2131558854.
	    */
	   public static int layoutIdA = 2131558556;
	   public static int layoutIdA0 = 2131558684;
	   public static int layoutIdB = 2131558557;
	   public static int layoutIdB0 = 2131558685;
	   public static int layoutIdC = 2131558558;
	   public static int layoutIdC0 = 2131558686;
	   public static int layoutIdD = 2131558559;
	   public static int layoutIdD0 = 2131558687;
	   /**
	    * Values are not a dense run: 2131558560 falls between layoutIdD and layoutIdE and belongs
	    * to no field. So no field's value can be worked out from its neighbour's.
	    */
	   public static int layoutIdE = 2131558561;
	   public static int layoutIdE0 = 2131558693;
	   public static int layoutIdF = 2131558562;
	   public static int layoutIdF0 = 2131558694;
	   public static int layoutIdG = 2131558564;
	   public static int layoutIdG0 = 2131558720;
	   public static int layoutIdH = 2131558567;
	   public static int layoutIdH0 = 2131558797;
	   public static int layoutIdI = 2131558571;
	   public static int layoutIdI0 = 2131558822;
	   public static int layoutIdJ = 2131558572;
	   public static int layoutIdJ0 = 2131558848;
	   public static int layoutIdK = 2131558574;
	   public static int layoutIdK0 = 2131558850;
	   public static int layoutIdL = 2131558594;
	   public static int layoutIdL0 = 2131558854;
	   public static int layoutIdM = 2131558607;
	   public static int layoutIdN = 2131558613;
	   public static int layoutIdO = 2131558617;
	   public static int layoutIdP = 2131558626;
	   public static int layoutIdQ = 2131558636;
	   public static int layoutIdR = 2131558638;
	   public static int layoutIdS = 2131558639;
	   public static int layoutIdT = 2131558640;
	   public static int layoutIdU = 2131558641;
	   public static int layoutIdV = 2131558642;
	   public static int layoutIdW = 2131558643;
	   public static int layoutIdX = 2131558644;
	   public static int layoutIdY = 2131558645;
	   public static int layoutIdZ = 2131558646;
	   /**
	    * layoutIdUpperA continues exactly one above layoutIdZ (2131558646 + 1 = 2131558647), so
	    * the plain and Upper fields form one rising sequence.
	    */
	   public static int layoutIdUpperA = 2131558647;
	   public static int layoutIdUpperB = 2131558648;
	   public static int layoutIdUpperC = 2131558649;
	   public static int layoutIdUpperD = 2131558651;
	   public static int layoutIdUpperE = 2131558652;
	   public static int layoutIdUpperF = 2131558653;
	   public static int layoutIdUpperG = 2131558654;
	   public static int layoutIdUpperH = 2131558655;
	   public static int layoutIdUpperI = 2131558656;
	   public static int layoutIdUpperJ = 2131558657;
	   public static int layoutIdUpperK = 2131558658;
	   public static int layoutIdUpperL = 2131558659;
	   public static int layoutIdUpperM = 2131558663;
	   public static int layoutIdUpperN = 2131558664;
	   public static int layoutIdUpperO = 2131558665;
	   public static int layoutIdUpperP = 2131558666;
	   public static int layoutIdUpperQ = 2131558667;
	   public static int layoutIdUpperR = 2131558674;
	   public static int layoutIdUpperS = 2131558675;
	   public static int layoutIdUpperT = 2131558676;
	   public static int layoutIdUpperU = 2131558677;
	   public static int layoutIdUpperV = 2131558678;
	   public static int layoutIdUpperW = 2131558679;
	   public static int layoutIdUpperX = 2131558680;
	   public static int layoutIdUpperY = 2131558681;
	   /**
	    * layoutIdUpperZ is the largest value outside the 0 fields; layoutIdA0, one above it,
	    * starts the 0 group.
	    */
	   public static int layoutIdUpperZ = 2131558683;
	}
