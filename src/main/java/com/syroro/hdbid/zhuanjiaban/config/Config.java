/*
 * Central list of the app's network constants: two absolute base addresses for the main and
 * signing-SDK servers, followed by relative endpoint paths grouped by feature. Each path starts
 * with "/" and has no host, so it only forms a usable URL once joined to a base address, as
 * https_base_version does. That one constant reads SPManager when the class is initialised, so
 * SPManager must already return a server address at that point.
 */
package com.syroro.hdbid.zhuanjiaban.config;

import com.syroro.hdbid.zhuanjiaban.data.SPManager;

public class Config {

    /**
     * 专家版服务器地址
     */
    public static final String SERVER_URL = "https://www.bidplatform.example/bidtbzj";         //正式服务器

    /**
     * 签名版sdk服务器地址
     */
    public static final String SERVER_SDK_URL = "https://www.bidplatform.example/bidtbzj/sdk";         //正式服务器

    /**
     * Unlike the relative paths, this is a complete base address ending in "/". It points at a
     * fixed private-network host and does not depend on SERVER_URL or SPManager.
     */
    public static final String scan_miniPrefix = "http://172.22.51.144:8184/openapi/";   // 内网测试服扫码登录
    public static final String SERVER_NAME = "华电E盾";

    /**
     * 签名版sdk登录地址
     */
    public static final String sdk_auth = "/sdk/auth";              //签名平台登录验证

    /**
     * 是否启用UAT访问
     */
    public static final Boolean SERVER_MM = false;
    /**
     * Computed once, when Config is first loaded, and never recomputed. A server address that
     * SPManager stores after that moment is not reflected here. Changing this to follow a new
     * address means building the string at each call instead of keeping it as a static final
     * constant.
     */
    public static final String https_base_version = SPManager.getServerUrl() + "/base/version";

    //Code
    public static final String SERVER_CODE = "1";                   //服务器代码

    /**
     * An encoding name held as a String rather than a Charset object, for APIs that take the
     * charset by name.
     */
    public static final String UTF_8 = "UTF-8";

    /**
     * 公用接口
     */
    public static final String base_log = "/base/log";              //获客日志收集
    /**
     * The values that follow are relative paths only. For example, "/user/query" becomes a full
     * URL only when appended to a base such as SERVER_URL.
     */
    public static final String user_query = "/user/query";          //查询用户信息

    /**
     * 个人中心相关
     */
    public static final String user_update_avatar = "/user/update/avatar";          //修改头像
    public static final String user_update = "/user/update";                        //修改用户信息
    public static final String user_changePwd = "/user/changepwd";                  //修改密码
    public static final String user_recoverPwd = "/user/recoverpwd";                //忘记密码
    public static final String user_revoke = "/user/revoke";                        //注销
    public static final String user_bankQuery = "/user/bankQuery";                  //查询用户银行卡信息
    /**
     * The path "/user/userBankUpdate" does not follow the "/user/update" naming used just above,
     * so look endpoints up by their string value rather than assuming a pattern.
     */
    public static final String user_bankUpdate = "/user/userBankUpdate";            //更新用户银行卡信息

    /**
     * 登录注册相关
     */
    public static final String user_login = "/user/login";                          //登录
    public static final String user_logout = "/user/logout";                        //退出
    public static final String user_refresh = "/user/refresh";                      //更新token
    public static final String user_sms_login = "/user/smslogin";                   //短信验证码方式登录
    public static final String user_register = "/user/register";                    //注册

    /**
     * 指纹登入
     */
    public static final String fingerprint_login = "/fingerprint/login";                //指纹登录
    public static final String fingerprint_loginStatus = "/fingerprint/openStatus";     //查看当前用户是否开启指纹登入

    /**
     * 实名认证
     */
    public static final String auth_id = "/user/idNameTwoCheck";           //实名认证

    /**
     * 审核信息查询
     */
    public static final String auditStatus = "/user/auditStatus";                                    //审核信息查询
    public static final String auditStatusProfessionStars = "/user/auditStatus/professionStars";     //专业信息查询

    /**
     * 评标区块
     */
    public static final String block_info = "/block/info";                          //无主体区块信息
    public static final String block_apply = "/block/apply";                        //评标区块申请
    public static final String block_record_page = "/block/record/page";            //评标区块申请记录列表
    public static final String block_record_detail = "/block/record/detail";        //评标区块申请记录详情
    /**
     * Both this check and block_apply live under "/block", but they are separate endpoints, so
     * each needs its own request.
     */
    public static final String block_checkIfDateExceedsMaxLimit = "/block/checkIfDateExceedsMaxLimit";        //检测当前时间（即系统时间）是否超过设置的最大限制，若超出则不可进行评标区块申请
    public static final String block_revoke = "/block/revoke";            //评标区块申请撤销

    //短信相关
    public static final String sms_verify = "/sms/verify";                          //校验短信验证码
    public static final String sms_send = "/sms/send";                              //发送短信
    public static final String sms_send_logged = "/sms/sendLogged";                 //身份验证，证书登记时发送短信
    public static final String sms_check = "/sms/check";                            //发送短信验证码和校验短信验证码

    //系统相关
    public static final String version_update = "/version/update";                  //版本更新
    public static final String version_list = "/version/list";                      //版本历史查询

    //消息中心
    public static final String notice_info = "/appnotification/info";               //消息详情
    public static final String notice_list = "/appnotification/list";               //消息列表
    public static final String notice_attend = "/appnotification/attend";           //传标异常情况
    /**
     * These three paths sit under the message-centre heading but use the "/present/people" prefix,
     * the same prefix as attend_people_checkAttend and attend_people_appeal further down.
     */
    public static final String attend_people_page = "/present/people/page";                             //出席人列表接口
    public static final String attend_people_detail = "/present/people/detail";                         //出席人信息接口
    public static final String attend_people_checkApply = "/present/people/checkApply";                 //出席人


    //个人设置-推送设置
    public static final String push_cid = "/user/push/save";                                 //保存推送cid

    //资料费用
    public static final String attend_expenses_fileApply = "/present/expenses/file/apply";                //出席人资料费用-申请接口
    public static final String attend_people_checkAttend = "/present/people/checkAttend";                 //仅项目经理确认出席接口
    public static final String attend_people_appeal = "/present/people/appeal";                           //异议申诉接口
    /**
     * Despite the "common_" prefix, these three file endpoints all sit under
     * "/present/expenses/file", the same path as attend_expenses_fileApply.
     */
    public static final String common_fileUpload = "/present/expenses/file/fileUpload";                   //公共接口-文件上传接口
    public static final String common_fileDelete = "/present/expenses/file/fileDelete";                   //公共接口-文件删除接口
    public static final String common_fileDownload = "/present/expenses/file/download";                   //公共接口-文件下载接口

    //签名相关接口
    public static final String sign_redirect = "/sign/redirect";
    public static final String sign_log = "/sign/log";
    public static final String sign_trust_config = "/sign/trust/config";
    public static final String sign_trust_clean = "/sign/trust/clean";                       //清空统一受信配置

    //专家发布接口
    public static final String professionList = "/user/profession/list";            //可选择专业列表接口
    /**
     * Both the older "/list" and newer "/listnew" profession paths are defined as separate
     * constants, so changing one does not affect the other.
     */
    public static final String professionListNew = "/user/profession/listnew";      //可选择专业列表接口（新）
    public static final String selectedProfession = "/user/selectedProfession/list";//用户所选专业列表接口
    public static final String professionChange = "/user/profession/change";        //专家修改专业接口：审核通过后发起的修改
    public static final String professionStarsChange = "/user/profession/stars/change";        //专业信息修改接口：审核通过后发起的修改

    //备案系统相关
    public static final String recommendUnitQuery = "/user/recommendUnitQuery";        //推荐单位查询
    public static final String workUnitQuery = "/user/workUnitQuery";        //工作单位查询

    //常见问题
    public static final String qa_detail = "/qa/detail";                    //问题详情
    /**
     * The constant name ends in "list", but the path is "/qa/listByQuery", so search by the string
     * value.
     */
    public static final String qa_list = "/qa/listByQuery";                 //问题列表查询

    //在线学习相关
    public static final String studyCenterList = "/studyCenter/course/list";        //在线学习课程列表
    public static final String studyCenterType = "/studyCenter/course/type";        //课程类型查询
    public static final String studyCenterStatus = "/studyCenter/course/status";    //课程状态查询
}
