/*
 * Keeps one process-wide list of open BaseActivity instances in the order they were added, and the
 * last entry counts as the top. create() builds the single instance lazily under the class lock.
 * Each finishing method removes an activity from the list before calling finish(). The bulk
 * methods loop over a copy because that removal changes the list.
 */
package com.dortavia.invest.ui.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内打开的 Activity 栈
 */
public class MyActivityManager {

    private static MyActivityManager instance;
    private final List<BaseActivity> activities = new ArrayList<BaseActivity>();

    private MyActivityManager() {
    }

    public static synchronized MyActivityManager create() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    /**
     * 栈顶的 Activity，栈空时为 null
     */
    public BaseActivity topActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public int getCount() {
        return activities.size();
    }

    /**
     * 移出栈并关闭
     */
    public void finishActivity(BaseActivity activity) {
        // remove returns false for an activity that is not in the list, so an untracked activity
        // is not finished here, and finish() is skipped if it is already finishing.
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (BaseActivity activity : new ArrayList<BaseActivity>(activities)) {
            // This is an exact class match, so subclasses of cls are not counted.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭该类以外的所有 Activity
     */
    public void finishOthersActivity(Class<?> cls) {
        for (BaseActivity activity : new ArrayList<BaseActivity>(activities)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (BaseActivity activity : new ArrayList<BaseActivity>(activities)) {
            finishActivity(activity);
        }
    }
}
