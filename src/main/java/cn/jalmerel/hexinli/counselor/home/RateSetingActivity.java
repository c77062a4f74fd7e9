/*
 * Lets the counselor set a per-minute charge on a BubbleSeekBar, capped according to their grade.
 * loadRate reads the cached profile, where charges are held in hundredths, shows the cap and
 * places the bar at the current charge. Saving converts the bar value back to hundredths and posts
 * it, unless it exceeds the cap.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import com.xw.repo.BubbleSeekBar;

/**
 * 费率设置
 */
public class RateSetingActivity extends BaseActivity {
    /**
     * Cap in yuan per minute; it stays 0.0 when there is no profile, so saveRate then refuses any
     * progress above 0.
     */
    private double maxRate;
    private TextView gradePrompt;
    private BubbleSeekBar rateSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_seting);
        // loadRate looks up the seek bar that saveRate reads, and it runs before onCreate returns
        // and any tap can arrive.
        initTitleBar();
        loadRate();
    }

    private void loadRate() {
        rateSeekBar = (BubbleSeekBar) findViewById(R.id.seekbar);
        gradePrompt = (TextView) findViewById(R.id.tv_grade_prompt);
        UserAllInfoContent userInfo = GyApplication.instance.getUserInfo();
        if (userInfo != null) {
            // Hundredths to yuan: a maximum charge of 150 becomes 1.5 and is shown as 1.5元/分钟.
            maxRate = userInfo.getUserMaxCharge() / 100.0;
            String prompt = "您现在是<font color='#FF5C3C'>" + userInfo.getGrade() + "</font>级会员，" +
                    "最高可设置<font color='#FF5C3C'>" + maxRate + "</font>元/分钟";
            gradePrompt.setText(Html.fromHtml(prompt));
            // Same scale for the current charge: a value of 80 places the bar at 0.8.
            float progress = (float) (userInfo.getUserCharge() / 100.0);
            rateSeekBar.setProgress(progress);
        }
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("费率设置");
        findViewById(R.id.btn_back).setOnClickListener(new RateBackClickListener(this));
        TextView secondTitle = (TextView) findViewById(R.id.tv_second_title);
        secondTitle.setText("保存");
        secondTitle.setVisibility(View.VISIBLE);
        secondTitle.setOnClickListener(new RateSaveClickListener(this));
    }

    final void saveRate() {
        Logger.error("seekBar.getProgressFloat()----------->" + rateSeekBar.getProgressFloat());
        Logger.error("maxProgress------------------" + maxRate);
        float progress = rateSeekBar.getProgressFloat();
        // Compared as floats: with a cap of 1.5, a progress of 1.6 shows the limit toast, while
        // 1.2 is sent as 120.
        if (progress > (float) maxRate) {
            showToast("您当前等级最高可设置" + maxRate + "元/分钟");
        } else {
            // Converted back to hundredths and rounded, so float error cannot turn 1.05 into 104.
            int charge = Math.round(rateSeekBar.getProgressFloat() * 100);
            ApiRequest apiRequest = new ApiRequest("ZhuanJiaCenter.aspx?action=ChargeSet", new String[][]{{"UserRecharge", charge + ""}});
            com.zhy.http.okhttp.OkHttpUtils.post()
                    .url(apiRequest.url)
                    .params(apiRequest.body)
                    .tag(this)
                    .build()
                    .execute(new RateSaveCallback(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
