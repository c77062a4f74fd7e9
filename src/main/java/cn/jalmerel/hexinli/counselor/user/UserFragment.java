/*
 * Binds the saved user from GyApplication into the header, auth state, mood and voice path, and
 * rebinds whenever EventBus event 1 arrives. It registers with the bus in onCreate and unregisters
 * in onDestroy. Menu clicks open screens, or bottom dialogs whose listeners lead back to playAudio
 * and showUploadDialog. Granted permissions lead on to startRecording or openFilePicker. Audio
 * returned from the recorder or a picker comes back through onActivityResult, is copied to a local
 * file and uploaded. A mood result updates the text and fetches the user again.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;
import cn.jalmerel.hexinli.counselor.views.BottomListDialog;
import cn.jalmerel.hexinli.counselor.views.ShareBottomDialog;
import cn.jalmerel.hexinli.counselor.views.UploadAudioDialog;
import cn.jalmerel.hexinli.counselor.views.androidloadingdialog.LoadingDialog;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;

/**
 * 我的: the saved user, pull to refresh, and the way to the profile screens, certification, the
 * voice introduction, sharing, mood, feedback, contact and settings.
 */
public class UserFragment extends Fragment implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the audio result from the
     * mood result by them.
     */
    private static final int REQUEST_AUDIO = 1;
    private static final int REQUEST_MOOD = 2;

    /**
     * Null until the first onCreateView, which lets onMessageEvent skip rebinding while no view
     * exists.
     */
    private View rootView;
    SwipeRefreshLayout swipeLayout;
    private ImageView userPhoto;
    private TextView userName;
    private TextView userZxid;
    private TextView authState;
    private TextView moodText;
    /**
     * The voice introduction on the server (the user's VoiceFilePath).
     */
    String voicePath;
    /**
     * The local audio file last uploaded or downloaded.
     */
    String audioUrl;
    /**
     * These dialogs are not assigned in this class. playAudio and uploadAudio read them right
     * after starting their requests.
     */
    LoadingDialog downloadDialog;
    LoadingDialog uploadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than in onCreateView, so events can arrive while no view exists;
        // onMessageEvent checks rootView for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme));
        // The refresh listener is given the host cast to BaseActivity, so this fragment must sit
        // in a BaseActivity.
        swipeLayout.setOnRefreshListener(new UserFragmentRefreshListener(this, (BaseActivity) getActivity()));
        userPhoto = (ImageView) rootView.findViewById(R.id.iv_user_photo);
        userName = (TextView) rootView.findViewById(R.id.tv_show_name);
        userZxid = (TextView) rootView.findViewById(R.id.tv_user_zxid);
        authState = (TextView) rootView.findViewById(R.id.tv_auth_state);
        moodText = (TextView) rootView.findViewById(R.id.tv_mood);
        rootView.findViewById(R.id.ll_user_info).setOnClickListener(new UserFragmentOpenInfoClickListener(this));
        rootView.findViewById(R.id.menu_user_center).setOnClickListener(new UserFragmentOpenCenterClickListener(this));
        int[] menuIds = {R.id.menu_voice, R.id.menu_mood, R.id.menu_share, R.id.menu_feedback,
                R.id.menu_contact, R.id.menu_setting};
        for (int id : menuIds) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // Fills the views from the user saved at this moment; later changes arrive as event 1.
        bindUserInfo();
        return rootView;
    }

    /**
     * Runs on the main thread because it touches views. Any Integer posted to the default bus
     * arrives here, but only 1 with a built view rebinds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer msg) {
        // 1: the saved user info has changed.
        if (msg == 1 && rootView != null) {
            bindUserInfo();
        }
    }

    private void bindUserInfo() {
        UserAllInfoContent userInfo = GyApplication.instance.getUserInfo();
        // With nobody logged in, the views keep their layout defaults.
        if (userInfo == null) {
            return;
        }
        // An empty show name falls back to 咨询师.
        userName.setText(StringUtils.isEmptyString(userInfo.getShowUserName()) ? "咨询师" : userInfo.getShowUserName());
        userZxid.setText("咨询师号：" + userInfo.getUserZXID());
        Glide.with(this).load(userInfo.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon)
                .transform(new CircleCropTransformation(getContext())).into(userPhoto);
        String[] states = {"未认证", "审核中", "审核未通过", "已认证"};
        int state = userInfo.getAuditState();
        // AuditState runs from -1 to 2 and is shifted by one into states: -1 gives 未认证, 0 审核中, 1
        // 审核未通过 and 2 已认证. Any other value leaves the text empty.
        authState.setText(state >= -1 && state <= 2 ? states[state + 1] : "");
        // Under review there is nothing to send again.
        rootView.findViewById(R.id.menu_auth).setOnClickListener(state == 0
                ? new UserFragmentNoOpClickListener(this) : new UserFragmentOpenAuthClickListener(this));
        moodText.setText(StringUtils.isEmptyString(userInfo.getMoodContent()) ? "未设置" : userInfo.getMoodContent());
        // Kept for playing the voice introduction. It may be empty, which playAudio reports with a
        // toast.
        voicePath = userInfo.getVoiceFilePath();
    }

    @Override
    public void onClick(View v) {
        // Only the six menu ids bound in onCreateView reach here; the info, center and auth rows
        // have their own listeners.
        switch (v.getId()) {
            case R.id.menu_voice:
                BottomListDialog voiceMenu = new BottomListDialog();
                // Row 0 plays the introduction and row 1 uploads one;
                // UserFragmentBottomMenuListener gets the clicked position.
                voiceMenu.setDataList(new String[]{"播放语音简介", "上传语音简介"});
                voiceMenu.setItemClickListener(new UserFragmentBottomMenuListener(this));
                voiceMenu.show(getActivity().getFragmentManager());
                break;
            case R.id.menu_mood:
                Intent intent = new Intent(getActivity(), MoodActivity.class);
                // MoodActivity receives the current text, which is 未设置 when no mood is saved.
                intent.putExtra("mood", moodText.getText().toString());
                startActivityForResult(intent, REQUEST_MOOD);
                break;
            case R.id.menu_share:
                ShareBottomDialog shareDialog = new ShareBottomDialog();
                shareDialog.setItemClickListener(new UserFragmentShareItemListener(this));
                shareDialog.show(getActivity().getFragmentManager());
                break;
            case R.id.menu_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.menu_contact:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.menu_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Downloads the voice introduction and opens it in a player (UserFragmentAudioDownloadCallback).
     */
    void playAudio(String path) {
        // An empty path means nothing has been uploaded yet, so it stops here with a toast.
        if (StringUtils.isEmptyString(path)) {
            ToastUtils.show(getActivity(), "您还没有上传语音简介");
            return;
        }
        // The file is saved in the external cache under the last path segment, so a path ending in
        // /files/intro.mp3 is saved as intro.mp3. The tag names the request so it can be
        // cancelled.
        com.zhy.http.okhttp.OkHttpUtils.post().url(path).tag("DownloadFileTag").build().execute(new UserFragmentAudioDownloadCallback(this,
                getActivity().getExternalCacheDir().getAbsolutePath(), path.substring(path.lastIndexOf('/') + 1)));
        // The callback has opened the dialog by now; closing it cancels the download.
        downloadDialog.setOnDimissListener(new UserFragmentDownloadDismissListener(this));
    }

    void showUploadDialog() {
        UploadAudioDialog dialog = new UploadAudioDialog();
        dialog.setmOnSelectItemListener(new UserFragmentAudioSelectListener(this));
        dialog.show(getActivity().getFragmentManager());
    }

    void startRecording() {
        // Wrapped in a chooser so the user picks the recording app; the result returns under
        // REQUEST_AUDIO.
        startActivityForResult(Intent.createChooser(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), "录音"), REQUEST_AUDIO);
    }

    void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any audio type; the picked file returns under the same REQUEST_AUDIO code as a
        // recording.
        intent.setType("audio/*");
        startActivityForResult(Intent.createChooser(intent, "选择音频文件"), REQUEST_AUDIO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted first permission continues; a denial does nothing here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 314 was asked for recording, 33 for picking a file (UserFragmentAudioSelectListener).
            if (requestCode == 314) {
                startRecording();
            } else if (requestCode == 33) {
                openFilePicker();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Recording and picking share REQUEST_AUDIO, and either one hands back a Uri to upload.
        if (requestCode == REQUEST_AUDIO && data.getData() != null) {
            uploadAudio(data.getData());
        } else if (requestCode == REQUEST_MOOD) {
            // MoodActivity has saved it; the saved user info is fetched again.
            moodText.setText(data.getStringExtra("mood"));
            ((BaseActivity) getActivity()).updateUserInfo();
        }
    }

    /**
     * Sends the recorded or picked audio as the voice introduction (UserFragmentUploadCallback).
     */
    private void uploadAudio(Uri uri) {
        File file;
        try {
            // The Uri's content is copied into a local File, because the upload attaches a File.
            file = UserInfoActivity.copyToFile(getActivity(), uri, "voice");
        } catch (IOException e) {
            ToastUtils.show(getActivity(), "无法读取所选文件");
            return;
        }
        audioUrl = file.getAbsolutePath();
        // A logged-in request, so the saved token travels in the form fields next to the VoiceFile
        // part.
        ApiRequest request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=uploadVoice", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).addFile("VoiceFile", file.getName(), file)
                .tag("UploadFileTag").build().execute(new UserFragmentUploadCallback(this));
        // The callback has opened the dialog by now; closing it cancels the upload.
        uploadDialog.setOnDimissListener(new UserFragmentUploadDismissListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep holding this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
