// Stand-in for the paging list helper's asynchronous data source (MVCHelper's IAsyncDataSource).
package com.shizhefei.mvc;

public interface IAsyncDataSource<DATA> {

    /** Loads the first page and answers through the sender (refresh). */
    RequestHandle refresh(ResponseSender<DATA> sender);

    /** Loads the next page and answers through the sender (load more). */
    RequestHandle loadMore(ResponseSender<DATA> sender);

    /** Whether a next page exists. */
    boolean hasMore();
}
