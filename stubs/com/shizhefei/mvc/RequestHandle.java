// Stand-in for the paging list helper's request handle (MVCHelper's RequestHandle).
package com.shizhefei.mvc;

public interface RequestHandle {

    /** Cancels the running request. */
    void cancle();
}
