/*
 * Full-screen viewer for one image given by the "path" extra. An http or https URL is loaded with
 * Glide, and any other path is decoded from a local file into a Bitmap. An empty or missing path
 * leaves the view blank.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 查看大图.
 */
public class PhotoViewActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo_view);

    String path = getIntent().getStringExtra("path");
    PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
    if (!StringUtils.isEmptyString(path)) {
      if (path.startsWith("http://") || path.startsWith("https://")) {
        Glide.with(PhotoViewActivity.this).load(path).into(photoView);
      } else {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
          photoView.setImageBitmap(bitmap);
        }
      }
    }

    // The listener is attached whether or not an image loaded, so a tap still reaches
    // PhotoViewBackClickListener on a blank screen.
    photoView.setOnClickListener(new PhotoViewBackClickListener(this));
  }
}
