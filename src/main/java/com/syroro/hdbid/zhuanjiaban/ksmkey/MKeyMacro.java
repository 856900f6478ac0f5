package com.syroro.hdbid.zhuanjiaban.ksmkey;

/**
 * 口令盾客户端提供的宏。
 */
public class MKeyMacro {

	/**
	 * 操作取消
	 */
	public static final String ERR_CANCEL = "1";

	/**
	 * 参数错误
	 */
	public static final String ERR_PARAM = "2";

	/**
	 * 网络通讯异常
	 */
	public static final String ERR_NET = "10";

	/**
	 * 不支持的功能
	 */
	public static final String ERR_SUPPORT = "11";

	/**
	 * 未捕获的异常
	 */
	public static final String ERR_EXCEPT = "12";
	
	/**
	 * 用户身份认证失败
	 */
	public static final String ERR_USER_AUTH = "13";
	
	/**
	 * 应用认证失败
	 */
	public static final String ERR_APP_AUTH = "14";

	/**
	 * 操作成功
	 */
	public static final String ERR_OK = "200";

	/**
	 * 证书请求失败
	 */
	public static final String ERR_CERT_APPLY = "100";

	/**
	 * 生成CSR失败
	 */
	public static final String ERR_CSR_MAKE = "101";

	/**
	 * 生成密钥对失败
	 */
	public static final String ERR_KEY_GEN = "102";

	/**
	 * 保存证书失败
	 */
	public static final String ERR_CERT_SAVE = "103";

	/**
	 * 读取证书失败
	 */
	public static final String ERR_CERT_GET = "104";

	/**
	 * 删除证书失败
	 */
	public static final String ERR_CERT_DEL = "105";
	
	/**
	 * 更新证书失败
	 */
	public static final String ERR_CERT_UPDATE = "106";

	/**
	 * 业务PIN修改成功
	 */
	public static final String ERR_PIN_CHANGE = "201";
	
	/**
	 * 业务PIN解锁成功
	 */
	public static final String ERR_PIN_UNLOCK = "202";
	
	/**
	 * PIN锁定
	 */
	public static final String ERR_PIN_LOCK = "203";	

	/**
	 * 获取业务PIN成功
	 */
	public static final String ERR_PIN_GET = "204";	
	
	/**
	 * 业务PIN确认成功
	 */
	public static final String ERR_PIN_CONFIRM = "205";	
	
	/**
	 * PIN失败
	 */
	public static final String ERR_PIN_EXCEPT = "206";
	
	/**
	 * 认证成功但更新时间错误
	 */
	public static final String ERR_PIN_VERIFY = "207";
	
	
	/**
	 * 签名创建成功
	 */
	public static final String ERR_SIGN = "300";	
	
	/**
	 * 签名密钥错误
	 */
	public static final String ERR_SIGN_KEY = "301";
	
	/**
	 * 签名验证错误
	 */
	public static final String ERR_SIGN_VERIFY = "302";
}
