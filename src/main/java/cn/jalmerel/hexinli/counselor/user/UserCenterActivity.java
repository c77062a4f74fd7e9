/*
 * Shows the logged-in user's counselor profile: header, basics, status, stats, introduction and
 * skill tags. loadUserInfo takes the user id from the application-wide user info, gives pageLoader
 * a CounselorDetailLoader source and a UserCenterDataHolder adapter, then refreshes. bindContent
 * takes the loaded CounselorDetailInfoContent and splits the binding across three helper methods.
 * onCreate must call initViews before loadUserInfo, because pageLoader is created there, and
 * onDestroy releases pageLoader.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.home.CounselorDetailInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.loader.CounselorDetailLoader;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.ObservableScrollView;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Arrays;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class UserCenterActivity extends BaseActivity {

    /**
     * Created in initViews around scrollView; loadUserInfo relies on it being non-null.
     */
    private com.shizhefei.mvc.MVCHelper pageLoader;

    /**
     * title bar
     */
    View titleBar;
    TextView titleText;
    ImageButton backButton;

    /**
     * user basics info
     */
    private ObservableScrollView scrollView;
    private ImageView userHeaderLogo;//头像
    private ImageView headerBg;//头像背景
    private View renzhengLogo;//认证Logo
    private TextView userNameText;//人名
    private TextView ageText;
    private TextView userIdText;//用户ID
    private TextView addressText;
    private TextView gradeText;//级别

    /**
     * user stats
     */
    private TextView callDurationText;
    private TextView goodCommentsText;
    private TextView callStateText;

    /**
     * 个人信息
     */
    private TextView experienceText;//从业年限
    private TextView jobNameText;//职业名称
    private TextView chargeText;//收费标准

    /**
     * 自我介绍
     */
    private View introductionContainer;
    private ExpandableTextView introductionText;

    /**
     * 擅长问题
     */
    private View goodAtContainer;
    private TagFlowLayout tagFlowLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        initTitleBar();
        initViews();
        loadUserInfo();
    }

    void bindContent(CounselorDetailInfoContent content) {
        // A fully transparent title bar lets the blurred header show through, and the white back
        // icon replaces the initial one so it stays visible on that image.
        titleBar.getBackground().setAlpha(0);
        backButton.setImageResource(R.drawable.public_top_back_but_by_white);

        bindHeaderAndBasics(content);
        bindStatusAndStats(content);
        bindIntroAndSkills(content);
    }

    private void bindIntroAndSkills(CounselorDetailInfoContent content) {
        if (!StringUtils.isEmptyString(content.getSelfIntroduction())) {
            introductionContainer.setVisibility(View.VISIBLE);
            introductionText.setText(content.getSelfIntroduction());
        } else {
            introductionContainer.setVisibility(View.GONE);
        }

        String goodAt = content.getStrConsultClassfys();
        if (!StringUtils.isEmptyString(goodAt)) {
            goodAtContainer.setVisibility(View.VISIBLE);
            // Only a trailing "等" is removed, so "焦虑 抑郁等" becomes "焦虑 抑郁" and splits into two
            // tags. Splitting on a single space means that two spaces in a row produce an empty
            // tag.
            if (goodAt.endsWith("等")) {
                goodAt = goodAt.substring(0, goodAt.lastIndexOf("等"));
            }
            String[] goodatArray = goodAt.split(" ");
            List<String> data = Arrays.asList(goodatArray);
            // The same list is passed for both of the adapter's list arguments.
            UserCenterTagAdapter tagAdapter = new UserCenterTagAdapter(this, data, data);
            tagFlowLayout.setAdapter(tagAdapter);
        } else {
            goodAtContainer.setVisibility(View.GONE);
        }
    }

    private void bindStatusAndStats(CounselorDetailInfoContent content) {
        //状态
        if (content.getUserFangdianState() == 0) {
            callStateText.setText("在线");
        } else if (content.getUserFangdianState() == 1) {
            callStateText.setText("放电");
        } else if (content.getUserFangdianState() == 2) {
            callStateText.setText("免打扰");
        }

        //stats
        gradeText.setText("" + content.getUserAccount().getGrade());
        callDurationText.setText("" + content.getCallSuccessLength());

        int goodRatings = content.getEvaluateGoodCount();
        int badRatings = content.getEvaluateBadCount();
        if (goodRatings + badRatings > 0) {
            // Integer division rounds down: 7 good and 2 bad give 700 / 9 = 77, shown as "77%".
            // With no ratings at all, 100% is shown.
            int percent = goodRatings * 100 / (badRatings + goodRatings);
            goodCommentsText.setText(percent + "%");
        } else {
            goodCommentsText.setText("100%");
        }

        experienceText.setText(StringUtils.isEmptyString(content.getExperience()) ? "0年" : content.getExperience());
        jobNameText.setText(content.getRenzhengTitle());
        // The charge is held in hundredths: 150 becomes 1.5, and 100 becomes 1.0, which is shown
        // as "1.0 金币/分钟".
        double userCharge = (double) content.getUserCharge() / 100;
        chargeText.setText(userCharge + " 金币/分钟");
    }

    private void bindHeaderAndBasics(CounselorDetailInfoContent content) {
        // The large photo is blurred with radius 90 and then center-cropped to fill the header
        // background.
        Glide.with(this)
                .load(content.getUserPhotoBig())
                .placeholder(R.drawable.default_image_dark_bg)
                .transform(new BlurTransformation(getApplicationContext(), 90), new CenterCrop(getApplicationContext()))
                .into(headerBg);

        //头像
        Glide.with(this)
                .load(content.getUserPhotoSmall())
                .placeholder(userHeaderLogo.getDrawable())//默认图
                .transform(new CircleCropTransformation(getApplicationContext()))
                .into(userHeaderLogo);
        userNameText.setText(StringUtils.isEmptyString(content.getShowUserName()) ? "和心理咨询师" : content.getShowUserName());
        userIdText.setText("ID: " + content.getUserZXID());

        if (!StringUtils.isEmptyString(content.getCityName())) {
            addressText.setText(content.getCityName());
            addressText.setVisibility(View.VISIBLE);
        } else {
            addressText.setVisibility(View.GONE);
        }
        //认证标识
        if (content.getUserType() == 3) {
            renzhengLogo.setVisibility(View.VISIBLE);
        } else {
            renzhengLogo.setVisibility(View.GONE);
        }
        if (content.getUserAge() > 0) {
            ageText.setVisibility(View.VISIBLE);
            ageText.setText(content.getUserAge() + "");
        } else {
            ageText.setVisibility(View.GONE);
        }
        Drawable sexDrawable;
        // A sex of 2 picks the girl icon; every other value, including 0, gets the boy icon.
        if (content.getUserSex() == 2) {
            sexDrawable = getResources().getDrawable(R.drawable.other_center_icon_gril);
        } else {
            sexDrawable = getResources().getDrawable(R.drawable.other_center_icon_boy);
        }
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        ageText.setCompoundDrawables(sexDrawable, null, null, null);
    }

    private void loadUserInfo() {
        // The id comes from the in-memory user info held by GyApplication, not from an intent
        // extra.
        UserAllInfoContent user = GyApplication.instance.getUserInfo();
        pageLoader.setDataSource(new CounselorDetailLoader(this, user.getUserId()));
        pageLoader.setAdapter(new UserCenterDataHolder(this));
        pageLoader.refresh();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        backButton = (ImageButton) titleBar.findViewById(R.id.btn_back);
        // bindContent later swaps this icon for the white one when it makes the title bar
        // transparent.
        backButton.setImageResource(R.drawable.public_top_back_but_blank);
        backButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        backButton.setOnClickListener(new UserCenterBackListener(this));
        titleText = (TextView) titleBar.findViewById(R.id.tv_title);
        titleText.setText("个人中心");
        // The title starts hidden; only UserCenterScrollListener, attached in initViews, can make
        // it visible again.
        titleText.setVisibility(View.GONE);
    }

    private void initViews() {
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        pageLoader = new com.shizhefei.mvc.MVCNormalHelper<>(scrollView);
        userHeaderLogo = (ImageView) findViewById(R.id.user_header_logo);
        headerBg = (ImageView) findViewById(R.id.header_container_bg);
        renzhengLogo = findViewById(R.id.iv_renzheng_logo);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        ageText = (TextView) findViewById(R.id.tv_age);
        userIdText = (TextView) findViewById(R.id.tv_userid);
        addressText = (TextView) findViewById(R.id.tv_address);
        gradeText = (TextView) findViewById(R.id.tv_grade);
        callDurationText = (TextView) findViewById(R.id.tv_call_duration);
        goodCommentsText = (TextView) findViewById(R.id.tv_good_comments_percent);
        callStateText = (TextView) findViewById(R.id.tv_call_state);

        experienceText = (TextView) findViewById(R.id.tv_experience);
        jobNameText = (TextView) findViewById(R.id.tv_job_name);
        chargeText = (TextView) findViewById(R.id.tv_charge);

        introductionContainer = findViewById(R.id.introduction_container);
        introductionText = (ExpandableTextView) findViewById(R.id.etv);

        goodAtContainer = findViewById(R.id.goodat_container);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flow_layout);

        // The listener receives this activity, so it can change the title bar while the page
        // scrolls.
        scrollView.setScrollViewListener(new UserCenterScrollListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageLoader != null) {
            // pageLoader is null only if initViews never ran, which is why it is checked before
            // calling destory.
            pageLoader.destory();
        }
    }

}
