package cn.jalmerel.hexinli.counselor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first; BaseActivity adds itself when created and removes
 * itself when destroyed.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();

    /**
     * Duplicates are allowed, and removeActivity drops only the first equal entry.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest open activity, or null when none is open.
     */
    public Activity getTopActivity() {
        // The last entry added counts as the top.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        // The loop runs over a copy, so removals made while finishing cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity that is not of the given class.
     */
    public void finishAllExcept(Class<?> keep) {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            // The classes must match exactly, so instances of subclasses of keep are finished too.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}
