/*
 * Holds public static int view ids for the toast text and for the loading image, progress bar and
 * text views.
 */
package com.hm.basecommon;

public final class R$id {
    public static int customToastDescriptionId = 2131362229;
    public static int hmLoadingImageId = 2131362564;
    public static int hmLoadingProgressId = 2131362565;
    public static int hmLoadingTextId = 2131362566;
}
