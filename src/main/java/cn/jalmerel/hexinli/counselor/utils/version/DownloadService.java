/*
 * Handles the reply to a version check. The JSON response is parsed into a map, and a non-empty
 * "msgbox" value is taken as the download URL of a newer version. In that case the ";"-separated
 * "Content" text becomes the description and the service shows its update dialog. Otherwise a
 * toast says the version is current, unless MainActivity is the top activity.
 */
package cn.jalmerel.hexinli.counselor.utils.version;

import android.content.Intent;
import android.os.IBinder;

import cn.jalmerel.hexinli.counselor.MainActivity;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import com.google.gson.Gson;

import java.util.Map;

public class DownloadService extends AVersionService {

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void parseVersionResponse(AVersionService service, String response) {
        Logger.error("respoinse--------------->" + response);
        Gson gson = new Gson();
        Map<String, String> apkUpdateInfo = gson.fromJson(response, Map.class);

        String fileDownUrl = apkUpdateInfo.get("msgbox");

        if (!StringUtils.isEmptyString(fileDownUrl)) {
            StringBuffer descriptionBuilder = new StringBuffer();
            if (!StringUtils.isEmptyString(apkUpdateInfo.get("Content"))) {
                String descrip = apkUpdateInfo.get("Content");
                // Each ";"-separated part becomes a paragraph, with blank lines only between
                // parts. For example, "Fix A;Fix B" becomes "Fix A\n\nFix B".
                String[] descs = descrip.split(";");
                for (int j = 0; j < descs.length; j++) {
                    descriptionBuilder.append(descs[j]);
                    if (j < descs.length - 1)
                        descriptionBuilder.append("\n\n");
                }

            }
            // A missing or empty Content gives an empty description.
            service.showVersionDialog(fileDownUrl, "检测到新版本",descriptionBuilder.toString());
        } else {
            String topActivityName = ActivityStack.getInstance().getTopActivity().getClass().getSimpleName();
            // The toast is skipped when MainActivity is on top, so a check made from that screen
            // says nothing when there is no update.
            if (!MainActivity.class.getSimpleName().equals(topActivityName))
                ToastUtils.showToast(getApplicationContext(), "当前版本已经是最新的了！");
        }
    }
}
