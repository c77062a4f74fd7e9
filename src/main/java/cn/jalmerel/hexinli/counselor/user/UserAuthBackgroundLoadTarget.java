package cn.jalmerel.hexinli.counselor.user;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.b.g;

class UserAuthBackgroundLoadTarget extends g<b> {
    final View view;
    final TextView textView;
    final UserAuthActivity activity;

    UserAuthBackgroundLoadTarget(UserAuthActivity activity, View view, TextView textView) {
        this.activity = activity;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void a(b resource, c<? super b> glideAnimation) {
        // Same handling as UserAuthImageLoadTarget: set the background, hide the text, then report
        // the view id.
        view.setBackgroundDrawable(resource);
        textView.setVisibility(View.INVISIBLE);
        activity.onImageLoaded(view.getId());
    }
}
