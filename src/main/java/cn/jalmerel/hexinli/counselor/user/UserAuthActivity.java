/*
 * Collects a counselor's certification details and three photos (qualification certificate, ID
 * card front, ID card back) and posts them to the server as one multipart form. On creation it
 * requests the qualification list, and showAuthInfo fills the form from earlier saved data.
 * Picking a photo sets photoTarget, and takeSuccess then stores the compressed path in the
 * matching path field and posts photoTarget to the handler. submitAuth sends a newly picked file
 * for each slot when there is one, and otherwise sends the file in fileCache that is keyed by the
 * saved image URL. Every request is tagged with the activity, so onDestroy can cancel all of them
 * at once.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.GradePageContent;
import cn.jalmerel.hexinli.counselor.bean.user.RenzhengInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.RenzhengInfoRoot;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.PhotoPickHelper;
import cn.jalmerel.hexinli.counselor.utils.RoundedCornersTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;
import cn.jalmerel.hexinli.counselor.utils.input.ButtonInputBinder;
import cn.jalmerel.hexinli.counselor.views.BottomListDialog;
import cn.jalmerel.hexinli.counselor.views.androidloadingdialog.LoadingDialog;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAuthActivity extends TakePhotoActivity implements View.OnClickListener {

    /**
     * 执行上传图片的接口时用到的，用来指定创建的file属性是 qualificationCertificatePath
     * idCardPhoto1Path idCardPhoto2Path
     */
    int photoTarget = -1;//标识当前所上传的文件

    /**
     * Holds the compressed local path of a photo picked in this session; when it is non-empty,
     * submitAuth uploads it in place of the saved server image for that slot.
     */
    String qualificationCertificatePath;
    String idCardPhoto1Path;
    String idCardPhoto2Path;

    /**
     * Set by showAuthInfo; submitAuth reads its image URLs for any slot that has no newly picked
     * photo.
     */
    private RenzhengInfoContent authInfo;
    /**
     * 实名
     */
    private EditText realNameEdit;
    private RadioGroup genderGroup;
    TextView gradeText;
    TextView experienceText;
    private EditText certificateNoEdit;//资格证书编号
    private EditText idCardNumEdit;//身份证号码
    TextView zhengshuText;
    TextView idCardFrontImage;//身份证正面照
    TextView idCardBackImage;

    View zhengshuBox;
    View idCardFrontBox;
    View idCardBackBox;
    private View zhengshuPrompt;
    private View idCardBackPrompt;
    private View idCardFrontPrompt;

    private Button commitButton;

    PhotoPickHelper authHelper;

    /**
     * Receives photoTarget as the message what after each successful pick.
     */
    private Handler handler = new UserAuthHandler(this);

    /**
     * ImageCache,提交认证的时候如果有图片没更新，使用缓存对象
     */
    Map<String, File> fileCache = new HashMap<>();

    /**
     * Path of the most recent pick, whatever its slot; loadImage displays it whenever the url it
     * is given is empty.
     */
    private String compressPath;
    private String originalPath;

    private LoadingDialog loadingDialog;

    List<GradePageContent> qualificationList;//从接口获取到的咨询级别
    String[] gradeNames;//所有资质名字的一维、字符串形式


    /**
     * Shown by showExperienceDialog; the chosen text is later sent as Experience, read back from
     * experienceText.
     */
    String[] experienceOptions = {"1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "10年以上"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth);
        authHelper = new PhotoPickHelper();
        initTitleBar();
        initViews();
        // findQualificationTitle returns an empty string until qualificationList is set, so the
        // grade text only fills in if this list has arrived before showAuthInfo runs.
        loadQualificationList();
    }

    final void loadAuthList() {
        ApiRequest request = new ApiRequest("ZhuanJiaCenter.aspx?action=authenticationList", new String[0][]);
        // Sends no extra params; UserAuthCertCallback handles the response, and the tag lets
        // onDestroy cancel it.
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.params).tag(this).build().execute(new UserAuthCertCallback(this));
    }

    void showAuthInfo(RenzhengInfoRoot auth) {
        authInfo = auth.getOtherContent();
        if (authInfo != null) {
            // Each text field is filled only when the saved value is non-empty, so blank server
            // values do not wipe what is already on screen.
            if (!StringUtils.isEmptyString(authInfo.getUserName())) {
                realNameEdit.setText(authInfo.getUserName());
            }
            //1男 2女
            if (authInfo.getUserSex() == 1) {
                RadioButton menButton = (RadioButton) genderGroup.findViewById(R.id.rb_man);
                menButton.setChecked(true);
            } else {
                RadioButton woManButton = (RadioButton) genderGroup.findViewById(R.id.rb_feman);
                woManButton.setChecked(true);
            }
            // findQualificationTitle also sets selectedQualificationIndex as a side effect, so a
            // match here decides which id submitAuth later sends.
            if(!StringUtils.isEmptyString(findQualificationTitle(authInfo.getProfessionalQualificationsId()))){
                gradeText.setText(findQualificationTitle(authInfo.getProfessionalQualificationsId()));
            }
            if (!StringUtils.isEmptyString(authInfo.getExperience())) {
                experienceText.setText(authInfo.getExperience());
            }
            if (!StringUtils.isEmptyString(authInfo.getCertificateNo())) {
                certificateNoEdit.setText(authInfo.getCertificateNo());
            }
            if (!StringUtils.isEmptyString(authInfo.getIdCardNum())) {
                idCardNumEdit.setText(authInfo.getIdCardNum());
            }
            // Each slot goes through loadImage, which also replaces the box's click listener with
            // one that captures this URL.
            loadImage(zhengshuText, zhengshuBox, authInfo.getQualificationCertificate());
            loadImage(idCardFrontImage, idCardFrontBox, authInfo.getIdCardPhoto1());
            loadImage(idCardBackImage, idCardBackBox, authInfo.getIdCardPhoto2());
        }
    }

    /**
     * Linear search in which the first matching id wins. For ids [3, 5, 7] and qualificationId 5,
     * the index becomes 1 and the second title is returned. With no match or no list, the index
     * stays unchanged and "" is returned.
     */
    private String findQualificationTitle(int qualificationId) {
        if (qualificationList!=null && qualificationList.size() > 0) {
            for (int i = 0; i < qualificationList.size(); i++) {
                if (qualificationList.get(i).getProfessionalQualificationsId() == qualificationId) {
                    selectedQualificationIndex = i;
                    return qualificationList.get(i).getTitleName();
                }
            }
        }
        return "";
    }

    /**
     * Defaults to 0, so submitAuth sends the first qualification's id unless a match or a
     * selection changes it.
     */
    int selectedQualificationIndex;//初始化资质名字以后记下
    private void loadQualificationList() {
        ApiRequest request = new ApiRequest("ZhuanJiaCenter.aspx?action=getProfessionalQualifications", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.params).tag(this).build().execute(new UserAuthGradeCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request that was started with tag(this) in this activity.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
    }

    private void downloadImage(String url) {
        if (!StringUtils.isEmptyString(url)) {
            // Each non-empty URL gets its own background thread, so preloading never blocks the UI
            // thread.
            new Thread(new UserAuthImagePreloadTask(this, url)).start();
        }
    }

    /**
     * 如果url不为空，从网络加载图片并缓存到本地，否则加载本地压缩后的图片
     *
     * @param targetTextView 显示图片的View，其背景作为占位图
     * @param boxBgView      点击区域
     * @param url            图片网址，为空时加载本地图片
     */
    final void loadImage(TextView targetTextView,View boxBgView, String url) {
        // A non-empty url is both preloaded and displayed. Otherwise the latest compressed pick is
        // shown. If both are empty nothing is drawn, but the click listener below is still set.
        if (!StringUtils.isEmptyString(url)) {
            downloadImage(url);
            Logger.debug("imageurl--------->" + url);
            Glide.with(this)
                    .load(url)
                    .placeholder(targetTextView.getBackground())
                    .transform(new RoundedCornersTransformation(getApplicationContext()))
                    .dontAnimate()
                    .into(new UserAuthImageLoadTarget(this, boxBgView, targetTextView));
        } else if (!StringUtils.isEmptyString(compressPath)) {
            Logger.debug("compressPath--------->" + compressPath);
            Glide.with(this)
                    .load(new File(compressPath))
                    .placeholder(targetTextView.getBackground())
                    .transform(new RoundedCornersTransformation(getApplicationContext()))
                    .into(new UserAuthBackgroundLoadTarget(this, boxBgView, targetTextView));
        }
        // Replaces the onClick(this) listener that initViews set on this box, so later taps on it
        // go through UserAuthPhotoClickListener with this url.
        boxBgView.setOnClickListener(new UserAuthPhotoClickListener(this, boxBgView, url));
    }


    /**
     * 显示对应图片框上的提示
     *
     * @param boxId 对应的box容器的id值
     */
    void onImageLoaded(int boxId) {
        // Maps a box id to its prompt overlay; ids of other views are ignored.
        switch (boxId) {
            case R.id.fl_zhengshu_box:
                zhengshuPrompt.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_idcard_forground_box:
                idCardFrontPrompt.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_idcard_backgorund_box:
                idCardBackPrompt.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initViews() {
        realNameEdit = (EditText) findViewById(R.id.et_realname);
        genderGroup = (RadioGroup) findViewById(R.id.gender_group);
        gradeText = (TextView) findViewById(R.id.et_grade);
        experienceText = (TextView) findViewById(R.id.et_exprience);
        certificateNoEdit = (EditText) findViewById(R.id.et_zhengshu_num);
        idCardNumEdit = (EditText) findViewById(R.id.et_idcard_no);
        zhengshuText = (TextView) findViewById(R.id.tv_zhengshu);
        idCardFrontImage = (TextView) findViewById(R.id.tv_idcard_forground);
        idCardBackImage = (TextView) findViewById(R.id.tv_idcard_backgorund);
        zhengshuBox = findViewById(R.id.fl_zhengshu_box);
        idCardFrontBox = findViewById(R.id.fl_idcard_forground_box);
        idCardBackBox = findViewById(R.id.fl_idcard_backgorund_box);
        zhengshuPrompt = findViewById(R.id.tv_zhengshu_prompt);
        idCardBackPrompt = findViewById(R.id.tv_idcard_background_prompt);
        idCardFrontPrompt = findViewById(R.id.tv_idcard_forground_prompt);

        // 127 of 255 makes each prompt's background roughly half transparent.
        zhengshuPrompt.getBackground().setAlpha(127);
        idCardBackPrompt.getBackground().setAlpha(127);
        idCardFrontPrompt.getBackground().setAlpha(127);

        // These first listeners route through onClick to showPhotoPicker with slot 0, 1 or 2,
        // until loadImage replaces them.
        zhengshuBox.setOnClickListener(this);
        idCardFrontBox.setOnClickListener(this);
        idCardBackBox.setOnClickListener(this);

        commitButton = (Button) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(new UserAuthSubmitListener(this));

        findViewById(R.id.ll_select_grade).setOnClickListener(new UserAuthGradeClickListener(this));
        findViewById(R.id.ll_select_exprience).setOnClickListener(new UserAuthExperienceClickListener(this));
        new ButtonInputBinder(commitButton).bind(realNameEdit, certificateNoEdit, idCardNumEdit);
    }

    /**
     * 校验并提交认证资料
     */
    final void submitAuth(){
        // A box with a non-null background is taken to hold an image. The checks run in order, and
        // the first one that fails shows its toast and stops the submit.
        if (zhengshuBox.getBackground() == null) {
            ToastUtils.show(getApplicationContext(), "资格证书照不能为空");
        } else if (idCardFrontBox.getBackground() == null) {
            ToastUtils.show(getApplicationContext(), "身份证正面照不能为空");
        } else if (idCardBackBox.getBackground() == null) {
            ToastUtils.show(getApplicationContext(), "身份证反面照不能为空");
        } else if (idCardNumEdit.getText().length() < 15) {
            ToastUtils.show(getApplicationContext(), "身份证号码格式有误");
        }else{
            ApiRequest request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=authentication", new String[0][]);
            com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).tag(this);
            // A new pick wins. Otherwise the cached file for the saved URL is sent under the same
            // part name. If there is neither, the part is omitted and the server receives no file
            // for that slot.
            if (!StringUtils.isEmptyString(qualificationCertificatePath)) {
                builder.addFile("QualificationCertificate", getFileName(qualificationCertificatePath), new File(qualificationCertificatePath));
            } else {
                String picUrl = authInfo.getQualificationCertificate();
                File file = fileCache.get(picUrl);
                if (file != null) {
                    builder.addFile("QualificationCertificate", getFileName(picUrl), file);
                }
            }
            if (!StringUtils.isEmptyString(idCardPhoto1Path)) {
                builder.addFile("IdCardPhoto1", getFileName(idCardPhoto1Path), new File(idCardPhoto1Path));
            } else {
                String picUrl = authInfo.getIdCardPhoto1();
                File file = fileCache.get(picUrl);
                if (file != null) {
                    builder.addFile("IdCardPhoto1", getFileName(picUrl), file);
                }
            }
            if (!StringUtils.isEmptyString(idCardPhoto2Path)) {
                builder.addFile("IdCardPhoto2", getFileName(idCardPhoto2Path), new File(idCardPhoto2Path));
            } else {
                String picUrl = authInfo.getIdCardPhoto2();
                File file = fileCache.get(picUrl);
                if (file != null) {
                    builder.addFile("IdCardPhoto2", getFileName(picUrl), file);
                }
            }
            // Any checked id other than rb_man, including -1 when nothing is checked, sends "2".
            String sex = (genderGroup.getCheckedRadioButtonId() == R.id.rb_man)?"1":"2";
            Map params = request.commonParams();
            params.put("UserName", realNameEdit.getText().toString());
            //1:男,2:女
            params.put("UserSex",sex);
            //从资质列表中拿出当前选中项的id
            if (qualificationList != null && qualificationList.size() > 0) {
                // Uses selectedQualificationIndex as set by findQualificationTitle or the grade
                // dialog; the field is left out when the list is empty.
                params.put("ProfessionalQualificationsId", qualificationList.get(selectedQualificationIndex).getProfessionalQualificationsId() + "");
            }
            //从业年限
            params.put("Experience", experienceText.getText().toString());
            //身份证号码
            params.put("IdCardNum", idCardNumEdit.getText().toString());
            //资格证编号
            params.put("CertificateNo", certificateNoEdit.getText().toString());
            // Files and form params travel in one request, and UserAuthSubmitCallback handles the
            // result.
            builder.params(params).build().execute(new UserAuthSubmitCallback(this));
        }
    }

    /**
     * 刷新个人资料
     */
    public void refreshUserInfo() {
        Logger.debug("do start update user info...");
        ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.params).tag(this).build().execute(new UserAuthInfoCallback(this));
    }

    /**
     * 显示进度对话框
     */
    protected void showLoading(String text) {
        // Without a network it only shows a toast and returns, leaving loadingDialog at its
        // previous value, which hideLoading will then close again.
        if(!com.shizhefei.utils.NetworkUtils.hasNetwork(getApplicationContext())){
            ToastUtils.show(getApplicationContext(),getResources().getString(R.string.no_network));
            return;
        }
        // Each call creates a new dialog and overwrites the reference, so hideLoading only reaches
        // the latest one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(text);
        loadingDialog.show();
    }

    /**
     * 显示默认进度对话框
     */
    protected void showDefaultLoading() {
        showLoading("请稍候...");
    }

    /**
     * 关闭进度对话框
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    /**
     * 取路径最后一段作为上传的文件名
     *
     * @param path 文件路径或网址
     * @return 文件名，路径为空时返回空串
     */
    private String getFileName(String path) {
        if (!StringUtils.isEmptyString(path)) {
            // lastIndexOf returns -1 when there is no slash, and +1 makes that 0, so the whole
            // string is kept. For example, "a/b/c.jpg" gives "c.jpg".
            return path.substring(path.lastIndexOf("/") + 1);
        }
        return "";
    }

    /**
     * 用支持的资质等级去显示选择列表
     */
    final void showQualificationDialog() {
        // gradeNames stays null or empty until the qualification list has loaded, so opening the
        // dialog before then only shows a toast.
        if (gradeNames != null && gradeNames.length > 0) {
            BottomListDialog dialog = new BottomListDialog();
            dialog.setDataList(gradeNames);
            dialog.show(getFragmentManager());
            dialog.setItemClickListener(new UserAuthGradeItemListener(this));
        }else{
            ToastUtils.show(getApplicationContext(),"未获取到资质等级数据");
        }

    }

    final void showExperienceDialog() {
        BottomListDialog dialog = new BottomListDialog();
        dialog.setDataList(experienceOptions);
        dialog.show(getFragmentManager());
        dialog.setItemClickListener(new UserAuthExperienceItemListener(this));
    }

    private void initTitleBar() {
        TextView title_tv = (TextView) findViewById(R.id.tv_title);
        title_tv.setText("认证资料");
        findViewById(R.id.btn_back).setOnClickListener(new UserAuthBackListener(this));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the compressed path is used afterwards, both for display and for upload;
        // originalPath is only logged.
        compressPath = result.getImage().getCompressPath();
        originalPath = result.getImage().getOriginalPath();
        if (photoTarget == 0) {
            qualificationCertificatePath = compressPath;
        } else if (photoTarget == 1) {
            idCardPhoto1Path = compressPath;
        } else if (photoTarget == 2) {
            idCardPhoto2Path = compressPath;
        }
        // Sent even when photoTarget matched no slot.
        handler.sendEmptyMessage(photoTarget);
        Logger.debug("compressPath= " + compressPath + "\noriginalPath= " + originalPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_zhengshu_box:
                showPhotoPicker(0);
                break;
            case R.id.fl_idcard_forground_box:
                showPhotoPicker(1);
                break;
            case R.id.fl_idcard_backgorund_box:
                showPhotoPicker(2);
                break;
            default:
                break;
        }
    }

    /**
     * The photo taker that PhotoPickHelper sets up for the camera or the gallery.
     */
    TakePhoto getSelection() {
        return getTakePhoto();
    }

    /**
     * @param type 0:资格证书 1:身份证正面 2:身份证反面
     */
    void showPhotoPicker(int type) {
        BottomListDialog dialog = new BottomListDialog();
        dialog.setDataList(new String[]{"拍照", "从相册选择"});
        dialog.show(getFragmentManager());
        // The slot type goes to UserAuthPickerListener, which acts on the chosen option, camera or
        // gallery.
        dialog.setItemClickListener(new UserAuthPickerListener(this, type));
    }


}
