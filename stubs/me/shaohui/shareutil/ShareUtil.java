// Stand-in for ShareUtil (me.shaohui.shareutil): isQQInstalled(Context) tells whether the
// QQ app (package com.tencent.mobileqq) is installed, by asking the package manager.
package me.shaohui.shareutil;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareUtil {

    public static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
