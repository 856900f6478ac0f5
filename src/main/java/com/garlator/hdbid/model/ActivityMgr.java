package com.garlator.hdbid.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one registry of open screens, for both halves of the app (the expert side reaches it through
 * zhuanjiaban.utils.ActivityManager). Screens register under a name of their choosing; closing by
 * that name, or closing all, finishes them.
 */
public class ActivityMgr {

    private static ActivityMgr instance;

    private final Map<String, Activity> mActivities = new LinkedHashMap<>();

    private ActivityMgr() {
    }

    public static synchronized ActivityMgr getInstance() {
        if (instance == null) {
            instance = new ActivityMgr();
        }
        return instance;
    }

    /**
     * Registers activity under name; a later registration under the same name replaces it.
     */
    public synchronized void putActivity(String name, Activity activity) {
        mActivities.put(name, activity);
    }

    /**
     * Finishes and forgets the activity registered under name, if any.
     */
    public synchronized void closeActivity(String name) {
        Activity activity = mActivities.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every registered activity and empties the registry.
     */
    public synchronized void closeAllActivity() {
        List<Activity> activities = new ArrayList<>(mActivities.values());
        mActivities.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
