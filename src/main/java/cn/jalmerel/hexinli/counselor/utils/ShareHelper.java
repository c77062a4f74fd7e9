package cn.jalmerel.hexinli.counselor.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the system's share intent: to WeChat or QQ when the platform picked is
 * one of them (a toast says so when that app is missing), else to any app the user chooses.
 */
public class ShareHelper {

    public static final String[] PLATFORM_NAMES = {"微信", "QQ", "其他应用"};
    /**
     * This is in the same order as PLATFORM_NAMES; null means no fixed app, so the chooser opens.
     */
    private static final String[] PLATFORM_PACKAGES = {"com.tencent.mm", "com.tencent.mobileqq", null};

    /**
     * @param platform position in PLATFORM_NAMES
     * @param type     what is shared: 2 a question (id is its AskProblemId), 3 the app (id 0)
     */
    public static void share(Activity activity, int platform, String title, String content, int type, int id) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content);
        // A platform outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        String pkg = PLATFORM_PACKAGES[platform];
        if (pkg == null) {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
            return;
        }
        intent.setPackage(pkg);
        // This is null when no activity in that package takes the send intent, which is read as
        // the app not being installed.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.show(activity, "未安装" + PLATFORM_NAMES[platform] + "客户端");
        } else {
            activity.startActivity(intent);
        }
    }
}
