/*
 * Fades in the user center title bar as the page scrolls and swaps the title text and back icon
 * once the bar reaches full opacity. Each call depends only on the current scrollY.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.ObservableScrollView;

/**
 * 滚动事件监听器
 */
class UserCenterScrollListener implements ObservableScrollView.OnScrollChangeListener {

    final UserCenterActivity activity;

    UserCenterScrollListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
        Logger.error("scrollY------------------>" + scrollY);
        //根据滚动的距离，设置title背景透明度，以达到动画效果
        if (scrollY > 0) {
            activity.titleBar.getBackground().setAlpha(Math.min(scrollY, 255));
        }
        if (scrollY <= 0) {
            activity.titleBar.getBackground().setAlpha(0);
        }
        //设置title文字显隐
        if (scrollY >= 255) {
            activity.titleText.setVisibility(View.VISIBLE);
            activity.backButton.setImageResource(R.drawable.public_top_back_but_blank);
        } else {
            activity.titleText.setVisibility(View.GONE);
            activity.backButton.setImageResource(R.drawable.public_top_back_but_by_white);
        }
    }
}
