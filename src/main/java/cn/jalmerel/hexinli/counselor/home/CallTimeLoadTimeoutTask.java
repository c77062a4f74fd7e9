/*
 * Runs 300 ms after the call-time request starts and shows loading only if the request has not
 * finished.
 */
package cn.jalmerel.hexinli.counselor.home;

class CallTimeLoadTimeoutTask implements Runnable {
  final CallTimeListCallback owner;

  CallTimeLoadTimeoutTask(CallTimeListCallback owner){
    this.owner = owner;
  }

  @Override
  public void run() {
    if(!owner.loaded) {
      owner.activity.showDefaultLoading();
    }
  }
}
