package cn.jalmerel.hexinli.counselor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab and the profile (J21-J23, J28-J34), each from the logged-in start as a user does it.
 */
public class ProfileJobsTest extends AppTestSupport {

    private Map<String, Object> me() {
        return server.account(PHONE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitText(final Activity activity, final int id, final String expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    /** Logs in and opens the me tab. */
    private MainActivity meTab() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the row with this text in the dialog on screen (bottom menus, pickers). */
    private static void choose(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View row = find(dialog.getWindow().getDecorView(), label);
        assertTrue(label, row != null && row.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirmAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor the parent started has saved and finished: its result goes back to the parent. */
    private static void returnResult(Activity parent, Activity editor) {
        assertTrue(editor.isFinishing());
        shadowOf(parent).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker (gallery, file chooser) the activity started answers with this file. */
    private static void answerPick(Activity activity, File file) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File photo(String name, int color) throws Exception {
        File file = File.createTempFile(name, ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private static void pullDown(SwipeRefreshLayout swipe) {
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void meTabShowsUserAndPullRefreshFetchesItAgain() throws Exception {
        MainActivity main = meTab();
        assertEquals("林晓晴", text(main, R.id.tv_show_name));
        assertEquals("咨询师号：810001", text(main, R.id.tv_user_zxid));
        assertEquals("已认证", text(main, R.id.tv_auth_state));
        assertEquals("倾听是疗愈的开始。", text(main, R.id.tv_mood));

        me().put("ShowUserName", "林晓晴老师");
        me().put("AuditState", 1);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeLayout);
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        waitText(main, R.id.tv_show_name, "林晓晴老师");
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
        assertEquals("北京", text(center, R.id.tv_address));
        assertEquals(String.valueOf(LocalDate.now().getYear() - 1986 - (LocalDate.now().getDayOfYear() < LocalDate.of(LocalDate.now().getYear(), 4, 12).getDayOfYear() ? 1 : 0)),
                text(center, R.id.tv_age));
        assertEquals("在线", text(center, R.id.tv_call_state));
        assertEquals("3", text(center, R.id.tv_grade));
        assertEquals("8年", text(center, R.id.tv_experience));
        assertEquals("二级心理咨询师", text(center, R.id.tv_job_name));
        assertEquals("2.0 金币/分钟", text(center, R.id.tv_charge));
        System.out.println("calls " + text(center, R.id.tv_call_duration) + " good " + text(center, R.id.tv_good_comments_percent));
        TagFlowLayout tags = (TagFlowLayout) center.findViewById(R.id.tag_flow_layout);
        System.out.println("tags " + tags.getChildCount());
    }

    @Test
    public void personalInfoEditedAndSaved() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.ll_user_info);
        final UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("女", text(info, R.id.tv_gender));

        click(info, R.id.ll_avatar);
        choose("从相册选择");
        answerPick(info, photo("avatar", 0xff3366cc));

        click(info, R.id.ll_gender);
        choose("男");
        click(info, R.id.ll_education);
        choose("博士");
        click(info, R.id.ll_birthday);
        confirmAlert();
        click(info, R.id.ll_address);
        confirmAlert();
        System.out.println("address " + text(info, R.id.tv_address) + " birthday " + text(info, R.id.tv_birthday));

        click(info, R.id.ll_introduction);
        SelfIntroductionActivity intro = next(info, SelfIntroductionActivity.class);
        type(intro, R.id.et_selinfo, "新的介绍");
        click(intro, R.id.tv_second_title);
        returnResult(info, intro);

        click(info, R.id.ll_training);
        TrainingBackgroundActivity training = next(info, TrainingBackgroundActivity.class);
        type(training, R.id.et_content, "新的受训背景");
        click(training, R.id.tv_second_title);
        returnResult(info, training);

        click(info, R.id.ll_tags);
        AddTagActivity tags = next(info, AddTagActivity.class);
        assertEquals("二级心理咨询师", text(tags, R.id.et_tag1));
        assertEquals("亲子沟通", text(tags, R.id.et_tag2));
        type(tags, R.id.et_tag3, "倾听");
        click(tags, R.id.tv_second_title);
        returnResult(info, tags);

        String oldPhoto = (String) me().get("UserPhotoSmall");
        click(info, R.id.tv_second_title);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "新的介绍".equals(GyApplication.instance.getUserInfo().getSelfIntroduction());
            }
        });
        UserAllInfoContent user = GyApplication.instance.getUserInfo();
        assertEquals(1, user.getUserSex());
        assertEquals("博士", user.getCulturalDegree());
        assertEquals(LocalDate.now().toString(), user.getBirthday());
        assertEquals(text(info, R.id.tv_address), user.getCityName());
        assertEquals("新的受训背景", user.getTraining());
        assertEquals("二级心理咨询师,亲子沟通,倾听", user.getMarks());
        assertNotEquals(oldPhoto, user.getUserPhotoSmall());
        assertEquals(user.getUserPhotoSmall(), me().get("UserPhotoSmall"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(info.isFinishing());
    }

    @Test
    public void moodEditorChecksAndSaves() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.menu_mood);
        final MoodActivity mood = next(main, MoodActivity.class);
        assertEquals("倾听是疗愈的开始。", text(mood, R.id.et_mood));
        type(mood, R.id.et_mood, "");
        click(mood, R.id.tv_second_title);
        assertEquals("内容不能为空", lastToast());
        type(mood, R.id.et_mood, "好的");
        click(mood, R.id.tv_second_title);
        assertEquals("内容不能低于3个字符", lastToast());
        type(mood, R.id.et_mood, "今天也要好好倾听");
        click(mood, R.id.tv_second_title);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return mood.isFinishing();
            }
        });
        assertEquals("今天也要好好倾听", me().get("MoodContent"));
        returnResult(main, mood);
        waitText(main, R.id.tv_mood, "今天也要好好倾听");
    }
}
