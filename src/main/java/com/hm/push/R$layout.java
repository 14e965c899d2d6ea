/*
 * Declares one class holding a single public, non-final static int field.
 */
package com.hm.push;

public final class R$layout {
    public static int pushTranslateActivityLayout = 2131558821;
}
