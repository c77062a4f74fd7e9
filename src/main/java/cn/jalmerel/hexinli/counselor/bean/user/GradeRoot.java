/*
 * Uses the same status, paging and login envelope as BlankRoot, with PageContent holding a list of
 * GradePageContent entries instead.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.util.List;

public class GradeRoot {
    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * PageContent is null until it is set, and getPageContent returns the stored reference itself,
     * so it is not a copy.
     */
    private List<GradePageContent> PageContent;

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

    public void setPageContent(List<GradePageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public List<GradePageContent> getPageContent() {
        return PageContent;
    }
}
