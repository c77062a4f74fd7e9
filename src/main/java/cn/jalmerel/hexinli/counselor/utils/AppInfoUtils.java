package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppInfoUtils {

    /**
     * The versionName of this package, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package details.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
