// Stand-in for the paging list helper's asynchronous data source (MVCHelper's IAsyncDataSource),
// under the shrunk name the app uses.
package com.shizhefei.a;

public interface a_2<DATA> {

    /** Loads the first page and answers through the sender (refresh). */
    w a(x<DATA> sender);

    /** Loads the next page and answers through the sender (load more). */
    w b(x<DATA> sender);

    /** Whether a next page exists. */
    boolean a();
}
