/*
 * Builds the addresses of the account pages and the live-room service endpoints. Fixed pages are
 * constants, and each room action is a method that appends its own path to NEW_ROOM_BASE_URL, so
 * changing that base moves every room endpoint at once. The error-message address is the only
 * method that does not use the base. socketUrl_newroom assembles a WebSocket address from host and
 * session values supplied by the caller.
 */
package com.pelvavex.youti.app.roomimvideo.utils;

public class UrlUtil {

    public static final String AGREEMENT = "http://web.host.example/zt/protocol/";
    public static final String PRIVACY = "http://web.host.example/zt/privacy_policy/";
    public static final String LOGOUT = "http://web.host.example/zt/cancel/";

    public static final String LOGIN_REGISTER_URL = "https://login.host.example";

    public static final String NEW_ROOM_BASE_URL = "https://live.host.example";
    public static final String ACCID_TOKEN = "https://login.host.example/app_user/get_im_info/";

    public static final String sid = "https://login.host.example/app_user/get_session_id/";

    //申请麦序
    public static String robMicroPhoneURL(){
        return NEW_ROOM_BASE_URL + "/sequence/insert/";
    }

    //取消申请麦序
    public static String offMicroPhoneURl(){
        return NEW_ROOM_BASE_URL + "/sequence/delsecen/";
    }

    //麦克开关
    public static String openOrCloseMicro(){
        return NEW_ROOM_BASE_URL + "/sequence/cammac/";
    }

    //打赏
    public static String sendFlowersAndGold(){
        return NEW_ROOM_BASE_URL + "/chat3/sendGift/";
    }

    //评价
    public static String evaluate(){
        return NEW_ROOM_BASE_URL + "/chuser/comment/";
    }

    //答题
    public static String commitAnswer(){
        return NEW_ROOM_BASE_URL + "/chat3/inanswer/";
    }

    //进入聊天室
    public static String enter_newRoom(){
        return NEW_ROOM_BASE_URL + "/appchat/indexnew/";
    }

    //出聊天室
    public static String outOfChartroom() {
        return NEW_ROOM_BASE_URL + "/appchat/outlogin/";
    }

    //获取切换的线路
    public static String getChangLine_newRoom() {
        // Unlike the other room paths, this one has no trailing slash, and the concatenation keeps
        // it exactly as written.
        return NEW_ROOM_BASE_URL + "/app/wsngb";
    }

    //获取错误信息地址
    public static String getErrorMsgUrl(){
        return "https://api.host.example/phone_api/return_url4.php";
    }

    //获取房间公告
    public static String getGonggaoUrl_newRoom(){
        return NEW_ROOM_BASE_URL + "/appchat/getannouncement/";
    }

    //获取房间是否加密
    public static String getRoomPassword(){
        return NEW_ROOM_BASE_URL + "/appchat/passwords/";
    }


    /**
     * The arguments are concatenated without URL encoding, so any reserved character in them
     * reaches the query verbatim. The sid argument is sent as php_new_123sid and uc is sent as
     * sid.
     */
    public static final String socketUrl_newroom(String socketUrl, String roomID, String sid, String uc, String auth,String appid) {
        return "ws://" + socketUrl + "/?tag=" + roomID + "&app=" + appid + "&php_new_123sid=" + sid + "&sid="+uc+"&filter=1.1.B.V&auth="+auth;
    }

}
