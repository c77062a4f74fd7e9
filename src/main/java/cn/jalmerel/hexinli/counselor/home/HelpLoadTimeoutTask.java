/*
 * Shows the help screen's loading indicator if the help request is still unfinished 300 ms after
 * it started.
 */
package cn.jalmerel.hexinli.counselor.home;

class HelpLoadTimeoutTask implements Runnable {
  final HelpLoadCallback owner;

  HelpLoadTimeoutTask(HelpLoadCallback owner){
    this.owner = owner;
  }

  @Override
  public void run() {
    if(!owner.loaded) {
      owner.activity.showDefaultLoading();
    }
  }
}
