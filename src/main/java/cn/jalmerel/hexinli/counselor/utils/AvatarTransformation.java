package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;

/**
 * The avatar picture: a round crop, as CircleCropTransformation makes it.
 */
public class AvatarTransformation extends CircleCropTransformation {

    public AvatarTransformation(Context context) {
        // Adds nothing to the round crop; it only gives avatars a type of their own.
        super(context);
    }
}
