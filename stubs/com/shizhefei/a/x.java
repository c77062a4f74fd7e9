// Stand-in for the paging list helper's response sender (MVCHelper's ResponseSender), under the
// shrunk name the app uses. Data sources answer through it on the main thread.
package com.shizhefei.a;

public interface x<DATA> {

    /** The load failed. */
    void a(Exception e);

    /** The load delivered a page. */
    void a(DATA data);
}
