// Stand-in for the paging list helper's request handle (MVCHelper's RequestHandle), under the
// shrunk name the app uses.
package com.shizhefei.a;

public interface w {

    /** Cancels the running request. */
    void a();
}
