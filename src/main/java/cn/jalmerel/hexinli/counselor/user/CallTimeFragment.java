/*
 * A lazy-loading fragment that shows the call-time intervals from the time_interval_datas array as
 * tags in a TagFlowLayout. onCreate reads the "position" and "data" arguments. createView builds
 * the adapter from the resource array. loadData logs the data argument and splits it on
 * comma-space.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseLazyFragment;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;

/**
 * 时间选项
 */
public class CallTimeFragment extends BaseLazyFragment {

  private int position;
  private String data;

  TagFlowLayout flowLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The creator must supply arguments; a missing "position" defaults to -1.
    position = getArguments().getInt("position", -1);
    data = getArguments().getString("data");
  }

  @Override
  protected void loadData() {
    Logger.error("data----------------->" + data);
    if (!StringUtils.isEmptyString(data)) {
      String[] arr = data.split(", ");
      for (int i = 0; i < arr.length; i++) {
      }
    }
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_call_time, container, false);
    flowLayout = (TagFlowLayout) view.findViewById(R.id.flowlayout1);

    // The tag labels are read from resources each time the view is created, independent of the
    // data argument.
    String[] datas = getResources().getStringArray(R.array.time_interval_datas);

    CallTimeTagAdapter adapter = new CallTimeTagAdapter(this, datas);
    flowLayout.setAdapter(adapter);
    return view;
  }
}
