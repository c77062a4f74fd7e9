/*
 * Wraps one page of UserMessagePageContent entries with the status and paging fields shared by
 * MessageRoot and ReceiveThanksRoot: msg code, msgbox text, current page, page count, page HTML,
 * content and login state. Accessors pass values through unchanged, with no check that the current
 * page lies within the page count.
 */
package cn.jalmerel.hexinli.counselor.bean.message;

import java.util.List;

public class UserMessageRoot {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * The list is null until setPageContent runs, and the getter hands back that same list, so
	 * edits through it change this object.
	 */
	private List<UserMessagePageContent> PageContent;
	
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
	public void setCurPage(int curPage) {
		this.CurPage = curPage;
	}
	public int getCurPage() {
		return CurPage;
	}
	public void setPageCount(int pageCount) {
		this.PageCount = pageCount;
	}
	public int getPageCount() {
		return PageCount;
	}
	public void setPageHtml(String pageHtml) {
		this.PageHtml = pageHtml;
	}
	public String getPageHtml() {
		return PageHtml;
	}
	public void setContent(String content) {
		this.Content = content;
	}
	public String getContent() {
		return Content;
	}
	public void setLoginState(int loginState) {
		this.LoginState = loginState;
	}
	public int getLoginState() {
		return LoginState;
	}
	public void setPageContent(List<UserMessagePageContent> pageContent) {
		this.PageContent = pageContent;
	}
	public List<UserMessagePageContent> getPageContent() {
		return PageContent;
	}
	
}
