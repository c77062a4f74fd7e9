/*
 * A serializable response wrapper with a status code (msg), a message text (msgbox), paging
 * fields, a content string, a login state, and a nested UserAllInfoContent. It has only plain
 * setters and getters, with no checks. Because no serialVersionUID is declared, Java derives one
 * from the class shape, so adding or removing fields changes it.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UserAllInfoRoot implements Serializable {

	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Stays null until setOtherContent runs. The getter returns this exact reference, so changes
	 * made through it are seen by this wrapper too.
	 */
	private UserAllInfoContent otherContent;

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

	public void setOtherContent(UserAllInfoContent otherContent) {
		this.otherContent = otherContent;
	}

	public UserAllInfoContent getOtherContent() {
		return otherContent;
	}

}
