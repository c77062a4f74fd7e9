package cn.jalmerel.hexinli.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.jalmerel.hexinli.counselor.user.LoginActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the API server stand-in in-process on a free port, the app pointed at it,
 * and the app's own start (MainActivity, then the login screen it opens) driven as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc123";

    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        // Set in @Before, so it is in place before a test builds any activity.
        System.setProperty("api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Open activities are finished before the server stops.
        ActivityStack.getInstance().finishAll();
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on worker threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 25 ms give about five seconds; the condition is checked after each idle,
        // so it is tested at least once.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets the main looper and pending requests settle for a while. */
    protected static void settle() throws Exception {
        // 20 rounds of 25 ms, about half a second, with no condition to end early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // followed once; with none started it returns null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick is true only when a click listener ran, so a view without one fails here.
        assertTrue(view.performClick());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void waitText(final Activity activity, final int id, final String expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    /**
     * A finger pulls the list down and lets go. The host draws no frames, so the spinner's move-in
     * animation is ended here as its last frame would end it.
     */
    protected static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        long now = SystemClock.uptimeMillis();
        // All events share one down time; each move's event time is offset by its y in
        // milliseconds.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Thirty moves, from 120 to 700 in steps of 20.
        for (int y = 120; y <= 700; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        // Fails if the pull did not start a refresh.
        assertTrue(swipe.isRefreshing());
        // onAnimationEnd is protected on View, hence the reflection.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(swipe.getChildAt(i));
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The app's start: MainActivity opens the login screen, the user logs in, the tabs open. */
    protected MainActivity loginFromStart(String phone, String password) throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fails unless MainActivity's start opened the login screen.
        final LoginActivity login = next(start, LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        // The login screen finishes once the request has been answered; only then is the next
        // started activity taken.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return next(login, MainActivity.class);
    }

    protected MainActivity loginFromStart() throws Exception {
        return loginFromStart(PHONE, PASSWORD);
    }
}
