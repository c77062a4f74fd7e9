/*
 * Back-button handler for HelpDetailActivity: steps back in its help web view when it has history,
 * and otherwise closes the activity.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;
import android.webkit.WebSettings;

class WebBackClickListener implements View.OnClickListener {
    final HelpDetailActivity activity;

    WebBackClickListener(HelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.helpWebView.canGoBack()) {
            // No-cache mode makes the web view load from the network rather than its cache for the
            // loads that follow.
            activity.helpWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 后退网页
            activity.helpWebView.goBack();

            // 重新载入帮助内容
            activity.helpWebView.loadDataWithBaseURL(null, activity.helpData, "text/html", "UTF-8", null);
        } else {

            activity.finish();
        }
    }
}
