/*
 * Holds integer IDs that all begin 0x7f07 under one-letter names. Ordered by value they run a
 * through z and then A through C, and every value is distinct.
 */
package com.hm.resourcesmodule;

public final class R$dimen {
  /**
   * Values jump unevenly: z is 0x7f07021a, A is 0x7f07022c and B is 0x7f07068c. IDs are not
   * consecutive and cannot be worked out from a name's place in the alphabet.
   */
  public static int A=0x7f07022c;
  public static int B=0x7f07068c;
  public static int C=0x7f07068e;
  public static int a=0x7f0700b8;
  public static int b=0x7f0700b9;
  public static int c=0x7f0700ce;
  public static int d=0x7f0700d9;
  public static int e=0x7f0700fa;
  public static int f=0x7f0700fb;
  public static int g=0x7f070100;
  public static int h=0x7f070128;
  public static int i=0x7f070129;
  public static int j=0x7f07012e;
  public static int k=0x7f070154;
  public static int l=0x7f070198;
  public static int m=0x7f070199;
  public static int n=0x7f0701a5;
  public static int o=0x7f0701ae;
  public static int p=0x7f0701b6;
  public static int q=0x7f0701dd;
  public static int r=0x7f0701e2;
  public static int s=0x7f0701e3;
  public static int t=0x7f0701f0;
  public static int u=0x7f0701f4;
  public static int v=0x7f0701f5;
  public static int w=0x7f0701f8;
  public static int x=0x7f070201;
  public static int y=0x7f070202;
  public static int z=0x7f07021a;
}
