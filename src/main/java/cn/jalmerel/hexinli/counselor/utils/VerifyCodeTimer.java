package cn.jalmerel.hexinli.counselor.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * The send-code button's countdown: while it runs the button is disabled and shows the seconds
 * left; at the end it comes back enabled with its own text.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public VerifyCodeTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The text is taken at construction, so onFinish restores what the button showed before
        // the countdown.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // The seconds round up: 59001 ms left shows 60, and 1 ms shows 1.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
