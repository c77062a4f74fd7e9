/*
 * Holds one evaluation record of three content-and-date style strings, an int id and two boolean
 * flags, filled through setters and sent between Android components as a Parcelable. writeToParcel
 * flattens the seven fields in a fixed order. The protected Parcel constructor reads them back in
 * that same order. CREATOR hands the rebuild to EEvaluateInfoCreator, which calls that
 * constructor, so the write order and the read order form one contract.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class EEvaluateInfo implements Parcelable {

    private String ZhujiaoEvaluateContent;
    private String BeijiaoEvaluateDate;
    private int UserCallRecordEvaluateId;
    private String BeijiaoEvaluateContent;
    private boolean BeijiaoIsEvaluate;
    private String ZhujiaoEvaluateDate;
    private boolean IsSysEvaluate;

    public void setZhujiaoEvaluateContent(String ZhujiaoEvaluateContent) {
        this.ZhujiaoEvaluateContent = ZhujiaoEvaluateContent;
    }

    public String getZhujiaoEvaluateContent() {
        return ZhujiaoEvaluateContent;
    }

    public void setBeijiaoEvaluateDate(String BeijiaoEvaluateDate) {
        this.BeijiaoEvaluateDate = BeijiaoEvaluateDate;
    }

    public String getBeijiaoEvaluateDate() {
        return BeijiaoEvaluateDate;
    }

    public void setUserCallRecordEvaluateId(int UserCallRecordEvaluateId) {
        this.UserCallRecordEvaluateId = UserCallRecordEvaluateId;
    }

    public int getUserCallRecordEvaluateId() {
        return UserCallRecordEvaluateId;
    }

    public void setBeijiaoEvaluateContent(String BeijiaoEvaluateContent) {
        this.BeijiaoEvaluateContent = BeijiaoEvaluateContent;
    }

    public String getBeijiaoEvaluateContent() {
        return BeijiaoEvaluateContent;
    }

    public void setBeijiaoIsEvaluate(boolean BeijiaoIsEvaluate) {
        this.BeijiaoIsEvaluate = BeijiaoIsEvaluate;
    }

    public boolean getBeijiaoIsEvaluate() {
        return BeijiaoIsEvaluate;
    }

    public void setZhujiaoEvaluateDate(String ZhujiaoEvaluateDate) {
        this.ZhujiaoEvaluateDate = ZhujiaoEvaluateDate;
    }

    public String getZhujiaoEvaluateDate() {
        return ZhujiaoEvaluateDate;
    }

    public void setIsSysEvaluate(boolean IsSysEvaluate) {
        this.IsSysEvaluate = IsSysEvaluate;
    }

    public boolean getIsSysEvaluate() {
        return IsSysEvaluate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object that would need
        // flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must match a read at the same position in the Parcel constructor.
        // Moving, adding or dropping one write shifts all later reads, so values would land in the
        // wrong fields.
        dest.writeString(this.ZhujiaoEvaluateContent);
        dest.writeString(this.BeijiaoEvaluateDate);
        dest.writeInt(this.UserCallRecordEvaluateId);
        dest.writeString(this.BeijiaoEvaluateContent);
        // A boolean goes out as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.BeijiaoIsEvaluate ? (byte) 1 : (byte) 0);
        dest.writeString(this.ZhujiaoEvaluateDate);
        dest.writeByte(this.IsSysEvaluate ? (byte) 1 : (byte) 0);
    }

    /**
     * A new instance starts with null strings, an id of 0 and both flags false until the setters
     * run.
     */
    public EEvaluateInfo() {
    }

    /**
     * Protected, yet still reachable from EEvaluateInfoCreator because both share the package.
     * Reads must stay in step with writeToParcel.
     */
    protected EEvaluateInfo(Parcel in) {
        this.ZhujiaoEvaluateContent = in.readString();
        this.BeijiaoEvaluateDate = in.readString();
        this.UserCallRecordEvaluateId = in.readInt();
        this.BeijiaoEvaluateContent = in.readString();
        this.BeijiaoIsEvaluate = in.readByte() != 0;
        this.ZhujiaoEvaluateDate = in.readString();
        this.IsSysEvaluate = in.readByte() != 0;
    }

    /**
     * Android finds the unparceling factory through a public static final field with exactly this
     * name.
     */
    public static final Creator<EEvaluateInfo> CREATOR = new EEvaluateInfoCreator();
}
