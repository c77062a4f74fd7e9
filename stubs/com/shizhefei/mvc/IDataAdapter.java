// Stand-in for the paging list helper's data adapter (MVCHelper's IDataAdapter).
package com.shizhefei.mvc;

public interface IDataAdapter<DATA> {

    /** Takes a loaded page: replaces the content when isRefresh, else appends it. */
    void notifyDataChanged(DATA data, boolean isRefresh);

    boolean isEmpty();

    /** Only some adapters offer their data; the helper itself does not read it. */
    default DATA getData() {
        return null;
    }
}
