/*
 * Shows one question with its answers and lets the counselor reply. onCreate builds pageContent
 * from the intent, either directly or converted from an AnswerOfCounselorPageContent. It then sets
 * up the title bar, the reply button with the refresh helper, the list header and the answer list,
 * in that order. Replies go through submitAnswer and CommentSubmitCallback, which updates
 * commentCountView and reloads the answers. On leaving, finishWithResult parses the shown counts
 * into the result intent for the opening fragment.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.adapter.AnswerListAdapter;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorPageContent;
import cn.jalmerel.hexinli.counselor.bean.question.PageContent;
import cn.jalmerel.hexinli.counselor.bean.question.UserInfo;
import cn.jalmerel.hexinli.counselor.loader.AnswerListDataSource;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.comment.CustomTagHandler;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCSwipeRefreshHelper;

/**
 * 问题详情页
 * 回复咨询
 */

public class QuestionDetailActivity extends BaseActivity {

    private ListView listView;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Stays null if the intent carries no "PageContent". The header, comment list and
     * finishWithResult all check for this.
     */
    PageContent pageContent;//问题
    private CustomTagHandler tagHandler;

    View replyButton;
    /**
     * Stays null when pageContent is null, which is why CommentSubmitCallback checks it.
     */
    AnswerListAdapter commentAdapter;//回复adapter
    public MVCHelper refreshHelper;

    /**
     * Is -1 when the caller sends no "position", as on the answers tab. Only 0 makes a successful
     * reply post event 9.
     */
    int position;//来源标签页位置
    //Header UI
    private ImageView userPhoto;
    private TextView nicknameView;
    private TextView timeView;
    private TextView titleView;
    private TextView contentView;
    private TextView readCountView;
    /**
     * Kept package-visible so CommentSubmitCallback can update it; its text is where
     * finishWithResult reads the returned reply count.
     */
    TextView commentCountView;
    private TextView chargeView;
    private Button zixunAgainButton;
    View commentSection;

    /**
     * The tag handler is built before onCreate, holding this activity and a
     * CommentTagClickListener for name clicks.
     */
    public QuestionDetailActivity() {
        tagHandler = new CustomTagHandler(this, new CommentTagClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("position", -1);
        int page = getIntent().getIntExtra("page", -1);
        // The "page" extra marks the intent as coming from the answers tab, whose content type is
        // copied field by field into a PageContent.
        if (page != -1) {
            AnswerOfCounselorPageContent answerOfCounselorPageContent = (AnswerOfCounselorPageContent) getIntent().getSerializableExtra("PageContent");
            PageContent oldCompatPageContent = new PageContent();
            oldCompatPageContent.setAnswerCount(answerOfCounselorPageContent.getAnswerCount());
            oldCompatPageContent.setBrowseCount(answerOfCounselorPageContent.getBrowseCount());
            oldCompatPageContent.setAddTime(answerOfCounselorPageContent.getAddTime());
            oldCompatPageContent.setProblemTitle(answerOfCounselorPageContent.getProblemTitle());
            oldCompatPageContent.setProblemContent(answerOfCounselorPageContent.getProblemContent());
            oldCompatPageContent.setAskProblemId(answerOfCounselorPageContent.getAskProblemId());
            // This UserInfo carries only the photo, the display name and a fixed id taken from the
            // code.
            UserInfo userInfo = new UserInfo();
            userInfo.setUserPhotoSmall(answerOfCounselorPageContent.getUserPhoto());
            userInfo.setShowUserName(answerOfCounselorPageContent.getUserNick());
            userInfo.setUserId(12);
            oldCompatPageContent.setUserInfo(userInfo);
            this.pageContent = oldCompatPageContent;
        } else {
            pageContent = (PageContent) getIntent().getSerializableExtra("PageContent");
        }
        // setContentView must come before the init calls, because each of them uses findViewById.
        setContentView(R.layout.activity_question_detail);
        initTitleBar();
        // initReplyViews creates refreshHelper, which initCommentList needs. initHeader runs
        // before initCommentList so the header is on the list before the comment adapter is set.
        initReplyViews();
        initHeader();
        initCommentList();//评论内容
    }

    private void initReplyViews() {
        //回复
        replyButton = findViewById(R.id.tv_add_huifu);
        listView = (ListView) findViewById(R.id.list_view);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        refreshHelper = new MVCSwipeRefreshHelper<>(swipeLayout);

        replyButton.setOnClickListener(new ReplyClickListener(this));
    }

    final void submitAnswer(String answer) {
        // The question id and the reply text are sent as form fields for the answer action.
        ApiRequest request = new ApiRequest("Ask.aspx?action=answer",
                new String[][]{
                        {"AskProblemId", pageContent.getAskProblemId() + ""},
                        {"AnswerContent", answer}});
        // The request is tagged with this activity, and its outcome is handled by
        // CommentSubmitCallback.
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(this).build().execute(new CommentSubmitCallback(this));
    }

    private void initCommentList() {
        if (pageContent != null) {
            refreshHelper.setDataSource(new AnswerListDataSource(this, pageContent.getAskProblemId() + ""));
            commentAdapter = new AnswerListAdapter(this, pageContent.getUserInfo(), tagHandler, listView);
            commentAdapter.setLoadMoreListener(new CommentSectionShowListener(this));
            refreshHelper.setAdapter(commentAdapter);
            // loadMore starts the first answer load. Each load fires CommentSectionShowListener,
            // which shows the divider.
            refreshHelper.loadMore();
        }
    }

    private void initHeader() {
        listView = (ListView) findViewById(R.id.list_view);
        // The header is inflated with no parent, and the ListView attaches it below.
        View headView = getLayoutInflater().inflate(R.layout.activity_question_detail_list_head, null);
        userPhoto = (ImageView) headView.findViewById(R.id.iv_user_photo);
        nicknameView = (TextView) headView.findViewById(R.id.tv_nickname);
        timeView = (TextView) headView.findViewById(R.id.tv_time);
        titleView = (TextView) headView.findViewById(R.id.tv_item_title);
        contentView = (TextView) headView.findViewById(R.id.tv_content);
        readCountView = (TextView) headView.findViewById(R.id.tv_read_count);
        commentCountView = (TextView) headView.findViewById(R.id.tv_comments_count);
        zixunAgainButton = (Button) headView.findViewById(R.id.btn_zixun_again);
        chargeView = (TextView) headView.findViewById(R.id.tv_charge);

        commentSection = headView.findViewById(R.id.tv_section);
        //header 默认隐藏 分隔符
        commentSection.setVisibility(View.GONE);

        // The header is not attached when the question or its user is missing, which leaves the
        // count views empty; finishWithResult then gives no counts back.
        if (pageContent == null || pageContent.getUserInfo() == null) {
            return;
        }
        Glide.with(this).load(pageContent.getUserInfo().getUserPhotoSmall()).transform(new CircleCropTransformation(GyApplication.instance))
                .placeholder(R.drawable.my_default_avatar_icon).into(userPhoto);

        String userName = pageContent.getUserInfo().getShowUserName();
        // An empty display name falls back to a fixed default name.
        nicknameView.setText(StringUtils.isEmptyString(userName) ? "晴空用户" : userName);
        timeView.setText(pageContent.getAddTime());
        titleView.setText(pageContent.getProblemTitle());
        contentView.setText(pageContent.getProblemContent());
        // The shown read count includes this view. Example: browseCount 5 shows "6次阅读", and 6 is
        // what the fragment receives back.
        readCountView.setText((pageContent.getBrowseCount() + 1) + "次阅读");
        commentCountView.setText((pageContent.getAnswerCount()) + "次回复");
        // Example: a userCharge of 250 divided by 100.00 shows "2.5金币/分钟".
        chargeView.setText(pageContent.getUserInfo().getUserCharge() / 100.00 + "金币/分钟");
        // Attached only when the question and its user exist, which is the same condition
        // finishWithResult checks before parsing.
        listView.addHeaderView(headView);
        listView.setAdapter(null);
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("详情");
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * The counts are read back from the displayed text by removing the suffix. Any other text
     * format makes parseInt throw. Without the header's counts the screen just closes.
     */
    public void finishWithResult() {
        if (pageContent == null || pageContent.getUserInfo() == null) {
            finish();
            return;
        }
        // The starting intent is reused as the result, so its original extras go back together
        // with the two counts.
        Intent intent = getIntent();
        // Stripping the suffix leaves only the number; "6次阅读" becomes 6.
        int readCount = Integer.parseInt(readCountView.getText().toString().replace("次阅读", ""));
        int commentCount = Integer.parseInt(commentCountView.getText().toString().replace("次回复", ""));
        intent.putExtra("readCount", readCount);
        intent.putExtra("commentCount", commentCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // refreshHelper is always created in onCreate through initReplyViews, so no null check is
        // made here.
        refreshHelper.destory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back sets the result first, and the key is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
