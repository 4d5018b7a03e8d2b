/*
 * Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk), which no registry here serves: only its name,
 * which the app passes to its own share call.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
