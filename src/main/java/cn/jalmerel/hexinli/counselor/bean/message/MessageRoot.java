/*
 * Wraps one page of MessagePageContent entries with the same status and paging fields used in
 * ReceiveThanksRoot and UserMessageRoot: msg code, msgbox text, current page, page count, page
 * HTML, content and login state. The three wrappers differ only in the element type of the list.
 */
package cn.jalmerel.hexinli.counselor.bean.message;

import java.util.List;

public class MessageRoot {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * The list is null until set, and the same instance is stored and returned.
	 */
	private List<MessagePageContent> PageContent;
	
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
	public void setPageContent(List<MessagePageContent> pageContent) {
		this.PageContent = pageContent;
	}
	public List<MessagePageContent> getPageContent() {
		return PageContent;
	}
	
}
