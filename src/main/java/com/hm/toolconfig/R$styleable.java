/*
 * Pairs int arrays of large constant values with many small int fields whose values run from 0 to
 * 16. The entries in each array are in ascending order. All fields are public, static and not
 * final, so any code can replace an array or change a value at run time. Fields declared without a
 * value start at 0, Java's default for static ints.
 */
package com.hm.toolconfig;

public final class R$styleable {
	   /**
	    * Has 10 entries, so only values 0 to 9 are in bounds for it. The two leading entries are
	    * far smaller than the rest, which keeps the array ascending.
	    */
	   public static int[] styleableArrayA = new int[]{16842923, 16843101, 2130968647, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660};
	   /**
	    * No initializer, so this holds 0, the same as styleableIndexD0, styleableIndexF and the
	    * other bare declarations.
	    */
	   public static int styleableIndexA;
	   /**
	    * Many fields share a value: styleableIndexB, styleableIndexE0 and styleableIndexG all hold
	    * 1. A value alone therefore does not tell which field it came from.
	    */
	   public static int styleableIndexB = 1;
	   public static int styleableIndexC = 2;
	   public static int styleableIndexD = 3;
	   public static int styleableIndexD0;
	   public static int styleableIndexE0 = 1;
	   public static int styleableIndexF;
	   public static int styleableIndexF0 = 2;
	   public static int styleableIndexG = 1;
	   public static int styleableIndexG0 = 3;
	   public static int styleableIndexH = 2;
	   public static int styleableIndexI0;
	   public static int styleableIndexJ;
	   public static int styleableIndexJ0 = 1;
	   public static int styleableIndexK = 1;
	   public static int styleableIndexK0 = 2;
	   public static int styleableIndexL = 2;
	   public static int styleableIndexM = 3;
	   public static int styleableIndexO;
	   public static int styleableIndexP = 2;
	   public static int styleableIndexQ = 4;
	   public static int styleableIndexR = 5;
	   public static int styleableIndexS = 6;
	   public static int styleableIndexT = 7;
	   public static int styleableIndexU = 8;
	   public static int styleableIndexV = 9;
	   /**
	    * styleableIndexW through styleableIndexB0b hold 10 to 15. That is past the end of every
	    * array here except styleableArrayL and styleableArrayD0, which have 13 entries and cover
	    * 10 to 12, and styleableArrayN, which has 17.
	    */
	   public static int styleableIndexW = 10;
	   public static int styleableIndexX = 11;
	   public static int styleableIndexY = 12;
	   public static int styleableIndexZ = 13;
	   public static int styleableIndexA0b = 14;
	   public static int styleableIndexB0b = 15;
	   public static int styleableIndexA0 = 5;
	   public static int styleableIndexB0 = 6;
	   public static int styleableIndexb;
	   /**
	    * 16 is the largest value among the int fields. styleableArrayN, with 17 entries, is the
	    * only array long enough for it, and 16 is its last slot.
	    */
	   public static int styleableIndexc0 = 16;
	   /**
	    * Holds 13 consecutive values, so the entry at position i equals the first entry plus i.
	    * For position 12 that gives 2130968695 + 12 = 2130968707, the last entry.
	    */
	   public static int[] styleableArrayL = new int[]{2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707};
	   public static int styleableIndexc = 1;
	   public static int styleableIndexd = 2;
	   public static int styleableIndexe = 3;
	   public static int styleableIndexe0;
	   public static int styleableIndexf = 4;
	   public static int styleableIndexf0 = 1;
	   public static int styleableIndexg = 5;
	   public static int styleableIndexg0 = 2;
	   public static int styleableIndexh = 6;
	   public static int styleableIndexh0 = 3;
	   public static int styleableIndexi = 7;
	   public static int styleableIndexi0 = 4;
	   public static int styleableIndexj = 8;
	   public static int styleableIndexj0 = 5;
	   public static int styleableIndexk = 9;
	   public static int styleableIndexk0 = 6;
	   public static int styleableIndexl0 = 8;
	   public static int styleableIndexm;
	   public static int styleableIndexm0 = 9;
	   public static int styleableIndexn = 1;
	   public static int styleableIndexn0 = 10;
	   public static int styleableIndexo = 2;
	   public static int styleableIndexo0 = 11;
	   public static int styleableIndexp = 3;
	   public static int styleableIndexp0 = 12;
	   public static int styleableIndexq = 4;
	   public static int styleableIndexr = 5;
	   public static int styleableIndexr0;
	   public static int styleableIndexs = 6;
	   public static int styleableIndexs0 = 1;
	   public static int styleableIndext = 7;
	   public static int styleableIndext0 = 2;
	   public static int styleableIndexu = 8;
	   public static int styleableIndexu0 = 3;
	   public static int styleableIndexv = 9;
	   public static int styleableIndexw = 10;
	   public static int styleableIndexw0;
	   public static int styleableIndexx = 11;
	   public static int styleableIndexx0 = 1;
	   public static int styleableIndexy = 12;
	   public static int styleableIndexy0 = 3;
	   public static int styleableIndexz0 = 4;
	   /**
	    * styleableArrayZ, styleableArrayI, styleableArrayQ0 and styleableArrayC0 each hold four
	    * entries, and styleableArrayE and styleableArrayH0 hold three. Only 0 to 3 or 0 to 2 stay
	    * in bounds for them, and a larger value throws ArrayIndexOutOfBoundsException.
	    * styleableArrayZ's four entries are consecutive.
	    */
	   public static int[] styleableArrayZ = new int[]{2130968947, 2130968948, 2130968949, 2130968950};
	   public static int[] styleableArrayE = new int[]{2130969645, 2130969646, 2130969647};
	   public static int[] styleableArrayI = new int[]{2130970055, 2130970058, 2130970060, 2130970068};
	   /**
	    * Holds 17 entries. The first is much smaller than the others, and the rest rise with gaps,
	    * such as from 2130969217 to 2130969248.
	    */
	   public static int[] styleableArrayN = new int[]{16843296, 2130969213, 2130969214, 2130969216, 2130969217, 2130969248, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969269, 2130969275, 2130969276, 2130969491, 2130969991, 2130970014};
	   /**
	    * Holds 13 entries, with a jump from 2130969411 to 2130969996 partway through.
	    */
	   public static int[] styleableArrayD0 = new int[]{2130969313, 2130969314, 2130969321, 2130969322, 2130969323, 2130969411, 2130969996, 2130969997, 2130969998, 2130969999, 2130970008, 2130970016, 2130970017};
	   public static int[] styleableArrayQ0 = new int[]{2130969235, 2130969236, 2130969237, 2130970018};
	   /**
	    * Holds seven entries, so valid positions run from 0 to 6. The last six are consecutive,
	    * from 2130969278 to 2130969283.
	    */
	   public static int[] styleableArrayV0 = new int[]{2130969239, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283};
	   public static int[] styleableArrayC0 = new int[]{2130969521, 2130969522, 2130969523, 2130969524};
	   public static int[] styleableArrayH0 = new int[]{2130968638, 2130969708, 2130969709};
	}
