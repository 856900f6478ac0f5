/*
 * Turns each record into one line "yyyy-MM-dd HH:mm:ss:SSS|level|tag|message" using xlog's short
 * level name; AppLog sets it on every file printer.
 */
package com.unicom.liveness.log;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.Flattener2;

import java.text.SimpleDateFormat;

public class LogFlattener implements Flattener2 {
    /**
     * One formatter in the default locale and time zone, shared by every call on this instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

    @Override
    public CharSequence flatten(long timeMillis, int level, String tag, String message) {
        String dateStr = dateFormat.format(timeMillis);
        String levelStr = LogLevel.getShortLevelName(level);
        return dateStr + "|" + levelStr + "|" +tag + "|" + message;
    }
}
