/*
 * Home screen for a counselor: binds the cached profile from GyApplication into a header, a
 * six-cell grid menu and a row of five horizontal items, and routes taps to other screens or to
 * server actions. Views are looked up once in initViews during onCreateView. bindUserInfo fills
 * them in onActivityCreated, and again when an EventBus Integer 1 arrives while rootView exists.
 * The profile bound last is kept in userInfo, and the two toggle clicks read it to choose between
 * an enable request and a cancel request. requestUserInfo and postAction send POSTs tagged with
 * the fragment and leave the results to their callbacks.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private GridView gridMenu;

    private TextView userGrade;
    SwipeRefreshLayout swipeRefresh;
    private TextView userName;
    private TextView renzhengTag;
    private TextView renzhengButton;
    private TextView miandaraoItem;
    private TextView fangdianItem;
    private ImageView userPhoto;
    private ImageView userPhotoBg;
    /**
     * Parallel to menuIcons: index i of both arrays gives the label and icon of grid cell i, so
     * both must keep six entries to match MenuAdapter.getCount and the cases in openMenuItem.
     */
    private String[] menuNames = new String[]{"咨询记录", "我的收益", "评价记录", "收到的感谢", "帮助中心", "发布文章",};
    /**
     * Snapshot of the profile as last bound. It is null until bindUserInfo runs or when the
     * application has no profile, and in that case both toggles send their enable action.
     */
    private UserAllInfoContent userInfo;

    private int[] menuIcons = new int[]{
            R.drawable.index_common_function_consult_record_icon,
            R.drawable.index_trade_profit_icon,
            R.drawable.index_common_function_pj_record_icon,
            R.drawable.index_common_function_thank_icon,
            R.drawable.index_common_function_help_icon,
            R.drawable.index_common_function_article_icon};
    ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not onCreateView, so events can arrive while no view exists; a
        // message of 1 is then left to onActivityCreated, which binds the profile.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field that bindUserInfo uses has already been
        // looked up.
        bindUserInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        Logger.error("homefragment receive msg>>>>" + msg);
        // The rootView check skips rebinding before onCreateView, while the view fields are still
        // null; all other message values are only logged.
        if (msg == 1 && rootView != null) {
            Logger.error("update user info ");
            bindUserInfo();
        }
    }

    /**
     * 主页显示用户当前信息
     */
    private void bindUserInfo() {
        // Re-read on each call so a refreshed profile in GyApplication is picked up; the result
        // also replaces the snapshot that the toggle clicks read.
        userInfo = GyApplication.instance.getUserInfo();

        if (userInfo != null) {
            String userNameText = userInfo.getShowUserName();
            if (!StringUtils.isEmptyString(userNameText)) {
                // Anything after the review marker is cut off, e.g. "Name(审核中)xyz" becomes
                // "Name(审核中)"; the 20-character cap below is applied afterwards.
                if (userNameText.contains("(审核中)")) {
                    userNameText = userNameText.substring(0, userNameText.indexOf("(审核中)") + "(审核中)".length());

                }
                userName.setText(userNameText);
                // Measured on the TextView's text after setText, so a 25-character name is shown
                // as its first 20 characters.
                if (userName.getText().length() > 20) {
                    String shortName = userName.getText().toString().substring(0, 20);
                    userName.setText(shortName);
                }

            } else {
                // With no display name, the fallback title shows the ZX id in brackets.
                userName.setText("和心理咨询师(" + userInfo.getUserZXID() + ")");
            }
            // Shown by default here. The audit-state branches below hide it again for states -1, 0
            // and 1; any state outside -1 to 2 leaves it visible and leaves the button untouched.
            renzhengTag.setVisibility(View.VISIBLE);
            renzhengTag.setText(userInfo.getRenzhengTitle());
            userGrade.setText("LV" + userInfo.getGrade());


            //绑定认证点击事件
            int state = userInfo.getAuditState();
            // States -1 and 1 attach HomeAuthClickListener and state 0 attaches
            // HomeEmptyClickListener. State 2 sets the button GONE, so whatever listener it had
            // can no longer receive taps.
            if (state == -1) {
                //尚未认证
                renzhengButton.setText(Html.fromHtml("<u>立即认证</u>"));
                renzhengTag.setVisibility(View.GONE);
                renzhengButton.setVisibility(View.VISIBLE);
                bindRenzhengClick();
            } else if (state == 0) {

                //审核中
                renzhengButton.setText("审核中");
                renzhengTag.setVisibility(View.GONE);

                renzhengButton.setVisibility(View.VISIBLE);
                renzhengButton.setOnClickListener(new HomeEmptyClickListener(this));
            } else if (userInfo.getAuditState() == 1) {

                //审核失败
                renzhengButton.setText(Html.fromHtml("审核未通过,<u>重新认证</u>"));
                renzhengTag.setVisibility(View.GONE);
                renzhengButton.setVisibility(View.VISIBLE);
                bindRenzhengClick();
            } else if (userInfo.getAuditState() == 2) {
                //审核通过
                renzhengButton.setText("审核通过");
                renzhengTag.setVisibility(View.VISIBLE);

                renzhengButton.setVisibility(View.GONE);
            }


            // The current drawable is used as the placeholder, so the old avatar stays on screen
            // while the new one loads instead of going blank.
            Glide.with(this).load(userInfo.getUserPhotoSmall()).placeholder(userPhoto.getDrawable()).transform(new CircleCropTransformation(getContext())).into(userPhoto);

            // The large photo is blurred with radius 90 and then centre-cropped; with no large
            // photo, the default top image is set directly.
            if (!StringUtils.isEmptyString(userInfo.getUserPhotoBig())) {
                Glide.with(this).load(userInfo.getUserPhotoBig()).placeholder(userPhotoBg.getDrawable()).bitmapTransform(new BlurTransformation(getActivity(), 90), new CenterCrop(getActivity())).into(userPhotoBg);
            } else {
                userPhotoBg.setImageResource(R.drawable.index_top_bg);
            }

            //判断当前是否在放电
            if (userInfo.getUserFangdianState() == 1) {
                fangdianItem.setText("取消放电");
            } else {
                fangdianItem.setText("放电1小时");
            }


            //判断当前是否勿打扰
            if (userInfo.getUserFangdianState() == 2) {
                miandaraoItem.setText("取消免打扰");
            } else {
                miandaraoItem.setText("免打扰");
            }


        } else {
            // No profile: show the default avatar, background and generic title, with the tag
            // hidden.
            userPhoto.setImageResource(R.drawable.my_default_avatar_icon);
            userPhotoBg.setImageResource(R.drawable.index_top_bg);
            renzhengTag.setVisibility(View.GONE);
            userName.setText("和心理咨询师");
        }
    }

    private void bindRenzhengClick() {
        // Shared by audit states -1 and 1, which both offer certification again.
        renzhengButton.setOnClickListener(new HomeAuthClickListener(this));
    }


    private void initViews() {

        // swipeRefresh must be found before setupRefresh, which sets its colour and listener.
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        setupRefresh();
        userPhoto = (ImageView) rootView.findViewById(R.id.iv_user_photo);
        userPhotoBg = (ImageView) rootView.findViewById(R.id.iv_user_photo_bg);
        userGrade = (TextView) rootView.findViewById(R.id.tv_user_grade);
        userName = (TextView) rootView.findViewById(R.id.tv_username);
        renzhengTag = (TextView) rootView.findViewById(R.id.tv_tag);
        // Alpha 200 out of 255 leaves the tag background partly transparent.
        renzhengTag.getBackground().setAlpha(200);
        renzhengButton = (TextView) rootView.findViewById(R.id.tv_isrenzheng);

        gridMenu = (GridView) rootView.findViewById(R.id.grid_menu);
        gridMenu.setAdapter(new MenuAdapter());
        // Taps on grid cells go to HomeItemClickListener; openMenuItem maps a cell position to its
        // screen.
        gridMenu.setOnItemClickListener(new HomeItemClickListener(this));

        rootView.findViewById(R.id.horizontal_menu1).setOnClickListener(this);
        rootView.findViewById(R.id.horizontal_menu2).setOnClickListener(this);
        rootView.findViewById(R.id.horizontal_menu3).setOnClickListener(this);
        rootView.findViewById(R.id.horizontal_menu4).setOnClickListener(this);
        rootView.findViewById(R.id.horizontal_menu5).setOnClickListener(this);
        // These are the same views registered as horizontal_menu4 and horizontal_menu5 above. The
        // labels bindUserInfo writes therefore appear on the items whose clicks toggle those
        // states.
        fangdianItem = (TextView) rootView.findViewById(R.id.horizontal_menu4);
        miandaraoItem = (TextView) rootView.findViewById(R.id.horizontal_menu5);


        rootView.findViewById(R.id.ll_see_userinfo).setOnClickListener(new HomeUserInfoClickListener(this));
        rootView.findViewById(R.id.btn_scan).setOnClickListener(new HomeUserCenterClickListener(this));
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        scrollToTop();
    }

    public void scrollToTop() {
        // scrollView is null before initViews has run. The task is posted, so it runs on the UI
        // thread after the pending layout rather than during it.
        if (scrollView != null) {
            scrollView.post(new HomeScrollTopTask(this));
        }
    }

    private void setupRefresh() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_theme));
        swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));

    }

    public void requestUserInfo() {
        Logger.error("do start update user info...");
        // No extra parameters are sent; UserInfoCallback receives the response, and the fragment
        // serves as the request tag.
        final ApiRequest apiRequest = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(
                        apiRequest.url)
                .params(
                        apiRequest.body)
                .tag(
                        this)
                .build()
                .execute(
                        new UserInfoCallback(this));
    }


    class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Fixed at six, the length of menuNames and menuIcons; a larger count would index past
            // the end of both arrays.
            return 6;
        }

        @Override
        public Object getItem(int position) {
            // Items are never looked up by position, since getView reads the two arrays directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflate only when the grid offers no recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_grid_menu_item, parent, false);
            }
            int screenWidth = DensityUtils.getScreenWidth(getActivity());

            // Cells are a third of the screen width minus one pixel, and the height subtracts
            // dip2px(37). For example, a 1080-pixel screen gives width 359, and with an offset of
            // 111 pixels the height is 248.
            int width = (screenWidth / 3) - 1;
            int offset = DensityUtils.dip2px(getActivity(), 37.0F);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, width - offset);
            // The size is set on every call, so recycled views get it too.
            convertView.setLayoutParams(layoutParams);

            ImageView menuIcon = (ImageView) convertView.findViewById(R.id.menu_icon);
            TextView menuName = (TextView) convertView.findViewById(R.id.menu_name);
            menuIcon.setImageResource(menuIcons[position]);
            menuName.setText(menuNames[position]);
            return convertView;
        }
    }

    /**
     * Positions follow menuNames. Position 5 only shows the pub_article_prompt dialog with a 知道了
     * button, and positions outside 0 to 5 do nothing.
     */
    void openMenuItem(int position) {
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), CallRecordActivity.class));
                break;
            case 1:
                startActivity(new Intent(getActivity(), IncomeActivity.class));
                break;
            case 2:
                startActivity(new Intent(getActivity(), CommentRecordActivity.class));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ReceiveThanksActivity.class));
                break;
            case 4:

                startActivity(new Intent(getActivity(), HelpeActivity.class));
                break;
            case 5:
                String data = getResources().getString(R.string.pub_article_prompt);
                DialogHelper.getInstance().showCustomDialog(data, "知道了", getActivity());
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Items 1 to 3 open settings screens; items 4 and 5 send a toggle request chosen from the
        // last bound profile.
        switch (v.getId()) {
            case R.id.horizontal_menu1:
                startActivity(new Intent(getActivity(), RateSetingActivity.class));
                break;
            case R.id.horizontal_menu2:
                startActivity(new Intent(getActivity(), CallTimeIntervalActivity.class));
                break;
            case R.id.horizontal_menu3:
                startActivity(new Intent(getActivity(), GoodAtSettingActivity.class));
                break;
            case R.id.horizontal_menu4:
                onFangdianClick();
                break;
            case R.id.horizontal_menu5:
                onMiandaraoClick();
                break;
        }

    }

    private void onFangdianClick() {
        //判断放电状态
        String url;
        // With no profile or any state other than 1, the enable action is sent; for example, state
        // 2 (miandarao on) still sends Fangdian.
        if (userInfo != null && userInfo.getUserFangdianState() == 1) {
            url = "ZhuanJiaCenter.aspx?action=FangdianQuxiao";
        } else {
            url = "ZhuanJiaCenter.aspx?action=Fangdian";
        }
        postAction(url);
    }

    private void postAction(String url) {
        // Sends the action with an empty parameter list; HomeRequestCallback handles the response,
        // and the request is tagged with the fragment just as in requestUserInfo.
        final ApiRequest request = new ApiRequest(url, new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(request.url)
                .params(request.body)
                .tag(this)
                .build()
                .execute(new HomeRequestCallback(this));
    }

    /**
     * Mirrors onFangdianClick: a state of 2 cancels do-not-disturb and anything else, or no
     * profile, enables it.
     */
    private void onMiandaraoClick() {
        String url;

        if (userInfo != null && userInfo.getUserFangdianState() == 2) {
            url = "ZhuanJiaCenter.aspx?action=MiandaraoQuxiao";
        } else {
            url = "ZhuanJiaCenter.aspx?action=Miandarao";
        }
        postAction(url);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
