/*
 * Drives the Q&A tab through the real screens against the seeded server data: paging the
 * all-questions list, refreshing it, the list of answered questions, the detail screen, answering
 * and sharing. openTab logs in once and keeps the main screen in main. openRow records the detail
 * intent in opened, and returnResult needs that same intent to deliver the detail's result back to
 * the list. Lists are read only after waitForRows sees the expected count, and each row index
 * skips the list's header.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.AppTestSupport;
import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.question.PageContent;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Q&A tab's two question lists, question detail, answering and sharing, from the
 * app's start as a user works them.
 */
public class QuestionJobsTest extends AppTestSupport {

    /**
     * Set by the first openTab call in a test and reused by every later call and by openRow and
     * returnResult.
     */
    private MainActivity main;
    /**
     * The start-for-result that the last row tap requested. returnResult passes its intent back,
     * so the list receives the detail's result under the same request.
     */
    private ShadowActivity.IntentForResult opened;

    @Test
    public void listsPageBackToTopRefreshAndMine() throws Exception {
        // The loop adds ten copies of question 0 with ids 100 to 109 and no answers. Together with
        // the twelve seeded questions that makes 22.
        for (int i = 0; i < 10; i++) { // 22 questions: pages of 10, 10 and 2
            Map<String, Object> q = new HashMap<>(server.questions.get(0));
            q.put("AskProblemId", 100 + i);
            q.put("answers", new ArrayList<Object>());
            server.questions.add(q);
        }
        ListView all = openTab(0, 10);
        shadowOf(main).clearNextStartedActivities();
        // Position 0 is the spacer header. The click is handled, but no activity may be started.
        assertTrue(all.performItemClick(null, 0, 0)); // the spacer header opens nothing
        assertNull(shadowOf(main).getNextStartedActivity());
        View first = row(all, 0);
        assertEquals("孩子沉迷手机怎么办", text(first, R.id.tv_ask_title));
        assertEquals("追风的少年", text(first, R.id.tv_user_nickname));
        assertEquals("12次阅读", text(first, R.id.tv_read_count));
        assertEquals("0次回复", text(first, R.id.tv_reply_count));
        View toTop = ((View) all.getParent().getParent()).findViewById(R.id.mbtn_scroll_to_top);
        // Selecting the last row asks for the next page. At 20 rows the back-to-top button is
        // still hidden, and after the third page (22 rows) it is shown.
        scrollToEnd(all, 20);
        assertEquals(View.GONE, toTop.getVisibility());
        scrollToEnd(all, 22);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        assertTrue(toTop.performClick());
        // The scroll that the button starts only runs when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, all.getFirstVisiblePosition());

        // Question 12 is the first row, so changing its title on the server makes it visible
        // whether the pull really refetched.
        question(12).put("ProblemTitle", "孩子整天玩手机怎么办");
        pull((ViewGroup) all.getParent());
        // A refresh goes back to the first page only, so the list shrinks from 22 rows to 10.
        waitForRows(all, 10);
        assertEquals("孩子整天玩手机怎么办", text(row(all, 0), R.id.tv_ask_title));

        ListView mine = openTab(1, 3); // the ones 林晓晴 (10001) answered, newest first
        assertEquals("婚后和婆婆住在一起矛盾很多", text(row(mine, 0), R.id.tv_ask_title));
        assertEquals("孩子上初中后不愿意和我说话", text(row(mine, 1), R.id.tv_ask_title));
        assertEquals("总是担心工作做不好，晚上睡不着", text(row(mine, 2), R.id.tv_ask_title));
    }

    @Test
    public void detailShowsAnswersAndBackPatchesRow() throws Exception {
        ListView mine = openTab(1, 3);
        // Row 2 of the answered list is question 1. Opening it counts one read on the server,
        // which is why both the screen and the server show 129.
        final QuestionDetailActivity detail = openRow(mine, 2);
        assertEquals("晴天小雨", text(detail, R.id.tv_nickname));
        assertEquals("总是担心工作做不好，晚上睡不着", text(detail, R.id.tv_item_title));
        assertEquals("129次阅读", text(detail, R.id.tv_read_count));
        assertEquals("2次回复", text(detail, R.id.tv_comments_count));
        assertEquals(129, num(question(1), "BrowseCount"));
        ListView answers = (ListView) detail.findViewById(R.id.list_view);
        View newest = row(answers, 0);
        assertEquals("周明远", text(newest, R.id.tv_answer_nickname));
        assertEquals("一级心理咨询师", text(newest, R.id.tv_grade_text));
        View older = row(answers, 1);
        assertEquals("林晓晴", text(older, R.id.tv_answer_nickname));
        // comment_list holds one text view for each follow-up on that answer.
        ViewGroup pumps = (ViewGroup) older.findViewById(R.id.comment_list);
        assertEquals(2, pumps.getChildCount());
        assertEquals("晴天小雨 回复 林晓晴：写下来以后还是会反复想，怎么办？",
                ((TextView) pumps.getChildAt(0)).getText().toString());

        click(detail, R.id.btn_back);
        // The back button must have finished the detail screen. The result it set then updates the
        // list row's read count without a reload.
        returnResult(detail);
        assertEquals("129次阅读", text(row(mine, 2), R.id.tv_read_count));
    }

    @Test
    public void answerWithPumpsFromAnUnknownAnswererIsListed() throws Exception {
        // This is a copy of question 1's first answer with its two follow-ups, but from user
        // 99999, who has no account. It becomes the only answer of question 12, the first row of
        // the all-questions list.
        Map<String, Object> orphan = new HashMap<>(answers(question(1)).get(0)); // with 2 pumps
        orphan.put("UserId", 99999);
        question(12).put("answers", new ArrayList<Object>(Collections.singletonList(orphan)));
        ListView answers = (ListView) openRow(openTab(0, 10), 0).findViewById(R.id.list_view);
        waitForRows(answers, 1);
        assertEquals(2, ((ViewGroup) row(answers, 0).findViewById(R.id.comment_list)).getChildCount());
    }

    @Test
    public void answerIsSentCountedReloadedAndListedAsMine() throws Exception {
        Map<String, Object> earlier = new HashMap<>(answers(question(2)).get(0)); // by 周明远
        // The copy gets its own answer id, 50, so it differs from the source answer in question 2.
        earlier.put("AskAnswerId", 50);
        question(12).put("answers", new ArrayList<Object>(Collections.singletonList(earlier)));
        // An empty certification title means this counsellor's own answer has to show an empty
        // grade text.
        server.account(PHONE).put("RenzhengTitle", ""); // this counsellor is not certified yet
        // The answered list is loaded with 3 rows before answering, so that it can later be seen
        // to grow to 4.
        openTab(1, 3);
        ListView all = openTab(0, 10);
        QuestionDetailActivity detail = openRow(all, 0);
        ListView answers = (ListView) detail.findViewById(R.id.list_view);
        assertEquals("一级心理咨询师", text(row(answers, 0), R.id.tv_grade_text));
        click(detail, R.id.tv_add_huifu);
        // find takes the first EditText and the first Button in depth-first order inside the reply
        // dialog's content.
        ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        EditText input = (EditText) find(box, EditText.class);
        Button send = (Button) find(box, Button.class);
        assertFalse(send.isEnabled()); // an empty reply is refused
        input.setText("先和孩子一起定下每天用手机的时间。");
        assertTrue(send.performClick());
        // The poll waits until the server has stored the new answer, and then until the list has
        // reloaded to two rows.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answers(question(12)).size() == 2;
            }
        });
        waitForRows(answers, 2);
        // The server appends the new answer, so it is at index 1 there, while the screen shows it
        // first.
        assertEquals(10001, num(answers(question(12)).get(1), "UserId"));
        assertEquals("2次回复", text(detail, R.id.tv_comments_count));
        View mine = row(answers, 0); // newest first, in the row the earlier answer had
        assertEquals("林晓晴", text(mine, R.id.tv_answer_nickname));
        assertEquals("", text(mine, R.id.tv_grade_text));
        assertEquals("先和孩子一起定下每天用手机的时间。", text(mine, R.id.tv_answer_title));

        click(detail, R.id.btn_back);
        returnResult(detail);
        // The detail's result updates the reply count in the all-questions row, and the answered
        // tab now lists question 12 at the top.
        assertEquals("2次回复", text(row(all, 0), R.id.tv_reply_count));
        ListView answered = openTab(1, 4);
        assertEquals("孩子沉迷手机怎么办", text(row(answered, 0), R.id.tv_ask_title));
    }

    @Test
    public void shareSendsTitleAndTextThroughSystemShare() throws Exception {
        QuestionDetailActivity detail = openRow(openTab(0, 10), 0);
        click(detail, R.id.btn_share);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup choices = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The third child of the first row of the share dialog is the "other apps" choice.
        TextView other = (TextView) ((ViewGroup) choices.getChildAt(0)).getChildAt(2);
        assertEquals("其他应用", other.getText().toString());
        assertTrue(other.performClick());
        // That choice starts a system chooser that wraps an ACTION_SEND intent. The subject is the
        // title, and the text is the title, a newline and the question's content.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("孩子沉迷手机怎么办", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("孩子沉迷手机怎么办\n" + question(12).get("ProblemContent"),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Logs in (once), opens the Q&A tab and its page, and waits for that many rows. */
    private ListView openTab(int tab, int rows) throws Exception {
        // Only the first call logs in and switches to the Q&A tab. Later calls only change the
        // page inside that tab.
        if (main == null) {
            main = loginFromStart();
            click(main, R.id.tab_qa);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first child of the indicator holds one view per page, so the tab index is the page
        // to click.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0);
        assertTrue(tabs.getChildAt(tab).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = null;
        // The Q&A fragment has the tag "tab1". Its child fragments are the pages, and the loop
        // picks the one whose position equals the tab.
        Fragment qa = main.getSupportFragmentManager().findFragmentByTag("tab1");
        for (Fragment page : qa.getChildFragmentManager().getFragments()) {
            if (((AllQuestionFragment) page).position == tab) {
                list = (ListView) page.getView().findViewById(R.id.list_view_question);
            }
        }
        waitForRows(list, rows);
        return list;
    }

    /** Taps the row and starts the detail screen the tap asked for. */
    private QuestionDetailActivity openRow(ListView list, int index) throws Exception {
        // The ListView position is index + 1 because of the single spacer header.
        list.performItemClick(row(list, index), index + 1, 0);
        // The tap only records the request, so the detail screen is built here from the intent
        // that the tap produced.
        opened = shadowOf(main).getNextStartedActivityForResult();
        final int id = ((PageContent) opened.intent.getSerializableExtra("PageContent")).getAskProblemId();
        // The read count is taken before the detail opens. The wait below ends when the server has
        // counted exactly one more read, which shows that the detail's request was served.
        final long reads = num(question(id), "BrowseCount");
        final QuestionDetailActivity detail =
                Robolectric.buildActivity(QuestionDetailActivity.class, opened.intent).setup().get();
        waitFor(new Callable<Boolean>() { // the stand-in counts the read as it sends the answers
            public Boolean call() {
                return num(question(id), "BrowseCount") == reads + 1;
            }
        });
        settle();
        return detail;
    }

    /** Hands the finished detail screen's result back to the list, as the system does. */
    private void returnResult(Activity detail) {
        assertTrue(detail.isFinishing());
        // The finished detail's result code and intent are passed back under the original request
        // and then processed on the idled looper.
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).getResultCode(),
                shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollToEnd(ListView list, int rows) throws Exception {
        // Selecting the last row starts loading the next page, and the wait stops at the given
        // total.
        list.setSelection(list.getCount() - 1);
        waitForRows(list, rows);
    }

    /** A finger drags the list down from its top and lets go; the spinner runs to its place. */
    private static void pull(ViewGroup swipe) throws Exception {
        // Idling first makes sure the layout exists before the drag. The finger goes down at y 20,
        // moves in steps of 20 from 40 to 400 (19 moves), and is lifted at 400.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // One second of clock is enough for the spinner to run its animation to its resting place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric runs the spinner's animation but not the view's end-of-animation hook that
        // a drawn frame calls, so call that hook as the frame would.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(swipe.getChildAt(1));
    }

    /** Scrolls the list to that row (past the header) and returns its view. */
    private static View row(ListView list, int index) {
        // Selecting the row makes it one of the laid-out children, and its child index is counted
        // from the first visible position. For example, index 2 with one header is position 3,
        // which is child 0 when the list starts at 3.
        int position = index + list.getHeaderViewsCount();
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * The search is linear over the server's questions and matches by AskProblemId. If no question
     * matches, it returns null.
     */
    private Map<String, Object> question(int id) {
        for (Map<String, Object> q : server.questions) {
            if (num(q, "AskProblemId") == id) {
                return q;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answers(Map<String, Object> question) {
        return (List<Map<String, Object>>) question.get("answers");
    }

    /**
     * The values are read through Number, so that Integer and Long values compare alike.
     */
    private static long num(Map<?, ?> map, String key) {
        return ((Number) map.get(key)).longValue();
    }

    private static void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The header is left out, so the count is only the data rows.
                return list.getAdapter().getCount() - list.getHeaderViewsCount() == rows;
            }
        });
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The search is depth-first in child order and returns the first view of the given type, or
     * null if there is none.
     */
    private static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }
}
