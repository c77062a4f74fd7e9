/*
 * Holds one call-time entry, a CallTime string and an int WeekDay, as a Parcelable. writeToParcel
 * writes the string and then the int. The Parcel constructor reads them in that order, and CREATOR
 * reaches it through ListUserCallTimeSetCreator.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ListUserCallTimeSet implements Parcelable {

    private String CallTime;
    /**
     * WeekDay is a bare int with no range check, and CallTime is an unparsed string.
     */
    private int WeekDay;

    public void setCallTime(String CallTime) {
        this.CallTime = CallTime;
    }

    public String getCallTime() {
        return CallTime;
    }

    public void setWeekDay(int WeekDay) {
        this.WeekDay = WeekDay;
    }

    public int getWeekDay() {
        return WeekDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string must go first and the int second to match the reads in the Parcel
        // constructor; swapping them would misread both.
        dest.writeString(this.CallTime);
        dest.writeInt(this.WeekDay);
    }

    public ListUserCallTimeSet() {
    }

    protected ListUserCallTimeSet(Parcel in) {
        this.CallTime = in.readString();
        this.WeekDay = in.readInt();
    }

    public static final Creator<ListUserCallTimeSet> CREATOR = new ListUserCallTimeSetCreator();
}
