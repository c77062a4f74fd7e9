/*
 * Drives the home tab from a logged-in start against the account stored on the server. The tests
 * check the header and refresh, the two state toggles, the rate limit, call hours, the good-at
 * tags and the article prompt. me returns the server account map, and changing it changes what the
 * next request returns. Settings screens are opened with next and closed by their own save, and
 * waitFinished advances the clock until that happens. Results meant for the screen that opened
 * them are delivered with receiveResult. Native graphics let the tests read real pixels from
 * images loaded by Glide.
 */
package cn.jalmerel.hexinli.counselor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.user.UserAuthActivity;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.xw.repo.BubbleSeekBar;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The home tab's jobs, each from the logged-in start as a user does them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends AppTestSupport {

    /**
     * This is the server's live map for the test phone number, so writes to it change the server's
     * next reply.
     */
    private Map<String, Object> me() {
        return server.account(PHONE);
    }

    private int meInt(String key) {
        return ((Number) me().get(key)).intValue();
    }

    /** Waits, letting the clock run, until the screen has closed itself. */
    private static void waitFinished(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return activity.isFinishing();
            }
        });
    }

    /** A finger tap on the middle of a child, delivered to its parent. */
    private static void tap(View parent, View child) {
        // The centre is computed in the parent's coordinates from the child's left and top. This
        // holds only for a direct child.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a tap rather than a drag.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapTag(TagFlowLayout layout, int position) {
        tap(layout, layout.getChildAt(position));
    }


    /**
     * The wait lasts until Glide has put a bitmap drawable in place. The alpha byte is masked off,
     * leaving the RGB of the centre pixel.
     */
    private static int centreColour(final ImageView view) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.getDrawable() instanceof GlideBitmapDrawable;
            }
        });
        Bitmap bitmap = ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }

    @Test
    public void homeShowsUserAndPullRefreshShowsServerState() throws Exception {
        MainActivity main = loginFromStart();
        assertEquals("林晓晴", text(main, R.id.tv_username));
        assertEquals("LV3", text(main, R.id.tv_user_grade));
        assertEquals("二级心理咨询师", text(main, R.id.tv_tag));
        assertEquals(View.GONE, main.findViewById(R.id.tv_isrenzheng).getVisibility());
        assertEquals("放电1小时", text(main, R.id.horizontal_menu4));
        assertEquals("免打扰", text(main, R.id.horizontal_menu5));
        // The seeded photo is one colour (#6C8EBF): cropped round, and blurred for the header.
        assertEquals(0x6C8EBF, centreColour((ImageView) main.findViewById(R.id.iv_user_photo)));
        assertEquals(0x6C8EBF, centreColour((ImageView) main.findViewById(R.id.iv_user_photo_bg)));

        // The marker is kept, what follows it goes, then the name is cut to 20 characters.
        me().put("ShowUserName", "一二三四五六七八九十一二三四五六七八(审核中)资料修改");
        me().put("Grade", 4);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe);
        // Each row is an AuditState value and the label it must produce. Only state 0, under
        // review, opens nothing when tapped. The other states open UserAuthActivity.
        String[][] states = {{"0", "审核中"}, {"1", "审核未通过,重新认证"}, {"-1", "立即认证"}};
        for (String[] state : states) {
            me().put("AuditState", Integer.parseInt(state[0]));
            pullDown(swipe);
            waitText(main, R.id.tv_isrenzheng, state[1]);
            assertFalse(swipe.isRefreshing());
            // While an audit state is shown, the grade tag stays hidden.
            assertEquals(View.GONE, main.findViewById(R.id.tv_tag).getVisibility());
            click(main, R.id.tv_isrenzheng);
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (state[0].equals("0")) {
                assertNull(opened);
            } else {
                assertEquals(UserAuthActivity.class.getName(), opened.getComponent().getClassName());
            }
        }
        // With the marker kept the name is 23 characters: 18 characters and "(审核中)". The first 20
        // are the 18 characters followed by "(审".
        assertEquals("一二三四五六七八九十一二三四五六七八(审", text(main, R.id.tv_username));
        // The new Grade 4 from the refresh is shown as LV4.
        assertEquals("LV4", text(main, R.id.tv_user_grade));
    }

    @Test
    public void fangdianAndMiandaraoToggleAndUndo() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.horizontal_menu4);
        // Each tap waits for the label, then checks the server. Menu 4 switches UserFangdianState
        // between 1 and 0, and menu 5 between 2 and 0.
        waitText(main, R.id.horizontal_menu4, "取消放电");
        assertEquals(1, meInt("UserFangdianState"));
        click(main, R.id.horizontal_menu4);
        waitText(main, R.id.horizontal_menu4, "放电1小时");
        assertEquals(0, meInt("UserFangdianState"));

        click(main, R.id.horizontal_menu5);
        waitText(main, R.id.horizontal_menu5, "取消免打扰");
        assertEquals(2, meInt("UserFangdianState"));
        click(main, R.id.horizontal_menu5);
        waitText(main, R.id.horizontal_menu5, "免打扰");
        assertEquals(0, meInt("UserFangdianState"));

        // With no profile loaded, each toggle turns its state on.
        dropProfile();
        click(main, R.id.horizontal_menu4);
        waitForState(1);
        dropProfile();
        click(main, R.id.horizontal_menu5);
        waitForState(2);
    }

    /**
     * Saving null and loading it again leaves no user in the app. The event 1 that follows makes
     * the home view refresh with no profile.
     */
    private static void dropProfile() {
        PreferenceUtils.setPrefString(GyApplication.instance, "user_info", null);
        GyApplication.instance.loadUserInfo();
        EventBus.getDefault().post(1);
    }

    private void waitForState(final int state) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return meInt("UserFangdianState") == state;
            }
        });
    }

    @Test
    public void profileRefreshBeforeTheHomeViewIsBuiltIsLeftToIt() throws Exception {
        loginFromStart();
        // The screen is only created, and its pending fragment work is run, so the event arrives
        // before the home view has been through start and resume.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        start.get().getSupportFragmentManager().executePendingTransactions();
        EventBus.getDefault().post(1);
        // EventBus logs "Could not dispatch" when a subscriber throws. No such entry may exist.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) { // what a subscriber threw
            assertFalse(log.msg, log.msg.startsWith("Could not dispatch"));
        }
        // Once the remaining lifecycle steps run, the home view must still show the server's name.
        MainActivity main = start.start().postCreate(null).resume().visible().get();
        assertEquals(me().get("ShowUserName"), text(main, R.id.tv_username));
    }

    @Test
    public void rateAboveGradeMaxIsRefusedAndValidRateSaved() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.horizontal_menu1);
        RateSetingActivity rate = next(main, RateSetingActivity.class);
        BubbleSeekBar seekBar = (BubbleSeekBar) rate.findViewById(R.id.seekbar);
        assertEquals(2.0f, seekBar.getProgressFloat(), 0.001f);

        // 5.01 is above the 5.0 per minute limit of this grade, so saving is refused with a toast.
        seekBar.setProgress(5.01f);
        click(rate, R.id.tv_second_title);
        assertEquals("您当前等级最高可设置5.0元/分钟", lastToast());

        // 1.05 yuan is 105 fen, not 104.
        seekBar.setProgress(1.05f);
        click(rate, R.id.tv_second_title);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The poll waits until the saved user holds the new rate in fen. The same value is
                // also checked on the server.
                return GyApplication.instance.getUserInfo().getUserCharge() == 105;
            }
        });
        assertEquals("保存成功", lastToast());
        assertEquals(105, meInt("UserCharge"));
        waitFinished(rate);
    }

    @Test
    public void callTimesShowWeekAndSaveOneDayOrAll() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.horizontal_menu2);
        CallTimeIntervalActivity week = next(main, CallTimeIntervalActivity.class);
        waitText(week, R.id.tv_interval1, "10:00-11:59, 14:00-15:59");
        assertEquals("全天不可咨询", text(week, R.id.tv_interval4));

        click(week, R.id.item_4);
        // The intent is peeked at, not taken, so the same intent can later be passed to
        // receiveResult after next has opened the day.
        Intent open = shadowOf(week).peekNextStartedActivity();
        CallTimeIntervalDetailActivity day = next(week, CallTimeIntervalDetailActivity.class);
        TagFlowLayout hours = (TagFlowLayout) day.findViewById(R.id.flowlayout1);
        // Each tag position is an hour. Hours 8 and 9 join into 8:00-9:59, and 13 stands alone as
        // 13:00-13:59.
        tapTag(hours, 8);
        tapTag(hours, 9);
        tapTag(hours, 13);
        assertEquals("8:00-9:59, 13:00-13:59", text(day, R.id.tv_show_time_interval));
        click(day, R.id.tv_second_title);
        waitFinished(day);
        shadowOf(week).receiveResult(open, Activity.RESULT_OK, null);
        waitText(week, R.id.tv_interval4, "8:00-9:59, 13:00-13:59");
        // item_4 is index 3 in the server's CallHours, which stores the hours as Longs.
        assertEquals(Arrays.asList(8L, 9L, 13L), ((List<?>) me().get("CallHours")).get(3));

        // Sunday's hours cleared with "not available all day", one hour picked, synced to all days.
        click(week, R.id.item_1);
        open = shadowOf(week).peekNextStartedActivity();
        day = next(week, CallTimeIntervalDetailActivity.class);
        // The second layout's tag 1 clears the day. Hour 20 is picked next, and the sync box then
        // copies it to every day, as rows 1, 4 and 7 show.
        tapTag((TagFlowLayout) day.findViewById(R.id.flowlayout2), 1);
        assertEquals("全天不可咨询", text(day, R.id.tv_show_time_interval));
        tapTag((TagFlowLayout) day.findViewById(R.id.flowlayout1), 20);
        ((CheckBox) day.findViewById(R.id.cb_sync)).performClick();
        click(day, R.id.tv_second_title);
        waitFinished(day);
        shadowOf(week).receiveResult(open, Activity.RESULT_OK, null);
        waitText(week, R.id.tv_interval4, "20:00-20:59");
        assertEquals("20:00-20:59", text(week, R.id.tv_interval1));
        assertEquals("20:00-20:59", text(week, R.id.tv_interval7));
    }

    /** The tags of group g in the list (row 0 is the list's header). */
    private static TagFlowLayout group(ListView list, int g) {
        shadowOf(Looper.getMainLooper()).idle();
        // The higher screen set on the test below lets every group row be laid out, so getChildAt
        // can reach each one.
        return (TagFlowLayout) list.getChildAt(1 + g).findViewById(R.id.item_tagflow_layout);
    }

    private static boolean checked(ListView list, int g, int tag) {
        return ((TagView) group(list, g).getChildAt(tag)).isChecked();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void goodAtMarksSavedChoiceLimitsToNineAndSaves() throws Exception {
        MainActivity main = loginFromStart();
        click(main, R.id.horizontal_menu3);
        GoodAtSettingActivity goodAt = next(main, GoodAtSettingActivity.class);
        final TagFlowLayout chips = (TagFlowLayout) goodAt.findViewById(R.id.tag_flow_layout);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The four chips are the saved choices. The wait ends once the saved choices have
                // been turned into chips.
                return chips.getChildCount() == 4;
            }
        });
        // Saved: 11, 13 (group 情绪管理), 22 (婚恋情感), 33 (亲子教育).
        assertEquals("已选4项擅长(最多可选择9项)", text(goodAt, R.id.select_count));
        ListView list = (ListView) goodAt.findViewById(R.id.listview);
        assertEquals("情绪管理", ((TextView) list.getChildAt(1).findViewById(R.id.tv_second_title)).getText());
        // Ids map to positions: the tens digit is the group plus one, and the units digit is the
        // tag plus one. So 11 and 13 are group 0, tags 0 and 2, 22 is group 1, tag 1, and 33 is
        // group 2, tag 2.
        assertTrue(checked(list, 0, 0) && checked(list, 0, 2) && checked(list, 1, 1) && checked(list, 2, 2));
        assertFalse(checked(list, 0, 1));

        tapTag(group(list, 0), 1);
        tapTag(group(list, 1), 0);
        tapTag(group(list, 1), 2);
        tapTag(group(list, 2), 0);
        tapTag(group(list, 2), 1);
        // Five more taps bring the count to 9. The tenth is refused with a toast, and neither a
        // chip nor a check is added.
        assertEquals("已选9项擅长(最多可选择9项)", text(goodAt, R.id.select_count));
        tapTag(group(list, 3), 0);
        assertEquals("选择数量超过限制", lastToast());
        assertEquals(9, chips.getChildCount());
        assertFalse(checked(list, 3, 0));

        // Tapping the first chip removes id 11 and clears its check in the list. Reset then clears
        // everything.
        tapTag(chips, 0);
        assertEquals(8, chips.getChildCount());
        assertFalse(checked(list, 0, 0));
        click(goodAt, R.id.tv_reset);
        assertEquals(0, chips.getChildCount());
        assertFalse(checked(list, 0, 2));

        tapTag(group(list, 3), 0);
        tapTag(group(list, 3), 1);
        click(goodAt, R.id.tv_second_title);
        waitFinished(goodAt);
        assertEquals("保存成功", lastToast());
        // Only the two tags picked after the reset are saved, as ids 41 and 42.
        assertEquals(Arrays.asList(41L, 42L), me().get("GoodAt"));
    }

    @Test
    public void publishArticleShowsPrompt() throws Exception {
        MainActivity main = loginFromStart();
        GridView grid = (GridView) main.findViewById(R.id.grid_menu);
        // Grid item 5 shows the article prompt in a dialog instead of opening a screen.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(main.getString(R.string.pub_article_prompt), dialog.getMessage().toString());
    }
}
