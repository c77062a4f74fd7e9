/*
 * Scrolls the home fragment's scroll view back to its origin, (0, 0), when run.
 */
package cn.jalmerel.hexinli.counselor.home;

class HomeScrollTopTask implements Runnable {
  final HomeFragment fragment;

  HomeScrollTopTask(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scrollView.scrollTo(0, 0);
  }
}
