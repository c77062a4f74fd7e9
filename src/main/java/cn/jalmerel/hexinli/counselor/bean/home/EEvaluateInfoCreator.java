/*
 * Rebuilds EEvaluateInfo from a Parcel through its protected constructor and makes typed arrays;
 * the class is package-private, so other code reaches it through EEvaluateInfo.CREATOR.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

final class EEvaluateInfoCreator implements Parcelable.Creator<EEvaluateInfo> {
    @Override
    public EEvaluateInfo createFromParcel(Parcel source) {
        return new EEvaluateInfo(source);
    }

    @Override
    public EEvaluateInfo[] newArray(int size) {
        return new EEvaluateInfo[size];
    }
}
