/*
 * Shows the counselor's profile from the user cached in GyApplication, lets each row change one
 * value, and posts every value in one request when the save button is tapped. Menu and picker
 * choices are written straight into the row TextViews by small listener classes of this package.
 * The long texts come back from editor activities through onActivityResult, and so does the avatar
 * from the camera or gallery. The TextViews, together with the city and photoPath fields, are all
 * that submitUserInfo reads, so a change is sent only once it is on screen or in those fields.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.AvatarTransformation;
import cn.jalmerel.hexinli.counselor.views.BottomListDialog;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 个人资料: the avatar (camera or gallery), gender, birthday, region, education, and the texts of
 * the introduction, training and tag editors; 保存 sends them all.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each startActivityForResult uses its own code so that onActivityResult can tell which editor
     * or image source answered; the five values must stay distinct.
     */
    private static final int REQUEST_INTRODUCTION = 1;
    private static final int REQUEST_TRAINING = 2;
    private static final int REQUEST_TAGS = 3;
    private static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_GALLERY = 5;

    /**
     * Package-private so that the listener classes of this package can write the picked values
     * into these views.
     */
    ImageView avatarImage;
    TextView genderText;
    TextView birthdayText;
    TextView addressText;
    TextView educationText;
    private TextView introductionText;
    private TextView trainingText;
    private TextView tagsText;
    /**
     * Gender i + 1 is the UserSex sent (1 male, 2 female).
     */
    String[] genderOptions = {"男", "女"};
    /**
     * Shown in the education menu in this order; the chosen label itself, not its index, is what
     * gets sent as CulturalDegree.
     */
    String[] educationOptions = {"高中及以下", "大专", "本科", "硕士", "博士"};
    /**
     * The region picked here; null while the saved one is kept.
     */
    Province province;
    City city;
    /**
     * The new avatar photo, null while the saved one is kept.
     */
    String photoPath;
    /**
     * Where the camera is told to write; it is copied to photoPath only when the capture returns
     * RESULT_OK, so a cancelled shot leaves photoPath as it was.
     */
    private String capturePath;
    /**
     * Created with this activity; onActivityResult sends it message 232 each time photoPath is set
     * to a new image.
     */
    private final Handler avatarHandler = new UserInfoAvatarHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");
        findViewById(R.id.btn_back).setOnClickListener(new UserInfoCloseClickListener(this));
        TextView saveView = (TextView) findViewById(R.id.tv_second_title);
        saveView.setText("保存");
        saveView.setVisibility(View.VISIBLE);
        // The title bar's second title is made visible here and serves as the save button.
        saveView.setOnClickListener(new UserInfoSubmitClickListener(this));

        avatarImage = (ImageView) findViewById(R.id.iv_avatar);
        genderText = (TextView) findViewById(R.id.tv_gender);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        addressText = (TextView) findViewById(R.id.tv_address);
        educationText = (TextView) findViewById(R.id.tv_education);
        introductionText = (TextView) findViewById(R.id.tv_introduction);
        trainingText = (TextView) findViewById(R.id.tv_training);
        tagsText = (TextView) findViewById(R.id.tv_tags);
        // Every row routes to onClick, which tells them apart by view id.
        int[] rowIds = {R.id.ll_avatar, R.id.ll_gender, R.id.ll_birthday, R.id.ll_address, R.id.ll_education,
                R.id.ll_introduction, R.id.ll_training, R.id.ll_tags};
        for (int id : rowIds) {
            findViewById(id).setOnClickListener(this);
        }

        // All starting values come from the user held by GyApplication; no request is made here.
        UserAllInfoContent userInfo = GyApplication.instance.getUserInfo();
        // The placeholder shows until the small photo loads, which is then cropped round by
        // AvatarTransformation.
        Glide.with(this).load(userInfo.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                .transform(new AvatarTransformation(GyApplication.instance)).into(avatarImage);
        // Only 1 and 2 map to a label (1 gives genderOptions[0] "男", 2 gives "女"); any other value
        // leaves the row as the layout has it.
        if (userInfo.getUserSex() == 1 || userInfo.getUserSex() == 2) {
            genderText.setText(genderOptions[userInfo.getUserSex() - 1]);
        }
        birthdayText.setText(userInfo.getBirthday());
        addressText.setText(userInfo.getCityName());
        educationText.setText(userInfo.getCulturalDegree());
        introductionText.setText(userInfo.getSelfIntroduction());
        trainingText.setText(userInfo.getTraining());
        tagsText.setText(userInfo.getMarks());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The two labels line up with handleMenuItem's positions 0 (camera) and 1 (gallery).
            case R.id.ll_avatar:
                showMenu(new String[]{"拍照", "从相册选择"}, new UserInfoBottomMenuListener(this));
                break;
            case R.id.ll_gender:
                showMenu(genderOptions, new UserInfoGenderOptionListener(this));
                break;
            case R.id.ll_education:
                showMenu(educationOptions, new UserInfoEducationOptionListener(this));
                break;
            case R.id.ll_birthday:
                DatePicker datePicker = new DatePicker(this);
                // The title starts as the picker's current year-month-day, and
                // UserInfoDateWheelListener rewrites it as each wheel turns.
                datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay());
                datePicker.setOnWheelListener(new UserInfoDateWheelListener(this, datePicker));
                datePicker.setOnDatePickListener(new UserInfoDateSelectListener(this));
                datePicker.show();
                break;
            case R.id.ll_address:
                AddressPicker addressPicker = new AddressPicker(this);
                addressPicker.setOnAddressPickListener(new UserInfoCityPickerListener(this));
                addressPicker.show();
                break;
            case R.id.ll_introduction:
                // Each editor gets the current text under the same extra key that onActivityResult
                // reads its answer from.
                openEditor(SelfIntroductionActivity.class, "introduction", introductionText, REQUEST_INTRODUCTION);
                break;
            case R.id.ll_training:
                openEditor(TrainingBackgroundActivity.class, "content", trainingText, REQUEST_TRAINING);
                break;
            case R.id.ll_tags:
                openEditor(AddTagActivity.class, "tagList", tagsText, REQUEST_TAGS);
                break;
        }
    }

    /**
     * The listener receives the tapped position, which indexes the items array given here.
     */
    private void showMenu(String[] items, BottomListDialog.OnItemClickListener listener) {
        BottomListDialog dialog = new BottomListDialog();
        dialog.setDataList(items);
        dialog.setItemClickListener(listener);
        dialog.show(getFragmentManager());
    }

    /**
     * Starts an editor with the shown text under the extra it reads and returns.
     */
    private void openEditor(Class<?> editor, String extra, TextView textView, int requestCode) {
        Intent intent = new Intent(this, editor);
        intent.putExtra(extra, textView.getText().toString());
        startActivityForResult(intent, requestCode);
    }

    /**
     * The avatar menu: 0 takes a photo with the camera, 1 picks one from the gallery.
     */
    static void handleMenuItem(UserInfoActivity activity, int position) {
        // Any other position starts nothing.
        if (position == 0) {
            // In the cache, which the app's FileProvider shares with the camera.
            File file = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            // The path is kept on the activity because onActivityResult for REQUEST_CAMERA reads
            // it from here, not from the result Intent.
            activity.capturePath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            // Lets the camera app write into the content Uri it is given.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } else if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // Limits the pick to images of any image MIME type.
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here before data is touched, so data is never read
        // for them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_INTRODUCTION:
                // The edited text comes back under the key it was sent with.
                introductionText.setText(data.getStringExtra("introduction"));
                break;
            case REQUEST_TRAINING:
                trainingText.setText(data.getStringExtra("content"));
                break;
            case REQUEST_TAGS:
                tagsText.setText(data.getStringExtra("tagList"));
                break;
            case REQUEST_CAMERA:
                photoPath = capturePath;
                // The same message follows both the camera and the gallery path, always after
                // photoPath has been set.
                avatarHandler.sendEmptyMessage(232);
                break;
            case REQUEST_GALLERY:
                try {
                    // A gallery Uri is copied to a local file first because submitUserInfo uploads
                    // photoPath as a File.
                    photoPath = copyToFile(this, data.getData(), "avatar").getAbsolutePath();
                    avatarHandler.sendEmptyMessage(232);
                } catch (IOException e) {
                    showToast("无法读取所选图片");
                }
                break;
        }
    }

    /**
     * Copies what a content Uri (a picked photo or audio) holds into a file of the app's cache, so
     * it can be shown and uploaded.
     */
    static File copyToFile(Context context, Uri uri, String prefix) throws IOException {
        // The extension comes from the Uri's MIME type, e.g. image/jpeg gives jpg; when no
        // extension is known the file gets none.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // The timestamp gives each copy a new name, e.g. avatar_<millis>.jpg, in the external
        // cache directory.
        File file = new File(context.getExternalCacheDir(),
                prefix + "_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            // Copies in 8192-byte chunks until read returns -1, writing only the n bytes read each
            // time since the last chunk is short: 20000 bytes go as 8192, 8192 and 3616.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed even when a read or write throws.
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * Saves the shown values (with the new avatar, if one was taken) through UserInfoSubmitCallback.
     */
    void submitUserInfo() {
        // These five fields are always sent as the rows show them, whether changed or not.
        ApiRequest request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=editExpertsInfo", new String[][]{
                {"Birthday", birthdayText.getText().toString()},
                {"CulturalDegree", educationText.getText().toString()},
                {"SelfIntroduction", introductionText.getText().toString()},
                {"Training", trainingText.getText().toString()},
                {"marks", tagsText.getText().toString()}});
        // Maps the label back to UserSex: "女" is index 1 and gives 2, while a label not in
        // genderOptions gives indexOf -1, so sex is 0 and no UserSex is sent.
        int sex = Arrays.asList(genderOptions).indexOf(genderText.getText().toString()) + 1;
        if (sex > 0) {
            request.body.put("UserSex", sex + "");
        }
        // city is set only when a region was picked on this screen, so CityId and the shown
        // CityName are sent only then.
        if (city != null) {
            request.body.put("CityId", city.getAreaId());
            request.body.put("CityName", addressText.getText().toString());
        }
        // Built directly with PostFormBuilder so that the photo can be added as a file part.
        com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body);
        if (photoPath != null) {
            File photo = new File(photoPath);
            // Sent under UserPhoto with the file's own name, only when a new avatar was taken or
            // picked.
            builder.addFile("UserPhoto", photo.getName(), photo);
        }
        builder.build().execute(new UserInfoSubmitCallback(this));
    }

    /**
     * Fetches the saved user again after a save (UserAllInfoCallback keeps it and tells the tabs).
     */
    void fetchUserInfo() {
        // Asks for the whole saved user with no extra parameters.
        ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).build().execute(new UserAllInfoCallback(this));
    }
}
