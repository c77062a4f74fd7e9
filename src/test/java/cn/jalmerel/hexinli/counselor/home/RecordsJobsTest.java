/*
 * Drives the counselor app's home-menu screens end to end under Robolectric. Every test logs in
 * through the shared support class, opens one grid item, and checks what the screen shows against
 * the fake server's seeded data. Some tests change that data first to force a case. Small static
 * helpers find list rows, read text, count selected rating children and wait on conditions, so
 * checks on loaded data go through waitFor rather than a fixed delay.
 */
package cn.jalmerel.hexinli.counselor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;
import cn.jalmerel.hexinli.counselor.loader.CallRecordLoader;
import cn.jalmerel.hexinli.counselor.user.WithdrawSettingActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.shizhefei.mvc.ResponseSender;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Call records, income and withdrawal, withdrawal account, income detail, comments, thanks
 * and help center, each opened from the home tab's menu after logging in from the app's start.
 */
public class RecordsJobsTest extends AppTestSupport {

    /** Logs in from the start and taps the home menu's item; returns the screen it opens. */
    private <T extends Activity> T openMenu(int item, Class<T> type) throws Exception {
        // Login yields the main screen. The grid child at the item position is passed with that
        // same position, so item indexes follow the menu's order: in these tests 0 is call
        // records, 1 income, 2 comments, 3 thanks and 4 help.
        MainActivity main = loginFromStart();
        GridView grid = (GridView) main.findViewById(R.id.grid_menu);
        assertTrue(grid.performItemClick(grid.getChildAt(item), item, 0));
        return next(main, type);
    }

    /** The list inside the screen's swipe layout, once it holds at least count rows. */
    private static ListView list(Activity screen, final int count) throws Exception {
        // Only direct children of the swipe layout are searched, and if several of them are lists
        // the last one is kept.
        ViewGroup swipe = (ViewGroup) screen.findViewById(R.id.swipeLayout);
        ListView found = null;
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ListView) {
                found = (ListView) swipe.getChildAt(i);
            }
        }
        // found is reassigned in the loop, so the anonymous Callable needs this final copy to
        // capture.
        final ListView list = found;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Using >= lets callers pass a minimum, e.g. 11 for the header plus a full first
                // page, and then assert the exact count themselves.
                return list.getCount() >= count;
            }
        });
        return list;
    }

    /** The row at a position as the list's adapter binds it for the screen. */
    private static View row(ListView list, int position) {
        // Passing null as the convertView makes the adapter inflate a fresh row, so rows off
        // screen can be read too. The result is not the view the ListView shows.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Counts the selected children of the rating bar, so a 2-star rating reads as 2 whatever the
     * bar's child count.
     */
    private static int stars(View view) {
        ViewGroup bar = (ViewGroup) view.findViewById(R.id.ratingbar);
        int selected = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            selected += bar.getChildAt(i).isSelected() ? 1 : 0;
        }
        return selected;
    }

    /**
     * Used where the value comes from a load, so a plain assert right after opening the screen
     * could run before the value is set.
     */
    private static void waitForText(final Activity activity, final int id, final String value) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(text(activity, id));
            }
        });
    }

    private static void waitForToast(final String value) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // showedToast is true if any toast with this exact text was shown during the test,
                // not only the latest one.
                return ShadowToast.showedToast(value);
            }
        });
    }

    /** Clicks the view under root that shows the text (e.g. a choice in a dialog). */
    private static boolean clickText(View root, String value) {
        // Depth-first search in child order, returning performClick's result, so a matching view
        // with no click listener counts as false.
        if (root instanceof TextView && value.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 13 call records of mine: a second page of 3. */
    private void addOldCallRecords() {
        // These eight plus the records the server already holds make the 13 the tests expect: a
        // first page of 10 and a second page of 3.
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> record = new HashMap<>();
            record.put("CounselorId", 10001);
            record.put("UserId", 20004);
            // i stays at 9 or below, so the zero-padded day is well formed. These records are
            // older than the seeded ones, so they sort to the end of the list.
            record.put("AddTime", "2000-01-0" + i + " 10:00");
            record.put("CallRecordStateString", "未接通");
            server.callRecords.add(record);
        }
    }

    @Test
    public void callRecordsPageOnAndOpenTheirComment() throws Exception {
        addOldCallRecords();
        CallRecordActivity records = openMenu(0, CallRecordActivity.class);
        ListView list = list(records, 11);
        assertEquals(11, list.getCount()); // the header row and the first page of 10
        View today = row(list, 1); // 6 minutes at 2.00 a minute, no comment
        String fallback = text(today, R.id.tv_nickname); // the user has no nickname: a default name
        assertFalse(fallback.isEmpty());
        assertNotEquals(text(row(list, 2), R.id.tv_nickname), fallback);
        assertNotEquals(text(row(list, 3), R.id.tv_nickname), fallback);
        // 6 minutes at 2.00 gives 12.0 coins; the content line joins the duration and the
        // earnings.
        assertEquals("咨询6分钟, 获得12.0金币", text(today, R.id.tv_content));
        assertEquals(View.GONE, today.findViewById(R.id.btn_see_comment).getVisibility());
        // An unconnected call shows its state string instead of minutes and coins.
        assertEquals("未接通", text(row(list, 3), R.id.tv_content));

        View commented = row(list, 2);
        assertEquals("追风的少年", text(commented, R.id.tv_nickname));
        assertEquals(View.VISIBLE, commented.findViewById(R.id.btn_see_comment).getVisibility());
        assertTrue(commented.findViewById(R.id.btn_see_comment).performClick());
        CallRecordDetailActivity comment = next(records, CallRecordDetailActivity.class);
        View screen = comment.getWindow().getDecorView();
        assertEquals("追风的少年", text(screen, R.id.tv_comment_nickname));
        assertEquals("感觉时间太短，没聊透。", text(screen, R.id.tv_comment_content));
        // The comment's 2-star rating shows as two selected rating children.
        assertEquals(2, stars(screen));
        assertTrue(text(screen, R.id.tv_comment_time).endsWith(" 21:00")); // when it was commented

        list.setSelection(list.getCount() - 1); // scrolled to the end: the last 3 records load
        // The result is ignored; list() is called only to wait until the 3 older records are
        // appended.
        list(records, 14);
        assertEquals(14, list.getCount());
        // Row 13 is the last of 14, with the header at 0, and it holds the oldest added record, so
        // the list runs newest first.
        assertEquals("2000-01-01 10:00", text(row(list, 13), R.id.tv_time));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        addOldCallRecords();
        CallRecordActivity records = openMenu(0, CallRecordActivity.class);
        list(records, 11);
        final List<Object> answers = new ArrayList<>();
        ResponseSender<List<CallRecordPageContent>> sender = new ResponseSender<List<CallRecordPageContent>>() {
            public void sendError(Exception e) {
                answers.add(e);
            }

            public void sendData(List<CallRecordPageContent> page) {
                answers.add(page);
            }
        };
        // A separate loader on the same activity drives paging directly, so a failure can be
        // injected between calls without the list's UI.
        CallRecordLoader loader = new CallRecordLoader(records);
        // refresh fetches the first page. Each callback adds one entry to answers: the Exception
        // on error, or the page list on success.
        loader.refresh(sender);
        waitForAnswers(answers, 1);
        // remove returns the stored value, so the same session can be put back below.
        Integer me = server.tokens.remove(ApiRequest.AppConfig.token); // the session drops
        loader.loadMore(sender);
        waitForAnswers(answers, 2);
        // With the token gone, the second-page request ends in sendError.
        assertTrue(answers.get(1) instanceof Exception);
        server.tokens.put(ApiRequest.AppConfig.token, me);
        loader.loadMore(sender);
        waitForAnswers(answers, 3);
        assertEquals(3, ((List<?>) answers.get(2)).size()); // the second page, not the third
    }

    /**
     * The count must match exactly, so an extra callback also keeps the condition false.
     */
    private static void waitForAnswers(final List<Object> answers, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answers.size() == count;
            }
        });
    }

    @Test
    public void incomeShowsFiguresAndWithdraws() throws Exception {
        // The month prefix uses slashes, matching the form in which FinancialDate values are
        // compared below.
        String month = new SimpleDateFormat("yyyy/MM").format(new Date());
        long monthDou = 0;
        for (Map<String, Object> entry : server.finance) {
            long dou = ((Number) entry.get("AccountDou")).longValue();
            // Only positive entries dated this month count; negative amounts, such as withdrawals,
            // are left out.
            if (dou > 0 && entry.get("FinancialDate").toString().startsWith(month)) {
                monthDou += dou;
            }
        }
        IncomeActivity income = openMenu(1, IncomeActivity.class);
        waitForText(income, R.id.tv_with_account, "13800138000");
        waitForText(income, R.id.tv_income_of_current_day, "12.0");
        assertEquals("129.0", text(income, R.id.tv_amount_balance));
        assertEquals("本次最多可体现129.0元", ((EditText) income.findViewById(R.id.et_withdarw_amount)).getHint().toString());
        assertEquals("50.0", text(income, R.id.tv_income_all));
        // AccountDou is in hundredths. For example, a month of 1200 and 3500 sums to 4700 and
        // shows as 47.0, the double's string form.
        assertEquals(monthDou / 100.0 + "", text(income, R.id.tv_income_of_current_month));

        // An oversized amount is refused with a toast rather than a dialog.
        type(income, R.id.et_withdarw_amount, "123456789");
        click(income, R.id.btn_withdraw);
        assertEquals("金额超过限制", lastToast());
        withdraw(income, "200", "余额不足，本次最多可提现129元"); // refused: the reason in the dialog
        // The refusal leaves the server's withdrawal list empty.
        assertEquals(0, server.withdrawals.size());
        withdraw(income, "100", "提现申请已提交，100元将转入您的支付宝账号13800138000，预计1-3个工作日到账");
        assertEquals(1, server.withdrawals.size());
        // The amount reaches the server as the Integer 100, which is what assertEquals compares
        // against.
        assertEquals(100, server.withdrawals.get(0).get("WithdrawMoney"));
    }

    /** Withdraws the amount, waits for the dialog with the message, confirms it: the amount clears. */
    private static void withdraw(IncomeActivity income, String amount, final String message) throws Exception {
        type(income, R.id.et_withdarw_amount, amount);
        click(income, R.id.btn_withdraw);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The latest dialog can still be an older one until the new response arrives, so
                // both its showing state and its message text are checked.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the button click before the field is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming clears the amount on both the refused and the accepted paths.
        assertEquals("", text(income, R.id.et_withdarw_amount));
    }

    @Test
    public void withdrawalAccountIsSetFromIncome() throws Exception {
        // Removing WithdrawSet leaves the account with no withdrawal target, which the screen
        // shows as unset.
        server.account(PHONE).remove("WithdrawSet");
        IncomeActivity income = openMenu(1, IncomeActivity.class);
        // Waiting on the balance ensures the screen has loaded before the unset account text is
        // read.
        waitForText(income, R.id.tv_amount_balance, "129.0");
        assertEquals("未设置", text(income, R.id.tv_with_account));
        type(income, R.id.et_withdarw_amount, "10");
        // Withdrawing with no account set stops at a toast.
        click(income, R.id.btn_withdraw);
        assertEquals("请先设置提现账号", lastToast());

        click(income, R.id.bank_setting);
        WithdrawSettingActivity setting = next(income, WithdrawSettingActivity.class);
        settle();
        click(setting, R.id.ll_withdraw_type);
        // Runs the click's posted work, so the choice dialog is showing before its views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行卡"));
        assertEquals("银行卡", text(setting, R.id.tv_withdraw_type));
        // Choosing a bank card also changes the hint of the number field.
        assertEquals("请输入银行卡卡号", ((EditText) setting.findViewById(R.id.et_card_no)).getHint().toString());
        type(setting, R.id.et_card_no, "6222020000000001");
        type(setting, R.id.et_name, "林晓晴");
        click(setting, R.id.btn_get_code);
        // The toast names the last four digits of the phone.
        waitForToast("验证码已发送至手机尾号8000");
        // The server keeps the code it sent, so the test can enter it.
        type(setting, R.id.et_code, server.lastCode(PHONE));
        click(setting, R.id.btn_submit);
        waitForToast("提现账号设置成功");
        // Advances the main looper clock by 500 ms, so work delayed after the success toast, such
        // as the screen closing, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(setting.isFinishing());
        // Back on the income screen, the new card number replaces the unset text.
        waitForText(income, R.id.tv_with_account, "6222020000000001");
    }

    @Test
    public void incomeDetailGroupsByMonth() throws Exception {
        IncomeActivity income = openMenu(1, IncomeActivity.class);
        click(income, R.id.tv_second_title);
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        // A copy of the first seeded entry, so every other field matches and only the id, now 9,
        // and the date change.
        Map<String, Object> yearAgo = new HashMap<>(server.finance.get(0)); // this month a year ago
        yearAgo.put("FinancialId", 9);
        // substring(4, 8) is the "/MM/" part, so for a today of Y/MM/DD the date becomes
        // (Y-1)/MM/01 10:00:00.
        yearAgo.put("FinancialDate", (Integer.parseInt(today.substring(0, 4)) - 1) + today.substring(4, 8) + "01 10:00:00");
        // Added before the detail screen is taken with next; the assertions below expect it in the
        // detail list.
        server.finance.add(yearAgo);
        IncomeDetailActivity detail = next(income, IncomeDetailActivity.class);
        ListView list = list(detail, 2);
        // Row 0 is a bare TextView section header: the month number followed by the month suffix.
        assertEquals(today.substring(5, 7) + "月", ((TextView) row(list, 0)).getText().toString());
        View latest = row(list, 1);
        assertEquals(today, text(latest, R.id.tv_date));
        assertEquals("09:21:00", text(latest, R.id.tv_time));
        assertEquals("+12.0元", text(latest, R.id.tv_amount));
        assertEquals("通话收入", text(latest, R.id.tv_channel));
        // Header rows are recognized by having no tv_amount; every other row is an entry.
        int headers = 0;
        String withdrawal = null;
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.tv_amount) == null) {
                headers++;
            } else if ("提现".equals(text(row, R.id.tv_channel))) {
                withdrawal = text(row, R.id.tv_amount);
            }
        }
        // 9 entry rows in all, the year-old copy included.
        assertEquals(9, list.getCount() - headers);
        // A withdrawal shows with a minus sign and the withdrawal channel.
        assertEquals("-50.0元", withdrawal);
        // The same month of the year before has a section of its own.
        assertEquals(today.substring(5, 7) + "月", ((TextView) row(list, list.getCount() - 2)).getText().toString());
    }

    @Test
    public void commentsList() throws Exception {
        CommentRecordActivity comments = openMenu(2, CommentRecordActivity.class);
        ListView list = list(comments, 3);
        assertEquals(3, list.getCount());
        View latest = row(list, 0);
        assertEquals("追风的少年", text(latest, R.id.tv_comment_nickname));
        assertEquals(10, text(latest, R.id.tv_comment_time).length()); // the date alone
        assertEquals("感觉时间太短，没聊透。", text(latest, R.id.tv_comment_content));
        // Ratings differ per row: 2 stars on the newest and 5 on the last.
        assertEquals(2, stars(latest));
        assertEquals(5, stars(row(list, 2)));
    }

    @Test
    public void thanksList() throws Exception {
        ReceiveThanksActivity thanks = openMenu(3, ReceiveThanksActivity.class);
        ListView list = list(thanks, 3);
        assertEquals(3, list.getCount());
        View latest = row(list, 0);
        assertEquals("晴天小雨", text(latest, R.id.tv_nickname));
        assertEquals("建议很中肯，感谢。", text(latest, R.id.tv_content));
        // The time text carries the hour and minute after the date.
        assertTrue(text(latest, R.id.tv_time).endsWith(" 12:00"));
    }

    @Test
    public void helpCenterOpensAnArticleAndGoesBack() throws Exception {
        HelpeActivity help = openMenu(4, HelpeActivity.class);
        final ListView list = (ListView) help.findViewById(R.id.listview);
        // The wait is on the adapter rather than on a row count; getCount is read only after an
        // adapter is set.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(3, list.getCount());
        View first = row(list, 0);
        assertEquals("如何完成咨询师认证？", text(first, R.id.tv_content));
        // Clicking the first row opens its article screen.
        assertTrue(list.performItemClick(first, 0, 0));
        HelpDetailActivity article = next(help, HelpDetailActivity.class);
        assertEquals("如何完成咨询师认证？", text(article, R.id.tv_title));
        WebView page = (WebView) article.findViewById(R.id.tv_help_data);
        // The shadow records the last data passed to loadDataWithBaseURL, which must be the
        // article's Content string from the server.
        assertEquals(server.help.get(0).get("Content"), shadowOf(page).getLastLoadDataWithBaseURL().data);
        click(article, R.id.btn_back);
        // The back button finishes the article screen.
        assertTrue(article.isFinishing());
    }
}
