/*
 * Finishes the rate setting activity; RateSaveCallback posts it 700 ms after a successful save.
 */
package cn.jalmerel.hexinli.counselor.home;

class RateFinishTask implements Runnable {
  final RateSaveCallback owner;

  RateFinishTask(RateSaveCallback owner){
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.finish();
  }
}
