/*
 * Plain holder for one call time setting row with four int fields, each with a setter that stores
 * its argument and a getter that returns it.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class CallTimeListPageContent {
	private int UserCallTimeSetId;
	/**
	 * Kept as a raw int; no range is checked here.
	 */
	private int WeekDay;
	private int UserId;
	private int CanCallHours;
	public void setUserCallTimeSetId(int UserCallTimeSetId) {
		this.UserCallTimeSetId = UserCallTimeSetId;
	}
	public int getUserCallTimeSetId() {
		return UserCallTimeSetId;
	}

	public void setWeekDay(int WeekDay) {
		this.WeekDay = WeekDay;
	}
	public int getWeekDay() {
		return WeekDay;
	}

	public void setUserId(int UserId) {
		this.UserId = UserId;
	}
	public int getUserId() {
		return UserId;
	}

	public void setCanCallHours(int CanCallHours) {
		this.CanCallHours = CanCallHours;
	}
	public int getCanCallHours() {
		return CanCallHours;
	}

}
