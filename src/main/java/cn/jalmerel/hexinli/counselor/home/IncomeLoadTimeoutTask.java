/*
 * Shows the income screen's loading indicator if the income request is still unfinished 300 ms
 * after it started.
 */
package cn.jalmerel.hexinli.counselor.home;

class IncomeLoadTimeoutTask implements Runnable {
  final IncomeLoadCallback owner;

  IncomeLoadTimeoutTask(IncomeLoadCallback owner){
    this.owner = owner;
  }

  @Override
  public void run() {
    if(!owner.loaded) {
      owner.activity.showDefaultLoading();
    }
  }
}
