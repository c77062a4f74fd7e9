/*
 * Rebuilds OtherUserInfo from a Parcel through its protected constructor and makes typed arrays;
 * it is package-private, so other code uses it through OtherUserInfo.CREATOR.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

final class OtherUserInfoCreator implements Parcelable.Creator<OtherUserInfo> {
    @Override
    public OtherUserInfo createFromParcel(Parcel source) {
        return new OtherUserInfo(source);
    }

    @Override
    public OtherUserInfo[] newArray(int size) {
        return new OtherUserInfo[size];
    }
}
