/*
 * Plain holder for one paged response of comment entries. It has the same status and paging fields
 * as CallRecordRoot and CallTimeListRoot, and a list of CommentForCounselorPageContent in
 * PageContent. It has no logic: setters store their values and getters return them.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import java.util.List;

public class CommentForCounselorRoot {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Null until set, so callers must tell a missing list apart from an empty one.
	 */
	private List<CommentForCounselorPageContent> PageContent;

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

	public void setPageContent(List<CommentForCounselorPageContent> PageContent) {
		this.PageContent = PageContent;
	}

	public List<CommentForCounselorPageContent> getPageContent() {
		return PageContent;
	}

}
