/*
 * Binds 192 names, each a letter with an optional digit suffix, to integer IDs that all begin
 * 0x7f08. The fields are listed alphabetically, so each letter's suffix variants sit side by side.
 * Value order follows suffix group instead: a–z, A–Z, a0–z0, A0–Z0, a1–z1, A1–Z1, a2–z2, then
 * A2–J2. Along that chain every value exceeds the one before, so each ID is distinct, though
 * neighbouring values often skip numbers.
 */
package com.hm.resourcesmodule;

/**
 * None of these static ints is final, so no other class copies them in at compile time. Every use
 * reads the field at run time, and a field cannot be used as a switch case label.
 */
public final class R$drawable {
  /**
   * A is 0x7f08010f, exactly one past z at 0x7f08010e, so the plain uppercase run carries straight
   * on from the plain lowercase run.
   */
  public static int A=0x7f08010f;
  /**
   * The 0-suffix uppercase run starts at 0x7f08021a, one past z0 (0x7f080219), and climbs to Z0 at
   * 0x7f08025b.
   */
  public static int A0=0x7f08021a;
  /**
   * A1 is 0x7f080287 while z1 is 0x7f080285, so the step into the 1-suffix uppercase run skips one
   * value instead of being contiguous.
   */
  public static int A1=0x7f080287;
  /**
   * The 2-suffix uppercase run has only A2 through J2. Their values, 0x7f0803d1 to 0x7f0803e2, are
   * the largest in the class and start one past z2.
   */
  public static int A2=0x7f0803d1;
  public static int B=0x7f080114;
  public static int B0=0x7f08021e;
  public static int B1=0x7f080288;
  public static int B2=0x7f0803d2;
  public static int C=0x7f080115;
  public static int C0=0x7f080221;
  public static int C1=0x7f080289;
  public static int C2=0x7f0803d6;
  public static int D=0x7f080117;
  public static int D0=0x7f080226;
  public static int D1=0x7f080292;
  public static int D2=0x7f0803d7;
  public static int E=0x7f08012b;
  public static int E0=0x7f08022c;
  public static int E1=0x7f080294;
  public static int E2=0x7f0803d8;
  public static int F=0x7f08012c;
  public static int F0=0x7f08022d;
  public static int F1=0x7f0802c2;
  public static int F2=0x7f0803dd;
  public static int G=0x7f08012e;
  public static int G0=0x7f080234;
  public static int G1=0x7f0802c4;
  public static int G2=0x7f0803de;
  public static int H=0x7f080131;
  public static int H0=0x7f080235;
  public static int H1=0x7f0802f9;
  public static int H2=0x7f0803df;
  public static int I=0x7f080134;
  public static int I0=0x7f080236;
  public static int I1=0x7f0802fc;
  public static int I2=0x7f0803e1;
  public static int J=0x7f080137;
  public static int J0=0x7f08023b;
  public static int J1=0x7f0802ff;
  public static int J2=0x7f0803e2;
  /**
   * From K onward each uppercase letter has three fields instead of four, because no name from K2
   * onward is declared.
   */
  public static int K=0x7f08013b;
  public static int K0=0x7f08023c;
  /**
   * Gaps inside a run can be wide. J1 is 0x7f0802ff and K1 is 0x7f08036f, a step of 0x70 (112).
   */
  public static int K1=0x7f08036f;
  public static int L=0x7f08013f;
  public static int L0=0x7f08023d;
  public static int L1=0x7f080370;
  public static int M=0x7f080142;
  public static int M0=0x7f08023e;
  public static int M1=0x7f080371;
  public static int N=0x7f080149;
  public static int N0=0x7f080240;
  public static int N1=0x7f080374;
  public static int O=0x7f080154;
  public static int O0=0x7f080241;
  public static int O1=0x7f080375;
  public static int P=0x7f080155;
  public static int P0=0x7f080242;
  public static int P1=0x7f080376;
  public static int Q=0x7f080156;
  public static int Q0=0x7f080243;
  public static int Q1=0x7f080377;
  public static int R=0x7f080157;
  public static int R0=0x7f080245;
  public static int R1=0x7f080378;
  public static int S=0x7f080158;
  public static int S0=0x7f080246;
  public static int S1=0x7f08037d;
  public static int T=0x7f080159;
  public static int T0=0x7f080247;
  public static int T1=0x7f080391;
  public static int U=0x7f080163;
  public static int U0=0x7f08024e;
  public static int U1=0x7f080392;
  public static int V=0x7f080165;
  public static int V0=0x7f080250;
  public static int V1=0x7f080393;
  public static int W=0x7f080166;
  public static int W0=0x7f080251;
  public static int W1=0x7f080394;
  public static int X=0x7f080167;
  public static int X0=0x7f080259;
  public static int X1=0x7f080395;
  public static int Y=0x7f080168;
  public static int Y0=0x7f08025a;
  public static int Y1=0x7f080396;
  public static int Z=0x7f080169;
  public static int Z0=0x7f08025b;
  public static int Z1=0x7f080397;
  /**
   * a holds 0x7f0800c0, the smallest value in the class, and the plain lowercase run climbs from
   * here to z at 0x7f08010e.
   */
  public static int a=0x7f0800c0;
  /**
   * a0 at 0x7f08016a directly follows Z at 0x7f080169. The joins linking a–z, A–Z, a0–z0 and A0–Z0
   * leave no gaps.
   */
  public static int a0=0x7f08016a;
  /**
   * a1 is 0x7f08025c, one past Z0 at 0x7f08025b.
   */
  public static int a1=0x7f08025c;
  /**
   * a2 at 0x7f080399 skips one value past Z1 (0x7f080397), the same kind of join as at A1.
   */
  public static int a2=0x7f080399;
  public static int b=0x7f0800c2;
  public static int b0=0x7f08016b;
  public static int b1=0x7f08025d;
  public static int b2=0x7f08039a;
  public static int c=0x7f0800c4;
  public static int c0=0x7f08016c;
  public static int c1=0x7f08025e;
  public static int c2=0x7f0803a5;
  public static int d=0x7f0800c7;
  public static int d0=0x7f08016d;
  public static int d1=0x7f080260;
  public static int d2=0x7f0803a7;
  public static int e=0x7f0800c8;
  public static int e0=0x7f080171;
  public static int e1=0x7f080261;
  public static int e2=0x7f0803b3;
  public static int f=0x7f0800c9;
  public static int f0=0x7f080192;
  public static int f1=0x7f080262;
  public static int f2=0x7f0803b7;
  public static int g=0x7f0800ca;
  public static int g0=0x7f080197;
  public static int g1=0x7f080263;
  public static int g2=0x7f0803bd;
  public static int h=0x7f0800cb;
  public static int h0=0x7f080198;
  public static int h1=0x7f080266;
  public static int h2=0x7f0803be;
  public static int i=0x7f0800cc;
  public static int i0=0x7f0801a5;
  public static int i1=0x7f080267;
  public static int i2=0x7f0803bf;
  public static int j=0x7f0800cd;
  public static int j0=0x7f0801a6;
  public static int j1=0x7f08026a;
  public static int j2=0x7f0803c0;
  public static int k=0x7f0800ce;
  public static int k0=0x7f0801e2;
  public static int k1=0x7f08026b;
  public static int k2=0x7f0803c1;
  public static int l=0x7f0800cf;
  public static int l0=0x7f0801e3;
  public static int l1=0x7f08026f;
  public static int l2=0x7f0803c2;
  public static int m=0x7f0800d0;
  public static int m0=0x7f0801e4;
  public static int m1=0x7f080270;
  public static int m2=0x7f0803c3;
  public static int n=0x7f0800d1;
  public static int n0=0x7f0801e9;
  public static int n1=0x7f080271;
  public static int n2=0x7f0803c4;
  public static int o=0x7f0800d2;
  public static int o0=0x7f0801eb;
  public static int o1=0x7f080272;
  public static int o2=0x7f0803c5;
  public static int p=0x7f0800d3;
  public static int p0=0x7f0801ec;
  public static int p1=0x7f080275;
  public static int p2=0x7f0803c6;
  public static int q=0x7f0800d4;
  public static int q0=0x7f0801ed;
  public static int q1=0x7f080276;
  public static int q2=0x7f0803c7;
  public static int r=0x7f0800d5;
  public static int r0=0x7f0801ee;
  public static int r1=0x7f080277;
  public static int r2=0x7f0803c8;
  /**
   * r is 0x7f0800d5 but s jumps to 0x7f0800ec, so consecutive letters need not hold consecutive
   * IDs.
   */
  public static int s=0x7f0800ec;
  public static int s0=0x7f0801ef;
  public static int s1=0x7f080278;
  public static int s2=0x7f0803c9;
  public static int t=0x7f0800ed;
  public static int t0=0x7f0801f2;
  public static int t1=0x7f080279;
  public static int t2=0x7f0803ca;
  public static int u=0x7f0800ef;
  public static int u0=0x7f0801f5;
  public static int u1=0x7f08027a;
  public static int u2=0x7f0803cb;
  public static int v=0x7f0800f0;
  public static int v0=0x7f0801fc;
  public static int v1=0x7f08027c;
  public static int v2=0x7f0803cc;
  public static int w=0x7f0800f4;
  public static int w0=0x7f0801fd;
  public static int w1=0x7f08027d;
  public static int w2=0x7f0803cd;
  public static int x=0x7f0800f5;
  public static int x0=0x7f080206;
  public static int x1=0x7f080283;
  public static int x2=0x7f0803ce;
  public static int y=0x7f0800fe;
  public static int y0=0x7f08020e;
  public static int y1=0x7f080284;
  public static int y2=0x7f0803cf;
  public static int z=0x7f08010e;
  public static int z0=0x7f080219;
  public static int z1=0x7f080285;
  public static int z2=0x7f0803d0;
}
