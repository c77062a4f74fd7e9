// Stand-in for ShareUtil's shrunk class me.shaohui.shareutil.f: a(Context) tells whether the
// QQ app (package com.tencent.mobileqq) is installed, by asking the package manager.
package me.shaohui.shareutil;

import android.content.Context;
import android.content.pm.PackageManager;

public class f {

    public static boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
