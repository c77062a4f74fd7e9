// Stand-in for the paging list helper's response sender (MVCHelper's ResponseSender). Data sources
// answer through it on the main thread.
package com.shizhefei.mvc;

public interface ResponseSender<DATA> {

    /** The load failed. */
    void sendError(Exception e);

    /** The load delivered a page. */
    void sendData(DATA data);
}
