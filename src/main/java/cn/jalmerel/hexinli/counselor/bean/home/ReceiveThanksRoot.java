/*
 * Wraps one page of ReceiveThankPageContent entries together with status and paging data: a
 * message code and text, the current page, the page count, a page HTML fragment, a content string
 * and the login state. The accessors store and return values unchanged, and the list is passed by
 * reference in both directions.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import java.util.List;

public class ReceiveThanksRoot {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Stays null until setPageContent runs, so callers that iterate it must check for null; an
	 * empty list and null remain distinct.
	 */
	private List<ReceiveThankPageContent> PageContent;
	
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
	public void setPageContent(List<ReceiveThankPageContent> pageContent) {
		this.PageContent = pageContent;
	}
	/**
	 * Returns the stored list itself, so adding or removing items through it changes this object's
	 * page content.
	 */
	public List<ReceiveThankPageContent> getPageContent() {
		return PageContent;
	}
	
}
