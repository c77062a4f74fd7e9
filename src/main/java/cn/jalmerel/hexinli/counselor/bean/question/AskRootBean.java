/*
 * Wraps one page of problem summaries. It has the same msg, msgbox, paging, PageHtml, Content and
 * LoginState fields as AnswerOfCounselorRoot, but its list holds PageContent entries. The
 * accessors store and return values unchanged.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

import java.util.List;

public class AskRootBean {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String  Content;
	private int LoginState;
	private List<PageContent> PageContent;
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
	public void setPageContent(List<PageContent> PageContent) {
		this.PageContent = PageContent;
	}
	public List<PageContent> getPageContent() {
		return PageContent;
	}

	/**
	 * Builds the text field by field. Strings are put in single quotes, and a null one prints as
	 * 'null'. The list prints through List's own toString, which calls PageContent.toString for
	 * each entry and, through that, UserInfo.toString, so one call can yield a long string. A null
	 * list prints as PageContent=null.
	 */
	@Override
	public String toString() {
		return "AskRootBean{" +
				"msg=" + msg +
				", msgbox='" + msgbox + '\'' +
				", CurPage=" + CurPage +
				", PageCount=" + PageCount +
				", PageHtml='" + PageHtml + '\'' +
				", Content='" + Content + '\'' +
				", LoginState=" + LoginState +
				", PageContent=" + PageContent +
				'}';
	}
}
