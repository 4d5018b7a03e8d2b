/*
 * Stand-in for ShareSDK's Wechat platform (cn.sharesdk), which no registry here serves: only its name,
 * which the app passes to its own share call.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
