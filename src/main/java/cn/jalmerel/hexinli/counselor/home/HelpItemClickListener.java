/*
 * Opens HelpDetailActivity for a tapped help entry, passing its content and title as the "data"
 * and "title" extras.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.counselor.bean.home.HelpPageContent;

class HelpItemClickListener implements AdapterView.OnItemClickListener {
  final HelpeActivity activity;

  HelpItemClickListener(HelpeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // helpPages stays null until HelpLoadCallback stores a response, so taps before that point do
    // nothing.
    if(activity.helpPages != null){
      // The position indexes helpPages directly, which lines up because the adapter is built from
      // the same list.
      HelpPageContent helpPage = activity.helpPages.get(position);
      // Entries with no content are ignored even if they have a title.
      if(helpPage.getContent() != null){
        Intent intent = new Intent(activity.getApplicationContext(), HelpDetailActivity.class);
        intent.putExtra("data", helpPage.getContent());
        intent.putExtra("title", helpPage.getTitle());
        activity.startActivity(intent);
      }
    }
  }
}
