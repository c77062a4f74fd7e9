/*
 * Glide target for the certification screen. Once an image has loaded, it becomes the background
 * of the given view, the view's placeholder label is hidden, and UserAuthActivity is told which
 * view finished by its id.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class UserAuthBackgroundLoadTarget extends SimpleTarget<GlideDrawable> {
    final View view;
    final TextView textView;
    final UserAuthActivity activity;

    UserAuthBackgroundLoadTarget(UserAuthActivity activity, View view, TextView textView) {
        this.activity = activity;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        view.setBackgroundDrawable(resource);
        // INVISIBLE rather than GONE keeps the label's layout space, so the surrounding layout
        // does not shift when the image appears.
        textView.setVisibility(View.INVISIBLE);
        activity.onImageLoaded(view.getId());
    }
}
