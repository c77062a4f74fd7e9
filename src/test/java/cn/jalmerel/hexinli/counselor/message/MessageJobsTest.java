/*
 * Checks the messages tab's system and user message lists under Robolectric. Most tests log in,
 * open one page of the tab, wait for its rows, and then act on row views as a user would: deleting
 * after a confirm dialog, replying, and blocking a sender. Results are read both from the rows on
 * screen and from the fake server's message and account data, which some tests change beforehand
 * to force refusals. The main field holds the logged-in main screen for later navigation. Because
 * the checks use the list's child views, the tall screen config keeps every seeded row laid out.
 */
package cn.jalmerel.hexinli.counselor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.user.MyBlankActivity;
import cn.jalmerel.hexinli.counselor.user.SettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages tab's two lists, from the app's start, as a user works them.
 */
@Config(qualifiers = "h1000dp") // tall enough to show every row of the seeded lists
public class MessageJobsTest extends AppTestSupport {

    /**
     * Set by openPage or by a test's own login; the blacklist test uses it to read a string
     * resource and to switch tabs.
     */
    private MainActivity main;

    @Test
    public void systemMessagesListAndDeleteAfterConfirm() throws Exception {
        // Page 0 holds the system messages, and 3 rows must be laid out before the checks.
        ListView list = openPage(0, 3);
        View row = list.getChildAt(0);
        assertEquals("平台将于本周六凌晨2:00-4:00进行系统维护，期间无法接听咨询。", text(row, R.id.tv_content));
        assertTrue(text(row, R.id.tv_time).endsWith("09:00"));
        // The dot is shown on the first row and hidden on the second.
        assertEquals(View.VISIBLE, row.findViewById(R.id.dot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.dot).getVisibility());

        // Deleting needs a confirm; waiting on the row count covers the server round trip.
        click(row, R.id.tv_delete);
        confirm("确定要删除该条消息吗?");
        waitForRows(list, 2);
        // Message 3 is gone from the server data after the delete.
        assertNull(message(3));
        assertEquals("您的认证资料已审核通过。", text(list.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void refusedDeleteToastsAndKeepsTheRow() throws Exception {
        ListView list = openPage(0, 3);
        server.messages.remove(message(3)); // already gone on the server
        click(list.getChildAt(0), R.id.tv_delete);
        confirm("确定要删除该条消息吗?");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "消息不存在或已删除".equals(lastToast());
            }
        });
        // The refused delete leaves all three rows in place.
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void failedLoadToastsTheServersMessage() throws Exception {
        main = loginFromStart();
        server.tokens.clear(); // the server forgot the session
        click(main, R.id.tab_message);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "登录已过期，请重新登录".equals(lastToast());
            }
        });
    }

    @Test
    public void userMessagesReplyAndDelete() throws Exception {
        // Page 1 holds the user messages, with 4 rows.
        ListView list = openPage(1, 4);
        View received = list.getChildAt(0);
        assertEquals("收到安静的猫的消息", text(received, R.id.tv_title));
        assertEquals("谢谢老师昨天的耐心开导。", text(received, R.id.tv_content));
        assertEquals(View.VISIBLE, received.findViewById(R.id.view_dot).getVisibility());
        assertEquals(View.VISIBLE, received.findViewById(R.id.tv_comment).getVisibility());
        View sent = list.getChildAt(1);
        assertEquals("发给晴天小雨的消息", text(sent, R.id.tv_title));
        // Only received messages offer a reply. The sent row's reply control is INVISIBLE, so it
        // keeps its space.
        assertEquals(View.INVISIBLE, sent.findViewById(R.id.tv_comment).getVisibility());

        click(received, R.id.tv_comment);
        // The reply dialog's input and button are taken as the first EditText and the first Button
        // in its content view.
        ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        EditText input = (EditText) find(box, EditText.class);
        Button send = (Button) find(box, Button.class);
        assertFalse(send.isEnabled()); // an empty reply is refused
        input.setText("不客气，有需要随时联系。");
        assertTrue(send.performClick());
        // The reply becomes the newest message, which shifts the received row to index 1.
        waitForRows(list, 5);
        assertEquals("发给安静的猫的消息", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("不客气，有需要随时联系。", text(list.getChildAt(0), R.id.tv_content));
        Map<String, Object> reply = server.messages.get(server.messages.size() - 1);
        // The reply is the last server entry and goes to 20003, the received message's sender.
        assertEquals(20003, ((Number) reply.get("ReceiveUserId")).intValue());

        click(list.getChildAt(1), R.id.tv_delete);
        confirm("确定要删除该条消息吗?");
        waitForRows(list, 4);
        // The row deleted at index 1 is the received message, id 7 on the server.
        assertNull(message(7));
        assertEquals("发给晴天小雨的消息", text(list.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void blacklistSenderFromMessageThenBlacklistScreenListsThem() throws Exception {
        // Starting from an empty blacklist lets the check below see that this flow added 20006.
        server.account(PHONE).put("Blacklist", new ArrayList<Object>()); // the seed blocks 20006 already
        final ListView list = openPage(1, 4);
        click(list.getChildAt(3), R.id.tv_join_blank);
        confirm(main.getString(R.string.add_to_blank_prompt));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Blocking also removes the sender's message 4 from the server and from the list.
                return message(4) == null && list.getChildCount() == 3;
            }
        });
        assertTrue(((List<?>) server.account(PHONE).get("Blacklist")).toString().contains("20006"));
        // A notice dialog then says where the block can be undone.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("该用户已被拉黑, 可从“我的-设置-我的黑名单”中解除",
                shadowOf(notice).getMessage().toString());

        main.findViewById(R.id.tab_user).performClick();
        settle();
        click(main, R.id.menu_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // menu_item7 opens the blacklist screen.
        click(setting, R.id.menu_item7);
        final ListView blanks = (ListView) next(setting, MyBlankActivity.class).findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return blanks.getChildCount() == 1;
            }
        });
        assertEquals("福利推广(620006)", text(blanks.getChildAt(0), R.id.tv_name));
    }

    /** Logs in, opens the messages tab and the page's tab, and waits for its rows. */
    private ListView openPage(int index, int rows) throws Exception {
        main = loginFromStart();
        click(main, R.id.tab_message);
        settle();
        // The indicator's first child holds one view per tab, in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.message_indicator)).getChildAt(0);
        assertTrue(tabs.getChildAt(index).performClick());
        settle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.message_pager);
        // Each page is read as the pager's child at the same index as its tab.
        ListView list = (ListView) pager.getChildAt(index).findViewById(R.id.list_view);
        waitForRows(list, rows);
        return list;
    }

    private void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Counts laid-out children, not adapter items, which is why the screen is made
                // tall.
                return list.getChildCount() == rows;
            }
        });
    }

    private static void confirm(String message) {
        // Asserts the dialog's text before pressing the positive button, so a wrong dialog fails
        // here instead of being confirmed. It does not wait for the result.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns null when no server message has the id, which is how the deletes are checked.
     */
    private Map<String, Object> message(int id) {
        for (Map<String, Object> m : server.messages) {
            if (((Number) m.get("UserMessageId")).intValue() == id) {
                return m;
            }
        }
        return null;
    }

    private static void click(View row, int id) {
        assertTrue(row.findViewById(id).performClick());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View find(View view, Class<?> type) {
        // Pre-order depth-first search: the view itself, then its children in order, returning the
        // first match.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
