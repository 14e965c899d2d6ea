/*
 * Holds integer IDs that all begin 0x7f0f under one-letter names. Ascending by value they run a
 * through z and then A through V, each strictly larger than the last, so no two fields collide.
 * Being public, static and non-final, they are fetched at run time by every class that reads them,
 * not inlined.
 */
package com.hm.resourcesmodule;

public final class R$mipmap {
  public static int A=0x7f0f0096;
  public static int B=0x7f0f0097;
  public static int C=0x7f0f0098;
  public static int D=0x7f0f0099;
  public static int E=0x7f0f009a;
  public static int F=0x7f0f009b;
  public static int G=0x7f0f009c;
  public static int H=0x7f0f009d;
  public static int I=0x7f0f009e;
  public static int J=0x7f0f009f;
  public static int K=0x7f0f00a0;
  public static int L=0x7f0f00a1;
  /**
   * The step from L (0x7f0f00a1) to M (0x7f0f00aa) skips eight values. By contrast, A through L
   * and M through S each rise by exactly one.
   */
  public static int M=0x7f0f00aa;
  public static int N=0x7f0f00ab;
  public static int O=0x7f0f00ac;
  public static int P=0x7f0f00ad;
  public static int Q=0x7f0f00ae;
  public static int R=0x7f0f00af;
  public static int S=0x7f0f00b0;
  public static int T=0x7f0f00b5;
  public static int U=0x7f0f00b8;
  public static int V=0x7f0f00b9;
  public static int a=0x7f0f0004;
  public static int b=0x7f0f0006;
  public static int c=0x7f0f0007;
  public static int d=0x7f0f0008;
  public static int e=0x7f0f000c;
  public static int f=0x7f0f0012;
  public static int g=0x7f0f0013;
  public static int h=0x7f0f001b;
  public static int i=0x7f0f002d;
  public static int j=0x7f0f0038;
  public static int k=0x7f0f0045;
  public static int l=0x7f0f004d;
  public static int m=0x7f0f004e;
  public static int n=0x7f0f004f;
  public static int o=0x7f0f0050;
  public static int p=0x7f0f0057;
  public static int q=0x7f0f0058;
  public static int r=0x7f0f0061;
  public static int s=0x7f0f006e;
  public static int t=0x7f0f006f;
  public static int u=0x7f0f0070;
  public static int v=0x7f0f0071;
  public static int w=0x7f0f0072;
  public static int x=0x7f0f008d;
  public static int y=0x7f0f008f;
  public static int z=0x7f0f0090;
}
