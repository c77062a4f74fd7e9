/*
 * Carries one call record's values in plain fields and moves them between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed sequence. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must change together. Booleans travel as single bytes, and the two nested objects travel as
 * Parcelables resolved through their own class loaders. CallRecordRoot groups these records into a
 * list.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Any field added here needs a matching write in writeToParcel and a read at the same position in
 * the Parcel constructor, or its value is lost when the object passes through a Parcel.
 */
public class CallRecordPageContent implements Parcelable {
	private int BillingTimeLength;// 服务时长
	private int CallsDou;// 通话费用
	private String CallRecordLengthString;// 实际时长
	private int UserCharge;// 询师现价
	private boolean IsEvaluate;// 是否评价
	private String AddTime;// 发起时间
	private int CallsFee;// 通话费用
	private boolean IsEnd;// 是否已结束
	private String CallRecordStateString;// 本次咨询状态
	private int EvaluateScore;// 评级
	private int CallRecordId;// 咨询记录id
	private OtherUserInfo otherUserInfo;// 用户信息
	/**
	 * Written and read last in the Parcel, after otherUserInfo.
	 */
	private EEvaluateInfo EvaluateInfo;

	public EEvaluateInfo getEvaluateInfo() {
		return EvaluateInfo;
	}

	public void setEvaluateInfo(EEvaluateInfo evaluateInfo) {
		EvaluateInfo = evaluateInfo;
	}

	public void setBillingTimeLength(int BillingTimeLength) {
		this.BillingTimeLength = BillingTimeLength;
	}

	public int getBillingTimeLength() {
		return BillingTimeLength;
	}

	public void setCallsDou(int CallsDou) {
		this.CallsDou = CallsDou;
	}

	public int getCallsDou() {
		return CallsDou;
	}

	public void setCallRecordLengthString(String CallRecordLengthString) {
		this.CallRecordLengthString = CallRecordLengthString;
	}

	public String getCallRecordLengthString() {
		return CallRecordLengthString;
	}

	public void setUserCharge(int UserCharge) {
		this.UserCharge = UserCharge;
	}

	public int getUserCharge() {
		return UserCharge;
	}

	public void setIsEvaluate(boolean IsEvaluate) {
		this.IsEvaluate = IsEvaluate;
	}

	public boolean getIsEvaluate() {
		return IsEvaluate;
	}

	public void setAddTime(String AddTime) {
		this.AddTime = AddTime;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setCallsFee(int CallsFee) {
		this.CallsFee = CallsFee;
	}

	public int getCallsFee() {
		return CallsFee;
	}

	public void setIsEnd(boolean IsEnd) {
		this.IsEnd = IsEnd;
	}

	public boolean getIsEnd() {
		return IsEnd;
	}

	public void setCallRecordStateString(String CallRecordStateString) {
		this.CallRecordStateString = CallRecordStateString;
	}

	public String getCallRecordStateString() {
		return CallRecordStateString;
	}

	public void setEvaluateScore(int EvaluateScore) {
		this.EvaluateScore = EvaluateScore;
	}

	public int getEvaluateScore() {
		return EvaluateScore;
	}

	public void setCallRecordId(int CallRecordId) {
		this.CallRecordId = CallRecordId;
	}

	public int getCallRecordId() {
		return CallRecordId;
	}

	public void setOtherUserInfo(OtherUserInfo OtherUserInfo) {
		this.otherUserInfo = OtherUserInfo;
	}

	public OtherUserInfo getOtherUserInfo() {
		return otherUserInfo;
	}

	@Override
	public int describeContents() {
		// Zero says the flattened form holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores values by position only, so this order is the contract the constructor
		// reads against; swapping two int writes would silently swap their values on the receiving
		// side.
		dest.writeInt(this.BillingTimeLength);
		dest.writeInt(this.CallsDou);
		dest.writeString(this.CallRecordLengthString);
		dest.writeInt(this.UserCharge);
		// True becomes 1 and false becomes 0; the reader treats any nonzero byte as true.
		dest.writeByte(IsEvaluate ? (byte) 1 : (byte) 0);
		dest.writeString(this.AddTime);
		dest.writeInt(this.CallsFee);
		dest.writeByte(IsEnd ? (byte) 1 : (byte) 0);
		dest.writeString(this.CallRecordStateString);
		dest.writeInt(this.EvaluateScore);
		dest.writeInt(this.CallRecordId);
		// writeParcelable records the class name before the contents, and a null reference is
		// written as null and read back as null.
		dest.writeParcelable(this.otherUserInfo, flags);
		dest.writeParcelable(this.EvaluateInfo, flags);
	}

	public CallRecordPageContent() {
	}

	/**
	 * Each read must mirror the write at the same position; one missing or extra read shifts every
	 * later value.
	 */
	protected CallRecordPageContent(Parcel in) {
		this.BillingTimeLength = in.readInt();
		this.CallsDou = in.readInt();
		this.CallRecordLengthString = in.readString();
		this.UserCharge = in.readInt();
		this.IsEvaluate = in.readByte() != 0;
		this.AddTime = in.readString();
		this.CallsFee = in.readInt();
		this.IsEnd = in.readByte() != 0;
		this.CallRecordStateString = in.readString();
		this.EvaluateScore = in.readInt();
		this.CallRecordId = in.readInt();
		// The class loader of the expected type is passed so that the class named in the Parcel
		// can be found when the nested object is rebuilt.
		this.otherUserInfo = in.readParcelable(OtherUserInfo.class
				.getClassLoader());
		this.EvaluateInfo = in.readParcelable(EEvaluateInfo.class
				.getClassLoader());
	}

	/**
	 * Android looks up this static field by name to rebuild instances; newArray returns an array
	 * whose slots are all null.
	 */
	public static final Parcelable.Creator<CallRecordPageContent> CREATOR = new Parcelable.Creator<CallRecordPageContent>() {
		@Override
		public CallRecordPageContent createFromParcel(Parcel source) {
			return new CallRecordPageContent(source);
		}

		@Override
		public CallRecordPageContent[] newArray(int size) {
			return new CallRecordPageContent[size];
		}
	};
}
