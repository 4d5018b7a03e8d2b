/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk), which no registry here serves: only its name,
 * which the app passes to its own share call.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
