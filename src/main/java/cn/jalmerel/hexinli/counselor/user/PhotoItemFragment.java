/*
 * One page of a photo viewer that shows a zoomable image from the "path" argument. http and https
 * URLs are loaded through Glide, and any other path is decoded as a local file. loadData writes
 * into the photoView that createView sets up, so it depends on createView having run. Tapping the
 * image goes to PhotoItemBackClickListener.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseLazyFragment;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoItemFragment extends BaseLazyFragment {
  private PhotoView photoView;

  private String path;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    path = getArguments().getString("path");
  }

  @Override
  protected void loadData() {
    if (!StringUtils.isEmptyString(path)) {
      if (path.startsWith("http://") || path.startsWith("https://")) {
        Glide.with(PhotoItemFragment.this).load(path).into(photoView);
      } else {
        // decodeFile returns null when the file can't be decoded, and the view is then left empty.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
          photoView.setImageBitmap(bitmap);
        }
      }
    }
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_photoview, container, false);

    photoView = (PhotoView) view.findViewById(R.id.photo_view);
    photoView.setOnClickListener(new PhotoItemBackClickListener(this));

    return view;
  }
}
