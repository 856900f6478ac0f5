/*
 * Produces xlog file names of the form "<yyyyMMddHHmm>/<suffix>" in the default time zone. The
 * last name is cached and rebuilt only when a record's timestamp is more than a minute from the
 * one that last built it.
 */
package com.unicom.liveness.log;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DailyFileNameGenerator implements FileNameGenerator {

    private long lastTimestamp = 0l;
    private String currentFileName;

    private String suffix;

    /**
     * One formatter per thread, since SimpleDateFormat keeps mutable state.
     */
    public ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
        }
    };

    public DailyFileNameGenerator(String suffix){
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }

    @Override
    public boolean isFileNameChangeable() {
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        // lastTimestamp starts at 0, so the first call always formats. With a last value of
        // 600000, a record at 660000 (60000 ms apart) reuses the old name, and one at 660001
        // builds a new one.
        if (Math.abs(timestamp - lastTimestamp) > 1000*60){
            SimpleDateFormat simpleDateFormat = dateFormat.get();
            TimeZone timeZone = TimeZone.getDefault();
            simpleDateFormat.setTimeZone(timeZone);
            String dateStr = simpleDateFormat.format(new Date(timestamp));
            currentFileName = dateStr + "/" + getSuffix();
            lastTimestamp = timestamp;
        }
        return currentFileName;
    }
}
