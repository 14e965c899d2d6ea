/*
 * Holds public static int fields, each set exactly once in the class's static initializer when the
 * class is first initialized. The fields are not final, so they are not compile-time constants.
 * Callers read the current value at run time instead of having it inlined, and any code can
 * reassign them.
 */
package com.hm.mine;

public final class R$id {
  /**
   * Each field reads as 0, the int default, until the static block below assigns it.
   */
  public static int id_7f0a0487;

  public static int id_7f0a0489;

  public static int id_7f0a048a;

  public static int id_7f0a048b;

  public static int id_7f0a048c;

  public static int id_7f0a048d;

  public static int id_7f0a048e;

  public static int id_7f0a048f;

  public static int id_7f0a0490;

  public static int id_7f0a0491;

  public static int id_7f0a0492;

  public static int id_7f0a0493;

  public static int id_7f0a0494;

  public static int id_7f0a0495;

  public static int id_7f0a0496;

  public static int id_7f0a0497;

  public static int id_7f0a0498;

  public static int id_7f0a0499;

  public static int id_7f0a049a;

  public static int id_7f0a049b;

  public static int id_7f0a049c;

  public static int id_7f0a049d;

  public static int id_7f0a0589;

  public static int id_7f0a058b;

  public static int id_7f0a059d;

  public static int id_7f0a059e;

  public static int id_7f0a00c4;

  public static int id_7f0a063c;

  public static int id_7f0a00e4;

  public static int id_7f0a063d;

  public static int id_7f0a0119;

  public static int id_7f0a0640;

  public static int id_7f0a013d;

  public static int id_7f0a0641;

  public static int id_7f0a0184;

  public static int id_7f0a0736;

  public static int id_7f0a0185;

  public static int id_7f0a0738;

  public static int id_7f0a018f;

  public static int id_7f0a073a;

  public static int id_7f0a02ea;

  public static int id_7f0a073c;

  public static int id_7f0a0373;

  public static int id_7f0a073e;

  public static int id_7f0a0374;

  public static int id_7f0a0781;

  public static int id_7f0a0375;

  public static int id_7f0a0782;

  public static int id_7f0a0376;

  public static int id_7f0a0784;

  public static int id_7f0a0377;

  public static int id_7f0a0788;

  public static int id_7f0a0378;

  public static int id_7f0a0379;

  public static int id_7f0a037b;

  public static int id_7f0a037c;

  public static int id_7f0a0382;

  public static int id_7f0a0383;

  public static int id_7f0a0384;

  public static int id_7f0a03e7;

  public static int id_7f0a0457;

  public static int id_7f0a0458;

  public static int id_7f0a0459;

  public static int id_7f0a0484;

  public static int id_7f0a0485;

  static {
    // The first run of assignments rises from 2131362951 through 2131363230 and skips some values;
    // for example, 2131362952 goes to no field.
    id_7f0a0487 = 2131362951;

    id_7f0a0489 = 2131362953;

    id_7f0a048a = 2131362954;

    id_7f0a048b = 2131362955;

    id_7f0a048c = 2131362956;

    id_7f0a048d = 2131362957;

    id_7f0a048e = 2131362958;

    id_7f0a048f = 2131362959;

    id_7f0a0490 = 2131362960;

    id_7f0a0491 = 2131362961;

    id_7f0a0492 = 2131362962;

    id_7f0a0493 = 2131362963;

    id_7f0a0494 = 2131362964;

    id_7f0a0495 = 2131362965;

    id_7f0a0496 = 2131362966;

    id_7f0a0497 = 2131362967;

    id_7f0a0498 = 2131362968;

    id_7f0a0499 = 2131362969;

    id_7f0a049a = 2131362970;

    id_7f0a049b = 2131362971;

    id_7f0a049c = 2131362972;

    id_7f0a049d = 2131362973;

    id_7f0a0589 = 2131363209;

    id_7f0a058b = 2131363211;

    id_7f0a059d = 2131363229;

    id_7f0a059e = 2131363230;

    // From here to id_7f0a0788, the assignments alternate between two ascending runs, one starting
    // at 2131361988 and one at 2131363388. After that only the lower run continues, ending at
    // 2131362949. Nothing should depend on declaration order sorting the values.
    id_7f0a00c4 = 2131361988;

    id_7f0a063c = 2131363388;

    id_7f0a00e4 = 2131362020;

    id_7f0a063d = 2131363389;

    id_7f0a0119 = 2131362073;

    id_7f0a0640 = 2131363392;

    id_7f0a013d = 2131362109;

    id_7f0a0641 = 2131363393;

    id_7f0a0184 = 2131362180;

    id_7f0a0736 = 2131363638;

    id_7f0a0185 = 2131362181;

    id_7f0a0738 = 2131363640;

    id_7f0a018f = 2131362191;

    id_7f0a073a = 2131363642;

    id_7f0a02ea = 2131362538;

    id_7f0a073c = 2131363644;

    id_7f0a0373 = 2131362675;

    id_7f0a073e = 2131363646;

    id_7f0a0374 = 2131362676;

    id_7f0a0781 = 2131363713;

    id_7f0a0375 = 2131362677;

    id_7f0a0782 = 2131363714;

    id_7f0a0376 = 2131362678;

    id_7f0a0784 = 2131363716;

    id_7f0a0377 = 2131362679;

    id_7f0a0788 = 2131363720;

    id_7f0a0378 = 2131362680;

    id_7f0a0379 = 2131362681;

    id_7f0a037b = 2131362683;

    id_7f0a037c = 2131362684;

    id_7f0a0382 = 2131362690;

    id_7f0a0383 = 2131362691;

    id_7f0a0384 = 2131362692;

    id_7f0a03e7 = 2131362791;

    id_7f0a0457 = 2131362903;

    id_7f0a0458 = 2131362904;

    id_7f0a0459 = 2131362905;

    id_7f0a0484 = 2131362948;

    id_7f0a0485 = 2131362949;
  }
}
