/* Stand-in for the channel's SDK (store billing, its ads, exit), written from what a.b.c.middleClass calls. */
package com.channel.sdk;

public class AdConfig {
    //小于0时广告关闭
    public static int adStatus = 0;
    public static boolean showAdOnResume;
    //游戏从后台返回
    public static boolean showAdOnReturn;
}
