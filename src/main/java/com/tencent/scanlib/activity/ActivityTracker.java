/*
 * Keeps a process-wide list of activities and one stored Context for the SDK's flows to read.
 * getInstance lazily creates the shared instance under a class lock, while the public constructor
 * still allows separate instances.
 */
package com.tencent.scanlib.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Activity
 * 帮助SDK拿到context
 */

public class ActivityTracker {
    private List<Activity> activities;
    private static ActivityTracker instance;

    private Context context;//供流程调用的context

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public ActivityTracker() {
        activities = new ArrayList<>();
    }

    /**
     * Re-creates the list if it is null; the same activity can be added twice and then needs two
     * removals.
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context mContext) {
        this.context = mContext;
    }
}
