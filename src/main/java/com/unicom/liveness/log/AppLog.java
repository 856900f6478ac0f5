/*
 * Sends log text to an xlog Logger chosen by an integer category. Category 0, and any number not
 * among the constants, goes to an Android console logger; categories 1 to 8 each write to their
 * own file. init must run before logDebug or logVerbose is called while logging is enabled: it
 * sets logDir before the file printers are built, and it fills the logger fields, which stay null
 * until then. Logging stays off until enable is called, and the loggers, folder and flag are
 * static state shared by the whole process.
 */
package com.unicom.liveness.log;

import android.content.Context;
import android.os.Environment;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.NeverCleanStrategy;

import java.io.File;

public class AppLog {

    /**
     * Category numbers passed to logDebug and logVerbose. getTag and getLogger map each one to a
     * tag and a logger, so a new category needs a case in both switches and a logger built in
     * init.
     */
    public static final int LOG_INFO = 0;
    public static final int LOG_HTTP = 1;
    public static final int LOG_TEMPERATURE = 2;
    public static final int LOG_SETTINGS = 3;
    public static final int LOG_DEVICE = 4;
    public static final int LOG_DETECT = 5;
    public static final int LOG_POWER = 6;
    public static final int LOG_VIEW = 7;
    public static final int LOG_LSYNC = 8;


    private static Logger defaultLogger;
    private static Logger networkLogger;
    private static Logger temperatureLogger;
    private static Logger settingsLogger;
    private static Logger devicesLogger;
    private static Logger detectLogger;
    private static Logger powerLogger;
    private static Logger viewLogger;
    private static Logger syncLogger;

    /**
     * False by default, so both log methods return without writing until enable is called.
     */
    private static boolean enabled = false;

    /**
     * Set by init and read by createFilePrinter, so every file printer writes under this folder.
     */
    private static String logDir;

    /**
     * The tag is both the logger's tag and the file name suffix, so category 3 writes files ending
     * in acme_settings. Unknown categories share acmeLog with LOG_INFO.
     */
    private static String getTag(int category){
        switch (category){
            case LOG_HTTP:
                return "acme_network";
            case LOG_TEMPERATURE:
                return "acme_temperature";
            case LOG_SETTINGS:
                return "acme_settings";
            case LOG_DEVICE:
                return "acme_devices";
            case LOG_DETECT:
                return "acme_detect";
            case LOG_POWER:
                return "acme_power";
            case LOG_VIEW:
                return "acme_view";
            case LOG_LSYNC:
                return "acme_lsync";
        }
        return "acmeLog";
    }

    /**
     * Returns null for every category until init has run.
     */
    private static Logger getLogger(int category){
        switch (category){
            case LOG_HTTP:
                return networkLogger;
            case LOG_TEMPERATURE:
                return temperatureLogger;
            case LOG_SETTINGS:
                return settingsLogger;
            case LOG_DEVICE:
                return devicesLogger;
            case LOG_DETECT:
                return detectLogger;
            case LOG_POWER:
                return powerLogger;
            case LOG_VIEW:
                return viewLogger;
            case LOG_LSYNC:
                return syncLogger;
        }
        return defaultLogger;
    }

    /**
     * The path argument is used only when the external files dir is not mounted or unavailable;
     * otherwise the folder is always "acme" under the external files dir.
     */
    private static String createLogDir(Context context, String path) {
        String logDir = "";
        // The external files folder is used only when storage reports MEDIA_MOUNTED and
        // getExternalFilesDir returns non-null; otherwise path is appended to the internal files
        // folder.
        File file = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        if (file != null){
            logDir = file.getAbsolutePath() + File.separator + "acme";
        }else{
            logDir += context.getFilesDir() + File.separator + path;
        }
        File dir = new File(logDir);
        // mkdirs also creates missing parents; its result is not checked, so the path is returned
        // either way.
        if (!dir.exists()){
            dir.mkdirs();
        }
        return logDir;
    }

    private static Printer createFilePrinter(int category){
        // Each category gets its own printer in the shared folder, with names from
        // DailyFileNameGenerator carrying the category tag and lines shaped by LogFlattener. No
        // backup rotation or removal of old files is configured.
        return new FilePrinter
                .Builder(logDir)
                .fileNameGenerator(new DailyFileNameGenerator(getTag(category)))
                .backupStrategy(new NeverBackupStrategy())
                .cleanStrategy(new NeverCleanStrategy())
                .flattener(new LogFlattener())
                .build();
    }

    // Enable log output
    public static void enable(){
        enabled = true;
    }

    public static void disable(){
        enabled = false;
    }

    public static void logDebug(int category, String content){
        if (!enabled){
            return;
        }
        Logger logger = getLogger(category);
        logger.d(content);
    }


    public static void logVerbose(int category, String content){
        if (!enabled){
            return;
        }

        // Same as logDebug: the message goes out at debug level.
        Logger logger = getLogger(category);
        logger.d(content);
    }

    public static void init(Context context){
        logDir = createLogDir(context, "acme/liveness/log");
        // Integer.MIN_VALUE is below every xlog level, so the global configuration lets records of
        // any level through.
        XLog.init(Integer.MIN_VALUE, new LogConfiguration.Builder().tag(getTag(AppLog.LOG_INFO)).build());
        // Only this logger prints to logcat, and it has no file printer.
        defaultLogger = XLog.tag(getTag(LOG_INFO)).printers(new AndroidPrinter()).build();
        // Each remaining logger prints only to its category's file, not to logcat.
        networkLogger = XLog.tag(getTag(LOG_HTTP)).printers(createFilePrinter(LOG_HTTP)).build();
        temperatureLogger = XLog.tag(getTag(LOG_TEMPERATURE)).printers(createFilePrinter(LOG_TEMPERATURE)).build();
        settingsLogger = XLog.tag(getTag(LOG_SETTINGS)).printers(createFilePrinter(LOG_SETTINGS)).build();
        devicesLogger = XLog.tag(getTag(LOG_DEVICE)).printers(createFilePrinter(LOG_DEVICE)).build();
        detectLogger = XLog.tag(getTag(LOG_DETECT)).printers(createFilePrinter(LOG_DETECT)).build();
        powerLogger = XLog.tag(getTag(LOG_POWER)).printers(createFilePrinter(LOG_POWER)).build();
        viewLogger = XLog.tag(getTag(LOG_VIEW)).printers(createFilePrinter(LOG_VIEW)).build();
        syncLogger = XLog.tag(getTag(LOG_LSYNC)).printers(createFilePrinter(LOG_LSYNC)).build();
    }
}
