package com.garlator.util;

/**
 * Date helpers of the certificate module: com.garlator.hdbid.util.DateUtil's.
 */
public class DateUtil extends com.garlator.hdbid.util.DateUtil {
}
