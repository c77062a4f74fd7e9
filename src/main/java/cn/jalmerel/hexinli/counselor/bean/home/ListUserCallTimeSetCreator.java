/*
 * Rebuilds ListUserCallTimeSet from a Parcel through its protected constructor, and makes typed
 * arrays; it is package-private, so other code reaches it only through
 * ListUserCallTimeSet.CREATOR.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

final class ListUserCallTimeSetCreator implements Parcelable.Creator<ListUserCallTimeSet> {
    @Override
    public ListUserCallTimeSet createFromParcel(Parcel source) {
        return new ListUserCallTimeSet(source);
    }

    @Override
    public ListUserCallTimeSet[] newArray(int size) {
        return new ListUserCallTimeSet[size];
    }
}
