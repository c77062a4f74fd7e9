/*
 * Installs one process-wide handler for uncaught exceptions and turns a crash into an emailed
 * report. init stores the context and the previous default handler. On a crash, collectDeviceInfo
 * fills the shared deviceInfo map, and writeCrashFile formats that map together with the stack
 * trace. If external storage is mounted, it then starts a CrashReportTask thread to send the
 * report. The mail setters and init must run before any crash, because the report path reads the
 * context and those fields when it runs.
 */
package cn.jalmerel.hexinli.counselor.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import cn.jalmerel.hexinli.counselor.utils.Logger;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 * </p>
 */
@SuppressLint("SimpleDateFormat")
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Eagerly created when the class loads; with the private constructor, getInstance always
     * returns this one object.
     */
    private static CrashHandler instance = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * This map is reused across calls; put overwrites existing keys, so a repeated collection
     * replaces values instead of adding duplicates. HashMap gives no iteration order, so the
     * report lines come out in arbitrary order.
     */
    private Map<String, String> deviceInfo = new HashMap<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * These fields are package-private so that CrashReportTask, in the same package, can read them
     * directly.
     */
    String mailHost, mailUser, mailPassword, mailTo;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void setMailHost(String mailHost) {
        this.mailHost = mailHost;
    }

    public void setMailUser(String mailUser) {
        this.mailUser = mailUser;
    }

    public void setMailPassword(String mailPassword) {
        this.mailPassword = mailPassword;
    }

    public void setMailTo(String mailTo) {
        this.mailTo = mailTo;
    }

    public void init(Context ctx) {
        context = ctx;
        // The previous handler must be saved before it is replaced so that uncaughtException can
        // delegate to it. init is meant to run once, because a second call would record this
        // object itself as the previous handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false when no report is being sent (the report's task ends the
        // process once it is sent), and the previous handler then ends the app.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        // A null throwable produces no report, and uncaughtException then hands it to the saved
        // handler.
        if (ex == null) {
            return false;
        }
        Logger.debug("1>>>>>>");
        // deviceInfo must be filled before writeCrashFile reads it; the stored context comes from
        // init.
        collectDeviceInfo(context);
        Logger.debug("2>>>>>>");
        // Returns true only when writeCrashFile returned a name, which happens only once the
        // upload thread has started.
        return writeCrashFile(ex) != null;
    }

    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the literal text "null", so the report always
                // has the key.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info", e);
        }

        // Every declared field of Build is read through reflection with get(null). An instance
        // field, or a static field whose value is null, throws inside the try block. That throw is
        // logged and the field is skipped, and the loop moves on to the next one.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info", e);
            }
        }
    }

    private String writeCrashFile(Throwable ex) {
        // The report consists of one key=value line per device entry, each ending in CRLF,
        // followed by the full stack trace text.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\r\n");
        }
        Log.d("CrashHandler", sb.toString());

        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // Printing into a StringWriter captures the whole trace as text, including any "Caused by"
        // sections.
        ex.printStackTrace(pw);
        pw.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            // The report is uploaded only while external storage is mounted. Otherwise nothing is
            // sent and null is returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory() + "/crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Log.d("CrashHandler", "send before line>>>>>" + sb.toString());
                uploadCrash(sb.toString());
            } else {
                return null;
            }

            // The returned name is built from the formatted time plus the millisecond timestamp.
            return fileName;
        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing file...", e);
        }
        // Reached only when the try block throws, so handleException then reports failure.
        return null;
    }

    private void uploadCrash(String sb) {
        // Each call starts a new thread. writeCrashFile returns as soon as the thread starts,
        // without waiting for the mail to go out.
        new Thread(new CrashReportTask(this, sb)).start();
    }

    /**
     * Resolves the application's label resource through the stored context, so it needs init to
     * have run first.
     */
    final String getAppName() {
        final ApplicationInfo applicationInfo = this.context.getApplicationInfo();
        return this.context.getString(applicationInfo.labelRes);
    }
}
