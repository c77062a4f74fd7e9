/*
 * Drives the me tab and the profile screens from a logged-in start, as a user would. The helpers
 * idle the main looper after each tap, so that posted work (dialogs, results, view updates) runs
 * before the checks. Robolectric does not deliver activity results by itself. So returnResult
 * hands a finished editor's result back to its parent, and answerPick answers a started picker
 * with a file. Photos are generated as small PNG files, and the results are read back from
 * server.account, server.auths and server.files, and from GyApplication's user.
 */
package cn.jalmerel.hexinli.counselor.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab and the profile, each from the logged-in start as a user does it.
 */
public class ProfileJobsTest extends AppTestSupport {

    /**
     * Idling the looper after the tab click lets the me tab's fragment attach and fill its views
     * before the test reads them.
     */
    private MainActivity meTab() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the row with this text in the dialog on screen. */
    private static void choose(String label) {
        // Idling first lets a dialog posted by the previous tap show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View row = find(dialog.getWindow().getDecorView(), label);
        // performClick returns true only when a click listener is set, so this fails both when no
        // row has the label and when the row is not clickable.
        assertTrue(label, row != null && row.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewsWithText matches views whose text contains the label, ignoring case. The first
     * match is returned, or null when nothing matches.
     */
    private static View find(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void confirmAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor from the row, types the text and saves it. */
    private static void edit(Activity parent, int row, Class<? extends Activity> type, int field, String value) {
        click(parent, row);
        Activity editor = next(parent, type);
        type(editor, field, value);
        click(editor, R.id.tv_second_title);
        returnResult(parent, editor);
    }

    /** The finished editor's result goes back to the parent. */
    private static void returnResult(Activity parent, Activity editor) {
        // receiveResult matches the editor's starting intent against the parent's
        // started-for-result requests to recover the request code. It then delivers the editor's
        // result code and data.
        assertTrue(editor.isFinishing());
        shadowOf(parent).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker the activity started answers with this file. */
    private static void answerPick(Activity activity, File file) {
        // getNextStartedActivity consumes the picker intent, so later calls see only activities
        // started after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File photo(String name, int color) throws Exception {
        File file = File.createTempFile(name, ".png");
        // A 40 by 30 bitmap filled with one opaque color. Different colors give files with
        // different content, so each upload differs from the last.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }


    @Test
    public void meTabShowsUserAndPullRefreshFetchesItAgain() throws Exception {
        MainActivity main = meTab();
        assertEquals("林晓晴", text(main, R.id.tv_show_name));
        assertEquals("咨询师号：810001", text(main, R.id.tv_user_zxid));
        assertEquals("已认证", text(main, R.id.tv_auth_state));
        assertEquals("倾听是疗愈的开始。", text(main, R.id.tv_mood));

        // Changing the server record first means the refreshed header can only come from a new
        // fetch.
        server.account(PHONE).put("ShowUserName", "林晓晴老师");
        server.account(PHONE).put("AuditState", 1);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeLayout);
        pullDown(swipe);
        // The spinner shows while the fetch runs, and it is off again once the new name has
        // arrived.
        assertTrue(swipe.isRefreshing());
        waitText(main, R.id.tv_show_name, "林晓晴老师");
        // AuditState 1 is shown as not approved.
        assertEquals("审核未通过", text(main, R.id.tv_auth_state));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void publicProfileFromHomeHeaderShowsServerProfile() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.btn_scan);
        UserCenterActivity center = next(main, UserCenterActivity.class);
        waitText(center, R.id.tv_user_name, "林晓晴");
        assertEquals("ID: 810001", text(center, R.id.tv_userid));
        // The age is computed from today with Period.between, like the screen does, so the
        // expectation does not drift over time.
        String age = Period.between(LocalDate.of(1986, 4, 12), LocalDate.now()).getYears() + "";
        // ids and shown are parallel arrays: the view at ids[i] must show shown[i].
        int[] ids = {R.id.tv_address, R.id.tv_age, R.id.tv_call_state, R.id.tv_grade, R.id.tv_call_duration,
                R.id.tv_good_comments_percent, R.id.tv_experience, R.id.tv_job_name, R.id.tv_charge};
        String[] shown = {"北京", age, "在线", "3", "71", "66%", "8年", "二级心理咨询师", "2.0 金币/分钟"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(center, ids[i]));
        }
        // Each of the profile's four tags becomes one child view of the flow layout.
        assertEquals(4, ((TagFlowLayout) center.findViewById(R.id.tag_flow_layout)).getChildCount());
    }

    @Test
    public void personalInfoEditedAndSaved() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.ll_user_info);
        final UserInfoActivity info = next(main, UserInfoActivity.class);

        click(info, R.id.ll_avatar);
        // Choosing the album starts a picker, which answerPick answers with a generated photo.
        choose("从相册选择");
        answerPick(info, photo("avatar", 0xff3366cc));

        click(info, R.id.ll_gender);
        choose("男");
        click(info, R.id.ll_education);
        choose("博士");
        // The birthday and address dialogs are confirmed untouched. This keeps their defaults:
        // today's date and the city asserted below.
        click(info, R.id.ll_birthday);
        confirmAlert();
        click(info, R.id.ll_address);
        confirmAlert();
        assertEquals("北京市", text(info, R.id.tv_address));

        edit(info, R.id.ll_introduction, SelfIntroductionActivity.class, R.id.et_selinfo, "新的介绍");
        edit(info, R.id.ll_training, TrainingBackgroundActivity.class, R.id.et_content, "新的受训背景");
        // A third tag is typed; the saved marks list it after the two existing ones,
        // comma-separated.
        edit(info, R.id.ll_tags, AddTagActivity.class, R.id.et_tag3, "倾听");

        // The current photo URL is taken before saving, so a new upload can be told apart from it.
        String oldPhoto = (String) server.account(PHONE).get("UserPhotoSmall");
        click(info, R.id.tv_second_title);
        // The new introduction appearing in GyApplication's user shows the save has come back.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "新的介绍".equals(GyApplication.instance.getUserInfo().getSelfIntroduction());
            }
        });
        UserAllInfoContent user = GyApplication.instance.getUserInfo();
        assertEquals(1, user.getUserSex());
        assertEquals("博士", user.getCulturalDegree());
        assertEquals(LocalDate.now().toString(), user.getBirthday());
        assertEquals("北京市", user.getCityName());
        assertEquals("新的受训背景", user.getTraining());
        assertEquals("二级心理咨询师,情绪疏导,倾听", user.getMarks());
        assertNotEquals(oldPhoto, user.getUserPhotoSmall());
        // The screen closes only after a delay, so the looper clock is moved one second ahead
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(info.isFinishing());
    }

    @Test
    public void moodEditorChecksAndSaves() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.menu_mood);
        final MoodActivity mood = next(main, MoodActivity.class);
        assertEquals("倾听是疗愈的开始。", text(mood, R.id.et_mood));
        // An empty mood and a two-character mood are each refused on the screen, before any
        // request.
        type(mood, R.id.et_mood, "");
        click(mood, R.id.tv_second_title);
        assertEquals("内容不能为空", lastToast());
        type(mood, R.id.et_mood, "好的");
        click(mood, R.id.tv_second_title);
        assertEquals("内容不能低于3个字符", lastToast());
        type(mood, R.id.et_mood, "今天也要好好倾听");
        click(mood, R.id.tv_second_title);
        // The editor finishing marks that the save went through; the server record is checked
        // after.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return mood.isFinishing();
            }
        });
        assertEquals("今天也要好好倾听", server.account(PHONE).get("MoodContent"));
        // The parent updates its mood line only when it receives the editor's result.
        returnResult(main, mood);
        waitText(main, R.id.tv_mood, "今天也要好好倾听");
    }

    /**
     * Native graphics mode makes bitmaps really decode, so the certification images can load into
     * their boxes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void certificationPreFilledChangedAndSentForReview() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.menu_auth);
        final UserAuthActivity auth = next(main, UserAuthActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three cached files and a drawn ID-card back mean the screen has loaded all the
                // existing certification images.
                return auth.fileCache.size() == 3 && auth.idCardBackBox.getBackground() != null;
            }
        });
        assertEquals("林晓晴", text(auth, R.id.et_realname));
        assertEquals("二级心理咨询师", text(auth, R.id.et_grade));
        assertEquals("8年", text(auth, R.id.et_exprience));
        assertEquals("1511000000012345", text(auth, R.id.et_zhengshu_num));

        click(auth, R.id.ll_select_grade);
        choose("一级心理咨询师");
        click(auth, R.id.ll_select_exprience);
        choose("10年以上");
        // Tapping a filled certificate box first asks to choose again, and only then asks for the
        // photo source.
        click(auth, R.id.fl_zhengshu_box);
        choose("重新选择");
        choose("从相册选择");
        answerPick(auth, photo("cert", 0xffcc9933));
        // Fourteen digits fail the screen's ID-number check, so no request is sent.
        type(auth, R.id.et_idcard_no, "11010119860412");
        click(auth, R.id.btn_commit);
        assertEquals("身份证号码格式有误", lastToast());

        // A copy is taken because the server keeps its record at index 0. After the commit, that
        // same slot is read to see what was sent.
        Map<String, Object> old = new HashMap<>(server.auths.get(0));
        type(auth, R.id.et_idcard_no, "110101198604120044");
        click(auth, R.id.btn_commit);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        Map<String, Object> sent = server.auths.get(0);
        // The new submission goes back to review state 0, and the chosen grade and experience are
        // stored.
        assertEquals(0, ((Number) sent.get("AuditState")).intValue());
        assertEquals(3, ((Number) sent.get("ProfessionalQualificationsId")).intValue());
        assertEquals("10年以上", sent.get("Experience"));
        // All three photo fields hold new values after the commit, not only the certificate that
        // was picked again.
        for (String photo : new String[]{"QualificationCertificate", "IdCardPhoto1", "IdCardPhoto2"}) {
            assertNotEquals(old.get(photo), sent.get(photo));
        }
        // Confirming the alert closes the screen. The home tab then shows the review state.
        confirmAlert();
        assertTrue(auth.isFinishing());
        click(main, R.id.tab_home);
        waitText(main, R.id.tv_isrenzheng, "审核中");
    }

    @Test
    public void voiceIntroductionUploadedThenPlayed() throws Exception {
        // The permission is granted before the app starts, so the voice upload and download can
        // use storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = meTab();
        // The me tab's fragment is registered under the tag "tab3"; its upload and download fields
        // are read directly.
        final UserFragment tab = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        click(main, R.id.menu_voice);
        choose("上传语音简介");
        choose("选择音频文件");
        File voice = File.createTempFile("voice", ".wav");
        // The wav file holds arbitrary bytes. The same bytes must reach the server and come back
        // for playback.
        byte[] bytes = "RIFF-voice-of-test".getBytes("UTF-8");
        Files.write(voice.toPath(), bytes);
        answerPick(main, voice);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "上传成功".equals(lastToast()) && tab.voicePath.contains("voice10001");
            }
        });
        assertTrue(find(tab.uploadDialog.getWindow().getDecorView(), "正在上传文件100%") != null);
        // server.files is keyed by file name, the part of voicePath after the last slash.
        assertArrayEquals(bytes, server.files.get(tab.voicePath.substring(tab.voicePath.lastIndexOf('/') + 1)));

        click(main, R.id.menu_voice);
        choose("播放语音简介");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tab.audioUrl != null;
            }
        });
        // The download dialog reached 100% before the player was started.
        assertTrue(find(tab.downloadDialog.getWindow().getDecorView(), "正在载入文件100%") != null);
        Intent player = shadowOf(main).getNextStartedActivity();
        // Action and type are joined into one string so a failure shows both.
        assertEquals(Intent.ACTION_VIEW + " audio/*", player.getAction() + " " + player.getType());
        // The file handed to the player has exactly the uploaded bytes, which proves the round
        // trip.
        assertArrayEquals(bytes, Files.readAllBytes(new File(player.getData().getPath()).toPath()));
    }

    @Test
    public void shareOffersTargetsAndSendsShareText() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.menu_share);
        choose("其他应用");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.share_content)));
    }

    @Test
    public void certificationWithoutPhotoIsRefused() throws Exception {
        // With no certification record on the server, nothing is pre-filled, so no certificate
        // photo exists.
        server.auths.clear();
        MainActivity main = meTab();
        click(main, R.id.menu_auth);
        UserAuthActivity auth = next(main, UserAuthActivity.class);
        settle();
        type(auth, R.id.et_realname, "林晓晴");
        type(auth, R.id.et_zhengshu_num, "1511000000012345");
        type(auth, R.id.et_idcard_no, "110101198604120044");
        click(auth, R.id.btn_commit);
        // The missing certificate photo is refused locally, even with the text fields filled.
        assertEquals("资格证书照不能为空", lastToast());
    }
}
