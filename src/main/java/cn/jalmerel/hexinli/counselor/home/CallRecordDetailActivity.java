/*
 * Shows one call record's rating: the other user's avatar and name, the score, and the review date
 * and text. The record arrives as the Parcelable "content" extra. initViews binds the views before
 * bindData fills them, so that order must hold.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * 显示评价
 */
public class CallRecordDetailActivity extends BaseActivity {

    private XLHRatingBar ratingBar;
    private CallRecordPageContent content;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView; if the extra is absent, content stays null and bindData
        // leaves the layout as inflated.
        content = getIntent().getParcelableExtra("content");
        setContentView(R.layout.activity_call_record_detail);
        initTitleBar();
        initViews();
        bindData();
    }

    private void bindData() {
        // Without the other user's info nothing is bound at all, not even the score.
        if (content == null || content.getOtherUserInfo() == null) return;
        // The placeholder shows while loading, and the image is cropped to a circle.
        Glide.with(this)
                .load(content.getOtherUserInfo().getUserPhotoSmall())
                .placeholder(R.drawable.my_default_avatar_icon)
                .transform(new CircleCropTransformation(this))
                .into(avatarView);
        String name = content.getOtherUserInfo().getShowUserName();
        // An empty name falls back to a generic app-user label.
        nicknameView.setText(StringUtils.isEmptyString(name) ? "和心理用户" : name);
        ratingBar.setCountSelected(content.getEvaluateScore());
        // With review info, its date replaces the time text only when non-empty, and the review
        // text is shown. Without review info, the text view is hidden and the record's add time is
        // shown instead.
        if (content.getEvaluateInfo() != null) {
            String date = content.getEvaluateInfo().getZhujiaoEvaluateDate();
            if (!StringUtils.isEmptyString(date)) {
                timeView.setText(date);
            }
            contentView.setText(content.getEvaluateInfo().getZhujiaoEvaluateContent());
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
            timeView.setText(content.getAddTime());
        }
    }

    private void initViews() {
        avatarView = ((ImageView) findViewById(R.id.iv_user_photo));
        nicknameView = ((TextView) findViewById(R.id.tv_comment_nickname));
        timeView = ((TextView) findViewById(R.id.tv_comment_time));
        contentView = ((TextView) findViewById(R.id.tv_comment_content));
        ratingBar = ((XLHRatingBar) findViewById(R.id.ratingbar));
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.btn_back).setOnClickListener(new CallRecordBackClickListener(this));
    }

}
