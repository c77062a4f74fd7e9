package cn.jalmerel.hexinli.counselor.adapter;

/**
 * Shows the owner's loader only if the message has not been sent by the time this runs.
 */
class ConditionalRunnable implements Runnable {

    /**
     * Reference to outer SendMessageRequestCallback object
     */
    final SendMessageRequestCallback owner;

    /**
     * Creates a new conditional runnable
     * 
     * @param owner The outer SendMessageRequestCallback
     */
    ConditionalRunnable(SendMessageRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // sent is read when the runnable executes, not when it is posted.
        if (!owner.sent) {
            owner.adapter.loader.show();
        }
    }

}
