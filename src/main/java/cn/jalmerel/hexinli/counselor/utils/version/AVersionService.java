/*
 * An abstract service for an app update. The start intent carries the check's parameters, the
 * check's answer goes to a subclass's parseVersionResponse, and helpers show loading or an update
 * dialog on whatever activity is on top. Accepting the dialog enqueues the APK with
 * DownloadManager and registers a receiver on the application context. Once that one download
 * finishes, the receiver unregisters itself and starts the installer on the saved file.
 */
package cn.jalmerel.hexinli.counselor.utils.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;

/**
 * Runs a version check: started with VersionParams under VersionParams.KEY, it sends the request
 * through VersionCheckCallback, which hands the answer to parseVersionResponse. showVersionDialog
 * offers the new version; taking it downloads the APK with the system's download manager and then
 * opens it for installing. Loading and dialogs show on the app's top activity.
 */
public abstract class AVersionService extends Service {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Set in onStartCommand, before requestVersionCheck reads it.
     */
    VersionParams versionParams;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        versionParams = (VersionParams) intent.getSerializableExtra(VersionParams.KEY);
        requestVersionCheck();
        // With START_NOT_STICKY the service isn't recreated after its process is killed, so no
        // check is redone with a null intent.
        return START_NOT_STICKY;
    }

    void requestVersionCheck() {
        new com.lzy.okgo.request.BaseRequest(versionParams.getRequestUrl()).params(versionParams.getParams())
                .execute(new VersionCheckCallback(this));
    }

    /**
     * Reads the check's answer and decides what to show.
     */
    public abstract void parseVersionResponse(AVersionService service, String response);

    void showLoading(String text) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // Only a BaseActivity on top can show the loading; with any other activity, nothing is
        // shown.
        if (top instanceof BaseActivity) {
            ((BaseActivity) top).showLoading(text);
        }
    }

    void dismissLoading() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top instanceof BaseActivity) {
            ((BaseActivity) top).dismissLoading();
        }
    }

    void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // With no activity on top there is nothing to attach the dialog to, so the offer is
        // dropped.
        if (top == null) {
            return;
        }
        new AlertDialog.Builder(top)
                .setTitle(title)
                .setMessage(updateMsg)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new UpdateClick(getApplicationContext(), downloadUrl))
                .show();
    }

    /**
     * Holds the application context, not the top activity, so the receiver it registers outlives
     * the dialog and its activity.
     */
    private static class UpdateClick implements DialogInterface.OnClickListener {
        private final Context context;
        private final String downloadUrl;

        UpdateClick(Context context, String downloadUrl) {
            this.context = context;
            this.downloadUrl = downloadUrl;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setMimeType(APK_TYPE);
            request.setTitle("新版本");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved as update.apk in the app's own external Downloads folder.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            // The id from enqueue lets the receiver pick this download out of all completion
            // broadcasts.
            InstallReceiver receiver = new InstallReceiver(manager, manager.enqueue(request));
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // From API 33 registerReceiver takes an export flag; EXPORTED lets the broadcast sent
            // by the system's download manager reach this receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Opens the downloaded APK for installing once its download has finished.
     */
    private static class InstallReceiver extends BroadcastReceiver {
        private final DownloadManager manager;
        private final long downloadId;

        InstallReceiver(DownloadManager manager, long downloadId) {
            this.manager = manager;
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_DOWNLOAD_COMPLETE is sent for every finished download; a missing id reads as
            // -1, and any id other than ours is ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Unregistered on its own download, so it acts only once.
            context.unregisterReceiver(this);
            Uri apk = manager.getUriForDownloadedFile(downloadId);
            // This is null when the file isn't available, for example when the download failed;
            // then nothing opens.
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_TYPE);
                // NEW_TASK is needed because the context isn't an activity; the grant lets the
                // installer read the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    }
}
