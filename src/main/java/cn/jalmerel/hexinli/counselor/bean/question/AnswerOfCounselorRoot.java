/*
 * Wraps one page of answer entries: msg and msgbox, the paging fields CurPage and PageCount,
 * PageHtml, Content, LoginState, and the list of AnswerOfCounselorPageContent items. Only getters
 * and setters follow, and they store and return values unchanged.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.util.List;

public class AnswerOfCounselorRoot {

	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Null until setPageContent runs. The getter hands back the stored list itself, so a caller
	 * that adds or removes items changes this object's list. This class is not Serializable,
	 * though its entries are.
	 */
	private List<AnswerOfCounselorPageContent> PageContent;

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

	public void setPageContent(List<AnswerOfCounselorPageContent> PageContent) {
		this.PageContent = PageContent;
	}

	public List<AnswerOfCounselorPageContent> getPageContent() {
		return PageContent;
	}

}
