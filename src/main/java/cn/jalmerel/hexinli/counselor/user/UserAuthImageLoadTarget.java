/*
 * Glide target that puts a loaded image on a certification box. It sets the image as the view's
 * background, hides the view's text label and reports the view's id to
 * UserAuthActivity.onImageLoaded.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class UserAuthImageLoadTarget extends SimpleTarget<GlideDrawable> {

    final View view;
    final TextView textView;
    final UserAuthActivity activity;

    UserAuthImageLoadTarget(UserAuthActivity activity, View view, TextView textView) {
        this.activity = activity;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        view.setBackgroundDrawable(resource);
        // INVISIBLE keeps the label's space in the layout, so the box keeps its size once the
        // image replaces the label.
        textView.setVisibility(View.INVISIBLE);
        activity.onImageLoaded(view.getId());
    }
}
