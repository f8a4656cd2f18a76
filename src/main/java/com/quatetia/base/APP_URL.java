/*
 * Collects the server address constants as compile-time strings in one interface. Only the two
 * protocol pages are full URLs built on BASE_URL with an app_name query parameter; all other
 * entries are relative paths beginning with "/". These paths are handed to OkHttpUtils calls, such
 * as GET_USERINFO in DebugMainActivity, and how they are joined to a host happens inside that
 * class.
 */
package com.quatetia.base;

public interface APP_URL {

    /**
     * The trailing slash matters for the two protocol URLs below, which are concatenated directly
     * onto it.
     */
    String BASE_URL = "https://api.app.example/";

    //用户协议
    String USER_INTRODUCTION = BASE_URL+"protocol/user_agreement.php?app_name=moduoduo";

    //隐私协议
    String USER_POLICY = BASE_URL+"protocol/privacy_policy.php?app_name=moduoduo";

    //登录 手机
    String LOGIN = "/phone_check/mob_code_check.php";
    //获取用户信息
    String GET_USER_INFO = "/user/get_user_info.php";

    //第三方登录
    String BY_THIRD = "/user/get_user_by_third.php";

    /**
     * PARTY and BY_THIRD are separate scripts whose paths differ only by the "_party" suffix.
     */
    String PARTY = "/user/get_user_by_third_party.php";

    String REGISTER_USER="/user/user_register.php";

    //获取用户信息
    String GET_USERINFO = "/user/get_user_info_byself.php";

 //通过参数id给对应特征值tag增加关注人数
    String ADD_TAG ="/new_packet/moqing/add_tag.php";

    //注销账号
    String ACCOUNT_UNITE ="/user/user_cancellation.php";

    //获取关注数
    String FOLLOW_COUNT = "/new_packet/moqing/follow_count.php";

 //获取随机用户信息接口 1
    String RAND_USER = "/new_packet/moqing/rand_user.php";

    //获取最新的动态数据 2
    String READY_DYNAMIC = "/new_packet/moqing/ready_dynamic.php";

    //是否阅读了这条动态 2.1
    String READ_DYNAMIC = "/new_packet/moqing/read_dynamic.php";

    //  3 设置用户信息
    String SET_USERINFO = "/user/set_user_info.php";


    //  4 广告接口
    String BANNER_LIST = "/new_packet/banner_list.php";

    // 5 批量取消关注
    String BATCH_CANCEL_CON = "/new_packet/batch_cancel_con.php";


    //6 关注用户，取关用户
    String FOLLOW_USER = "/friend/follow_user.php";
    /**
     * Unfollow counterpart of FOLLOW_USER.
     */
    String CANCEL_FOLLOWUSER="/friend/cancel_followuser.php";


    //7 获取聊天对象信息
    String GET_USER_LIST = "/friend/get_user_list.php";

    //8 获取关注列表
    String GET_FOLLOW_LIST = "/friend/get_follow_list.php";

    //  9 发表动态  trends
    String ADD_TREND = "/trends/add_trend.php";

    //10  点赞评论
    String EVALUATION_TREND = "/trends/evaluation_trend.php";
    //11  获取动态数据列表
    String GET_TRENDS_LIST = "/trends/get_trends_list.php";

    //12  获取个人动态
    String GET_TRENDS_BYUSER = "/trends/get_trends_byuser.php";



    //星座APP接口
    //1   提交问题   SUMBIT_QUESTION
    String SUMBIT_QUESTION =  "/new_packet/constellation_question.php";

    //2   回答问题   ANSWER
    String ANSWER =  "/new_packet/constellation_answer.php";

    //3   当今运势   GET_GORTUNE
    String GET_GORTUNE =  "/new_packet/constellation_get_fortune.php";

    //4   提交文章   ADD_ARTICLE
    String ADD_ARTICLE =  "/new_packet/constellation_article_add.php";

    //5   获取文章列表   GET_ARTICLE_LIST
    String GET_ARTICLE_LIST =  "/new_packet/constellation_article_list.php";

    //7   评论文章  /new_packet/constellation_article_reply.php
    String ARTICLE_REPLY =  "/new_packet/constellation_article_reply.php";

    //8    获取文章信息  /new_packet/constellation_article_info.php
    String GET_ARTICLE_INFO =  "/new_packet/constellation_article_info.php";

    //9  收藏  /new_packet/constellation_collect.php
    String ARTICLE_CONSTELLATION =  "/new_packet/constellation_collect.php";

    //10 收藏文章列表   COLLECT_LIST
    String COLLECT_LIST =  "/new_packet/constellation_collect_list.php";

    //12  点赞  /new_packet/constellation_like.php
    String ARTICLE_LIKE =  "/new_packet/constellation_like.php";
    /**
     * Holds the same path as ARTICLE_LIKE, so either constant reaches the same script.
     */
    String ARTICLE_LIKE_ =  "/new_packet/constellation_like.php";

    //13  选择  /new_packet/constellation_choose.php
    String CHOOSE =  "/new_packet/constellation_choose.php";

    //14  文件提交  /new_packet/constellation_user_file.php
    String SUMBIT_USER_FILE =  "/new_packet/constellation_user_file.php";

    //15  文件获取  /new_packet/constellation_user_file_list.php
    String GET_USER_FILE_LIST =  "/new_packet/constellation_user_file_list.php";


    //图片上传
    String UP_FILE=  "/new_packet/up_file.php";


    //问题库
    String QUESTION_INFO = "/new_packet/question_info.php";
}
