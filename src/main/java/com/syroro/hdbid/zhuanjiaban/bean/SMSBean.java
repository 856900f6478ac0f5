package com.syroro.hdbid.zhuanjiaban.bean;

/**
 * Reply of the SMS requests (/sms/send, /sms/sendLogged, /sms/verify); only code and msg are read.
 */
public class SMSBean extends BaseBean {
}
