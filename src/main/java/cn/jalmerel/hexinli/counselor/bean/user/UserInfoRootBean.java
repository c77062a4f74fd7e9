/*
 * A serializable response wrapper with the same status, message, paging, content and login-state
 * fields as UserAllInfoRoot. Its nested object is an OtherContent instead, and it adds a toString
 * that prints every field for logging. It declares no serialVersionUID, so Java computes one from
 * the fields. Callers read the parts through plain getters.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.io.Serializable;

public class UserInfoRootBean implements Serializable {

	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Null until set. The getter returns the stored reference itself.
	 */
	private OtherContent otherContent;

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

    public void setOtherContent(OtherContent otherContent) {
        this.otherContent = otherContent;
    }

    public OtherContent getOtherContent() {
        return otherContent;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so an unset msgbox prints as
        // msgbox='null'. Only the string fields are wrapped in single quotes. The nested
        // otherContent is rendered through its own toString.
        return "UserInfoRootBean{" +
                "msg=" + msg +
                ", msgbox='" + msgbox + '\'' +
                ", CurPage=" + CurPage +
                ", PageCount=" + PageCount +
                ", PageHtml='" + PageHtml + '\'' +
                ", Content='" + Content + '\'' +
                ", LoginState=" + LoginState +
                ", otherContent=" + otherContent +
                '}';
    }
}
