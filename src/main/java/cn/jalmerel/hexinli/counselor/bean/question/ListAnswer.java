/*
 * Holds one answer to a problem: its text, time and thank count, the answering user as a UserInfo,
 * the ids AskProblemId and AskAnswerId, and a list of ListPump entries that carry fields with
 * those same two id names. AskContent keeps a list of these. The accessors store and return values
 * as given.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.util.List;

public class ListAnswer {

	private int AskProblemId;
	private String AnswerContent;
	private String AddTime;
	private UserInfo UserInfo;
	private int ThankCount;
	private int AskAnswerId;
	private List<ListPump> ListPump;

	public List<ListPump> getListPump() {
		return ListPump;
	}

	/**
	 * Stores the list reference as given, so later changes to that list show up here. Passing null
	 * makes getListPump return null.
	 */
	public void setListPump(List<ListPump> mListPump) {
		this.ListPump = mListPump;
	}

	public void setAskProblemId(int AskProblemId) {
		this.AskProblemId = AskProblemId;
	}

	public int getAskProblemId() {
		return AskProblemId;
	}

	public void setAnswerContent(String AnswerContent) {
		this.AnswerContent = AnswerContent;
	}

	public String getAnswerContent() {
		return AnswerContent;
	}

	public void setAddTime(String AddTime) {
		this.AddTime = AddTime;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setUserInfo(UserInfo UserInfo) {
		this.UserInfo = UserInfo;
	}

	public UserInfo getUserInfo() {
		return UserInfo;
	}

	public void setThankCount(int ThankCount) {
		this.ThankCount = ThankCount;
	}

	public int getThankCount() {
		return ThankCount;
	}

	public void setAskAnswerId(int AskAnswerId) {
		this.AskAnswerId = AskAnswerId;
	}

	public int getAskAnswerId() {
		return AskAnswerId;
	}

}
