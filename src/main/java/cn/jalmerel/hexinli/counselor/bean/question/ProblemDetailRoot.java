/*
 * Wraps the reply for one problem. It has the same msg, msgbox, paging, PageHtml, Content and
 * LoginState fields as AskRootBean, but holds a single AskContent instead of a list. The accessors
 * store and return values unchanged.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

public class ProblemDetailRoot {
	
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Unlike the other fields, this one starts with a lower-case letter and is named otherContent,
	 * and its getter and setter follow that spelling. It stays null until setOtherContent runs.
	 */
	private AskContent otherContent;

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

	public void setOtherContent(AskContent otherContent) {
		this.otherContent = otherContent;
	}

	public AskContent getOtherContent() {
		return otherContent;
	}

}
