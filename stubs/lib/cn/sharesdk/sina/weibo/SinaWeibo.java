/*
 * Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk), which no registry here serves: only its name,
 * which the app passes to its own share call.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
