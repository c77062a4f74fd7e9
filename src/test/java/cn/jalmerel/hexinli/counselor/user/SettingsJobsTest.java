/*
 * Covers the settings branch of the me tab: settings, feedback, contact, about, blacklist, version
 * check and crash mail. Most tests tap a row and check the intent it started, taking it with
 * getNextStartedActivity, or check the toast it showed. The version check runs DownloadService by
 * hand from the intent the activity started. The crash tests point CrashHandler at a GreenMail
 * SMTP server through system properties that are set before any test starts. The crash tests also
 * either refuse the process exit or hand the crash on to an earlier handler.
 */
package cn.jalmerel.hexinli.counselor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.crash.CrashHandler;
import cn.jalmerel.hexinli.counselor.utils.version.DownloadService;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import java.net.ServerSocket;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The me tab's settings, feedback, contact, about, blacklist, version check and crash mail. */
public class SettingsJobsTest extends AppTestSupport {

    /**
     * A port that was free when the class started; GreenMail binds it in the crash test.
     */
    private static int smtpPort;

    /** GyApplication reads the crash mail settings when it starts, before each test. */
    @BeforeClass
    public static void crashMailSettings() throws Exception {
        // Binding port 0 lets the system choose a free port, and closing the socket releases it
        // for GreenMail.
        try (ServerSocket socket = new ServerSocket(0)) {
            smtpPort = socket.getLocalPort();
        }
        System.setProperty("crash.mail.host", "127.0.0.1");
        System.setProperty("crash.mail.password", "secret");
        System.setProperty("mail.smtp.port", String.valueOf(smtpPort));
    }

    @AfterClass
    public static void clearCrashMailSettings() {
        System.clearProperty("crash.mail.host");
        System.clearProperty("crash.mail.password");
        System.clearProperty("mail.smtp.port");
    }

    /** Logs in from the start and opens the me tab. */
    private MainActivity meTab() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /**
     * Takes the started intent off the queue, so each call sees only what this click started.
     */
    private static Intent nextIntent(Activity from, int id) {
        click(from, id);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowVersionAndOpenTheirScreens() throws Exception {
        SettingActivity setting = open(meTab(), R.id.menu_setting, SettingActivity.class);
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_version_name)).getText().toString());
        // With no activity check, the market intent is simply recorded as started.
        assertEquals("market://details?id=cn.jalmerel.hexinli.counselor",
                nextIntent(setting, R.id.menu_item2).getDataString());
        // With activity checking on, an intent that no installed activity resolves throws. The
        // screen catches that and shows the no-market toast.
        shadowOf(GyApplication.instance).checkActivities(true);
        click(setting, R.id.menu_item2);
        assertEquals("您的手机没有安装Android应用市场", lastToast());
        assertEquals(AboutActivity.class.getName(), nextIntent(setting, R.id.menu_item5).getComponent().getClassName());
        assertEquals(UpdatePasswordActivity.class.getName(), nextIntent(setting, R.id.menu_item6).getComponent().getClassName());
        assertEquals(MyBlankActivity.class.getName(), nextIntent(setting, R.id.menu_item7).getComponent().getClassName());
    }

    @Test
    public void feedbackIsCheckedSentAndKept() throws Exception {
        final FeedbackActivity feedback = open(meTab(), R.id.menu_feedback, FeedbackActivity.class);
        click(feedback, R.id.tv_second_title);
        assertEquals("反馈内容不能为空", lastToast());
        type(feedback, R.id.et_content, "太短了");
        click(feedback, R.id.tv_second_title);
        // Three characters are under the ten-character minimum.
        assertEquals("反馈内容至少10个字", lastToast());
        type(feedback, R.id.et_content, "通话时偶尔听不清对方的声音");
        type(feedback, R.id.et_contact, "qq 12345");
        click(feedback, R.id.tv_second_title);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "意见反馈成功，感谢您的反馈！".equals(lastToast());
            }
        });
        Map<String, Object> kept = server.feedback.get(0);
        assertEquals("通话时偶尔听不清对方的声音", kept.get("ReportContent"));
        // The contact line is stored on the server as ReportTitle.
        assertEquals("qq 12345", kept.get("ReportTitle"));
        // Feedback closes after a delay, so the looper clock is moved ahead 700 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void contactUsDialsAndOpensQqOnlyWhenInstalled() throws Exception {
        ContactUsActivity contact = open(meTab(), R.id.menu_contact, ContactUsActivity.class);
        Intent dial = nextIntent(contact, R.id.menu_item1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());
        click(contact, R.id.menu_item2);
        // Without the QQ package, the row only shows a toast. After installPackage, the same row
        // starts the chat intent.
        assertEquals("未安装QQ客户端", lastToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(contact.getPackageManager()).installPackage(qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=100000000", nextIntent(contact, R.id.menu_item2).getDataString());
    }

    @Test
    public void aboutMailsDialsAndCloses() throws Exception {
        AboutActivity about = open(open(meTab(), R.id.menu_setting, SettingActivity.class), R.id.menu_item5, AboutActivity.class);
        // The mail row starts a chooser, and the mail intent itself is inside its EXTRA_INTENT.
        Intent mail = nextIntent(about, R.id.menu_item1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("您的建议", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("tel:000-00000000", nextIntent(about, R.id.menu_item3).getDataString());
        click(about, R.id.btn_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void blacklistListsAndRemovesUsers() throws Exception {
        final MyBlankActivity blank = open(open(meTab(), R.id.menu_setting, SettingActivity.class),
                R.id.menu_item7, MyBlankActivity.class);
        final ListView list = (ListView) blank.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The list fills asynchronously, so the test waits for the one blacklisted user to
                // arrive.
                return list.getAdapter().getCount() == 1;
            }
        });
        // getView renders row 0 so its name field can be read.
        assertEquals("福利推广(620006)", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText());
        assertFalse(blank.findViewById(R.id.tv_prompt).isShown());
        // Clicking the entry opens a confirm dialog, and confirming removes the user on the
        // server.
        shadowOf(list).performItemClick(0);
        confirm();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 0;
            }
        });
        assertTrue(((List<?>) server.account(PHONE).get("Blacklist")).isEmpty());
        // The empty-list prompt is hidden while there are entries and shown once the list is
        // empty.
        assertTrue(blank.findViewById(R.id.tv_prompt).isShown());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheNewApk() throws Exception {
        MainActivity main = meTab();
        // Starting MainActivity started a version check service. Running it here must give no
        // latest-version toast while on the tabs.
        startService(main); // the quiet check at start: nothing to say on the tabs
        settle();
        assertNotEquals("当前版本已经是最新的了！", lastToast());
        SettingActivity setting = open(main, R.id.menu_setting, SettingActivity.class);
        click(setting, R.id.menu_item1);
        // The settings row starts the service again; here it runs in the mode that reports an
        // up-to-date version.
        startService(setting);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "当前版本已经是最新的了！".equals(lastToast());
            }
        });
        // A higher version name on the server turns the check into an update offer.
        server.version.put("VersionName", "1.1");
        click(setting, R.id.menu_item1);
        startService(setting);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        // The dialog shows the release notes from the server.
        assertEquals("优化通话稳定性\n\n修复已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        DownloadManager downloads = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the offer enqueues a DownloadManager request; request 0 points at the
        // server's APK path.
        assertEquals(server.baseUrl() + "files/counselor-1.0.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** Runs the service the activity started last, as the system would. */
    private static void startService(Activity from) {
        // getNextStartedService takes the intent off the queue. The service is created and then
        // started with flags 0 and start id 1.
        Intent intent = shadowOf(from).getNextStartedService();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void crashIsMailedToTheLocalServer() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        // GreenMail gets the account that the crash mailer logs in with, taken from the settings
        // set at class start.
        smtp.setUser("crash@mail.example", "crash@mail.example", "secret");
        smtp.start();
        // Mounted storage lets a report be written and sent. The last test unmounts storage to
        // cover the case with no report.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The handler installed when the app started is kept, so it can be restored afterwards.
        final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        final CountDownLatch exitAsked = new CountDownLatch(1);
        // A one-element array lets the anonymous SecurityManager hand back the thread that asked
        // to exit.
        final Thread[] mailer = new Thread[1];
        SecurityManager before = System.getSecurityManager();
        // CrashReportTask ends the process after sending: that exit is refused here, quietly.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The refusal's SecurityException would reach the uncaught handler on the mailer
                // thread. A do-nothing handler stops it from starting crash handling again.
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    public void uncaughtException(Thread t, Throwable e) {
                    }
                });
                mailer[0] = Thread.currentThread();
                exitAsked.countDown();
                // Throwing here refuses System.exit, and the test process keeps running.
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            Thread crashing = new Thread(new Runnable() {
                public void run() {
                    // A crash with a cause, so the report shows both the message and the Caused by
                    // part.
                    throw new IllegalStateException("通话列表第7行没有用户", new IllegalArgumentException("no user"));
                }
            });
            // Robolectric loads javax.* (JavaMail) outside its sandbox; the mail's service lookups
            // need that loader, as a device's single loader would be.
            crashing.setContextClassLoader(javax.mail.Session.class.getClassLoader());
            crashing.start();
            // The exit comes after the mail is sent, so the latch opening means the send is
            // finished; the join then lets that thread end.
            assertTrue(exitAsked.await(20, TimeUnit.SECONDS));
            mailer[0].join(5000);
            MimeMessage report = smtp.getReceivedMessages()[0];
            // Strips a display name, so a recipient shown as "Name <box>" becomes "box".
            assertEquals("feedback@mail.example", report.getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
            // The maker and model in the subject come from Build, which Robolectric reports as
            // "robolectric".
            assertTrue(report.getSubject().endsWith("】 手机厂商:robolectric-手机型号:robolectric,错误报告."));
            String content = new String(report.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(content.contains("IllegalStateException: 通话列表第7行没有用户"));
            // The cause is written once, as the trace's "Caused by" part.
            assertEquals(1, content.split("IllegalArgumentException: no user", -1).length - 1);
        } finally {
            // The security manager, the default handler and the SMTP server are restored even if
            // an assertion failed.
            System.setSecurityManager(before);
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
            smtp.stop();
        }
    }

    @Test
    public void crashWithNoReportToSendGoesOnToThePreviousHandler() {
        // With storage unmounted, no report is written, so nothing is sent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        final Throwable[] handedOn = new Throwable[1];
        // Installed before init, so that CrashHandler records this handler as the one to pass
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                handedOn[0] = e;
            }
        });
        CrashHandler.getInstance().init(GyApplication.instance);
        IllegalStateException crash = new IllegalStateException("no storage");
        // The default handler is now CrashHandler, and it is called directly on this thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // The very same throwable reaches the earlier handler.
        assertEquals(crash, handedOn[0]);
    }
}
