/*
 * Used before touching a screen, this check treats any object other than an Activity or a
 * Fragment, null included, as destroyed.
 */
package util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ActivityUtils {

    /**
     * 界面是否已关闭：视图为空、Activity 正在结束或已销毁、Fragment 已脱离
     */
    public static boolean isDestroy(Object view) {
        if (view instanceof Activity) {
            Activity activity = (Activity) view;
            return activity.isFinishing() || activity.isDestroyed();
        }
        if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            return !fragment.isAdded() || isDestroy(fragment.getActivity());
        }
        return true;
    }
}
