/*
 * Holds layout resource ids in mutable static int fields. The six named fields are each passed to
 * LayoutInflater.inflate by one binding class.
 */
package com.hm.video;

public final class R$layout {
    public static int actTestVideoLayout = 2131558450;
    public static int activityPlayBackVideoLayout = 2131558521;
    public static int activityTestPlaybackLayout = 2131558535;
    public static int itemVideoMoreLayout = 2131558718;
    public static int landVideoStreamIndexItemLayout = 2131558719;
    /**
     * Fields named layoutNNNN repeat their initial value in the name.
     */
    public static int layout2131558505 = 2131558505;
    public static int layout2131558851 = 2131558851;
    public static int layout2131558852 = 2131558852;
    public static int layout2131558853 = 2131558853;
    public static int layout2131558855 = 2131558855;
    public static int layout2131558856 = 2131558856;
    public static int playBackStatusViewLayout = 2131558817;
}
