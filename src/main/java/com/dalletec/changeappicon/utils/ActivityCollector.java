/*
 * Plain static list that callers add activities to and remove them from; an activity added twice
 * stays listed twice, and removing an absent one does nothing.
 */
package com.dalletec.changeappicon.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity
 */
public class ActivityCollector {
    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
