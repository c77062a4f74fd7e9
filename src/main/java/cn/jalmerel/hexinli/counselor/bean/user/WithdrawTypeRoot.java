/*
 * A response wrapper whose PageContent field is a list of WithdrawTypePageContent entries. It also
 * carries the usual status code, message text, paging numbers, content string and login state.
 * Unlike the user wrappers, it does not implement Serializable. All access goes through plain
 * setters and getters.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.util.List;

public class WithdrawTypeRoot {

    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * Null until setPageContent runs. Callers that iterate it must check for null first.
     */
    private List<WithdrawTypePageContent> PageContent;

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

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getPageContent.
     */
    public void setPageContent(List<WithdrawTypePageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public List<WithdrawTypePageContent> getPageContent() {
        return PageContent;
    }

}
