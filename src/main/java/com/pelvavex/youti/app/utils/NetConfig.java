/*
 * Builds every server address from two hosts by plain string concatenation. BASE_URL serves the
 * problemsApp endpoints for questions, papers and orders. BASE_LOGIN_REGISTER_URL serves the
 * app_user account endpoints, whose paths end in a slash. Because the constants are compile-time
 * strings, editing a host changes every address built on it.
 */
package com.pelvavex.youti.app.utils;

/**
 * 配置网络地址类
 */
public class NetConfig {
    /**
     * Has no trailing slash, so each appended path must begin with one.
     */
    public static final String BASE_URL = "http://m.quizbank.example";
    /**
     * The account paths built on this host keep a trailing slash, unlike the problemsApp paths.
     */
    public static final String BASE_LOGIN_REGISTER_URL = "http://login.quizbank.example";
    //测试环境的登录注册地址
    public static final String TEST_LOGIN_REFISTER_URL = "http://192.168.61.61";
    //返回题库首页的url
    public static final String ANSWER_RECORD_URL = BASE_URL + "/problemsApp/practiceRecords";//答题记录的url
    public static final String CITYS_URL = BASE_URL + "/problemsApp/arealist"; //首页获取城市
    public static final String LOGIN_URL = BASE_LOGIN_REGISTER_URL +"/app_user/user_login/";//登录的url
    public static final String REGISTER_URL = BASE_LOGIN_REGISTER_URL + "/app_user/register/";//注册的url
    public static final String FEEDBACK_URL = BASE_URL + "/problemsApp/FeedBack";//意见反馈的url
    public static final String LOGIN_OUT_URL = BASE_LOGIN_REGISTER_URL + "/app_user/logout/";//退出登录的url
    public static final String MODIFY_PWD_URL = BASE_LOGIN_REGISTER_URL + "/app_user/change_password/";//修改密码的url
    /**
     * Shares the login host with VALIDATE_SMS_URL; the two are separate send and verify endpoints.
     */
    public static final String SMS_URL = BASE_LOGIN_REGISTER_URL + "/app_user/send_sms_code/";//获取短信的url
    //返回答题界面的url
    public static final String COLLECTION_LIST_URL = BASE_URL + "/problemsApp/showcollectkm";//我收藏的题的知识点列表
    public static final String COLLECT_KNOWLEDGE_LOOK_URL = BASE_URL + "/problemsApp/BrowseCollect";//查看收藏知识点
    public static final String COLLECT_URL = BASE_URL + "/problemsApp/Collect";//点击收藏按钮时调用的url，例如传入知识点id地址
    /**
     * Same address as COLLECTION_KNOWLEDGE_URL, so editing one path leaves the other unchanged.
     */
    public static final String COLLECTION_SUBJECT_URL = BASE_URL + "/problemsApp/showCollect";//我收藏的题的列表
    public static final String COLLECTION_KNOWLEDGE_URL = BASE_URL + "/problemsApp/showCollect";//收藏知识点的题的列表
    public static final String DAILY_PRACTICE = BASE_URL + "/problemsApp/dailyPractice";//每日一练的题的数
    public static final String DAILY_ANSWER_RECORD_URL = BASE_URL + "/problemsApp/Dailyanswer";//每日一练答题记录的url
    public static final String ERROR_KNOWLEDGE_LOOK_URL = BASE_URL + "/problemsApp/BrowseError";//查看错题知识点
    /**
     * Same address as WRONG_SUBJECT_URL; keep the two in step if the path moves.
     */
    public static final String ERROR_EXPAND_URL = BASE_URL + "/problemsApp/showError";//错题本->知识点展开列表
    public static final String ERROR_KNOWLEDGE_LIST = BASE_URL + "/problemsApp/showErrorkm";//错题本-> 错题的知识点列表
    public static final String ERROR_DELETE_URL = BASE_URL + "/problemsApp/DelError";//消除错题的url
    public static final String EXAM_PARSING_URL = BASE_URL + "/problemsApp/ShowAnalysis";//查看答案的url
    public static final String PAPER_DETAIL_URL = BASE_URL + "/problemsApp/PaperInfo";//试卷详情的url
    public static final String OPEN_VIP_URL = BASE_URL + "/problemsApp/ProductList";//vip列表的url
    public static final String PAPER_URL = BASE_URL + "/problemsApp/PaperList";//试卷列表的url
    public static final String RANDOM_SELECT_QUESTION = BASE_URL + "/problemsApp/CreateSprcialPaper";//随机抽题URL
    public static final String REFRESH_SUBJECT_URL = BASE_URL + "/problemsApp/userIndex";//刷新题库获取的url
    public static final String REPORT_CARD_URL = BASE_URL + "/problemsApp/Report";//答题报告的url
    public static final String RESET_PWD_URL = BASE_LOGIN_REGISTER_URL + "/app_user/reset_password/";//重置密码的url
    public static final String RESET_OR_CONTINUE_URL = BASE_URL + "/problemsApp/reanswer";//重新做或继续做的url
    /**
     * GetSidUtil.getSid posts an empty form here when no sid is stored.
     */
    public static final String SID_URL = BASE_LOGIN_REGISTER_URL + "/app_user/get_session_id/";//获取sid的url
    public static final String SPERCIAL_LIST = BASE_URL + "/problemsApp/SpecialList";//专项的列表url
    public static final String SUBMIT_EXAM_URL = BASE_URL + "/problemsApp/SubmitAnswer";//提交答案的url
    public static final String VALIDATE_LOGIN_URL = BASE_URL + "/problemsApp/index";//用来校验是否登录的url
    public static final String WRONG_SUBJECT_URL = BASE_URL + "/problemsApp/showError";//我的错题界面提供列表时url
    public static final String VALIDATE_SMS_URL = BASE_LOGIN_REGISTER_URL + "/app_user/verification_sms_code/";//验证验证码的url
    /**
     * Used by requests that create orders; listing, deleting and detail use the separate paths
     * below.
     */
    public static final String MY_ORDER_URL = BASE_URL + "/problemsApp/addOrder";//我的订单的url
    //返回发现页Fragment的URL
    public static final String FIND_BASE_URL  = "http://www.newsportal.example/api.php?";
    /**
     * Sits beside MY_ORDER_DELETE_URL and ORDER_DETAIL_URL on the same host.
     */
    public static final String MY_ORDER_LIST_URL = BASE_URL + "/problemsApp/OrderList";//获取我的订单列表的url
    public static final String MY_ORDER_DELETE_URL = BASE_URL + "/problemsApp/delOrder";//删除订单的url
    /**
     * Its path differs from the other problemsApp paths only by name; it is built the same way
     * from BASE_URL.
     */
    public static final String ALIPAY_URL = BASE_URL + "/problemsApp/aliPayInfo";//支付宝支付
    public static final String ORDER_DETAIL_URL = BASE_URL + "/problemsApp/OrderInfo";//获取订单详情

    /**
     * 发现页更多app网络地址
     */
    public static final String MOREAPP_URL = "https://app.quizbank.example/phone_api/return_url3.php?app=1&request_type=pelvavex_more_app&s=android&sign=";
}
