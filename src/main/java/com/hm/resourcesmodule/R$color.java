/*
 * Maps one-letter names to integer IDs that all begin 0x7f06, held in public static fields that
 * other classes read at run time. In ascending value order the names run a through z and then A
 * through N, each value strictly larger than the one before, so no two fields share an ID.
 */
package com.hm.resourcesmodule;

/**
 * The fields are not final, so they are not compile-time constants. Callers read the current value
 * at run time instead of having it inlined, and none of them can serve as a switch case label.
 */
public final class R$color {
  public static int A=0x7f0600a8;
  public static int B=0x7f0600aa;
  public static int C=0x7f0600ab;
  public static int D=0x7f06035e;
  public static int E=0x7f06035f;
  public static int F=0x7f060361;
  public static int G=0x7f0603bb;
  public static int H=0x7f0603bc;
  public static int I=0x7f0603cb;
  public static int J=0x7f0603cc;
  public static int K=0x7f0603d0;
  public static int L=0x7f0603d3;
  public static int M=0x7f0603d4;
  public static int N=0x7f0603eb;
  public static int a=0x7f06002a;
  public static int b=0x7f060044;
  public static int c=0x7f06004a;
  public static int d=0x7f060055;
  public static int e=0x7f060056;
  public static int f=0x7f060064;
  public static int g=0x7f060066;
  public static int h=0x7f060068;
  public static int i=0x7f06006f;
  public static int j=0x7f060071;
  public static int k=0x7f060072;
  public static int l=0x7f060074;
  public static int m=0x7f060077;
  public static int n=0x7f06007a;
  public static int o=0x7f06007c;
  public static int p=0x7f060081;
  public static int q=0x7f060086;
  public static int r=0x7f06008b;
  public static int s=0x7f06008f;
  public static int t=0x7f060092;
  public static int u=0x7f060093;
  public static int v=0x7f060097;
  public static int w=0x7f060099;
  public static int x=0x7f06009a;
  public static int y=0x7f06009b;
  public static int z=0x7f0600a6;
}
