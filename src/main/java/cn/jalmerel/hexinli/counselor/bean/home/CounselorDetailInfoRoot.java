/*
 * Plain holder for a single-profile response. It has the same status and paging fields as the list
 * roots, but in place of a PageContent list it holds one CounselorDetailInfoContent in
 * otherContent. It has no logic: setters store their values and getters return them.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class CounselorDetailInfoRoot {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Null until set; the getter returns the same object the setter received.
	 */
	private CounselorDetailInfoContent otherContent;

	public void setMsg(int msg) {
		this.msg = msg;
	}

	public int getMsg() {
		return msg;
	}

	public void setMsgbox(String msgbox) {
		this.msgbox = msgbox;
	}

	public String getMsgbox() {
		return msgbox;
	}

	public void setCurPage(int CurPage) {
		this.CurPage = CurPage;
	}

	public int getCurPage() {
		return CurPage;
	}

	public void setPageCount(int PageCount) {
		this.PageCount = PageCount;
	}

	public int getPageCount() {
		return PageCount;
	}

	public void setPageHtml(String PageHtml) {
		this.PageHtml = PageHtml;
	}

	public String getPageHtml() {
		return PageHtml;
	}

	public void setContent(String Content) {
		this.Content = Content;
	}

	public String getContent() {
		return Content;
	}

	public void setLoginState(int LoginState) {
		this.LoginState = LoginState;
	}

	public int getLoginState() {
		return LoginState;
	}

	public void setOtherContent(CounselorDetailInfoContent otherContent) {
		this.otherContent = otherContent;
	}

	public CounselorDetailInfoContent getOtherContent() {
		return otherContent;
	}

}
