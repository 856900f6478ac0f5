package com.garlator.util;

/**
 * File helpers of the certificate module: com.garlator.hdbid.util.FileUtil's.
 */
public class FileUtil extends com.garlator.hdbid.util.FileUtil {
}
