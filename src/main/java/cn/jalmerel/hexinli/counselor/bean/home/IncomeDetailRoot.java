/*
 * Wraps one paged list of IncomeDetailContent rows with the same msg, msgbox, paging, Content and
 * LoginState fields as GoodAtRoot and HelpRoot.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import java.util.List;

public class IncomeDetailRoot {

    private int msg;
    private String msgbox;
    /**
     * CurPage and PageCount come in as plain ints with no range check against each other.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;

    /**
     * Null until set, so callers must guard before iterating. The getter returns the stored
     * reference, so edits through it change this object's list.
     */
    private List<IncomeDetailContent> PageContent;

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

    public List<IncomeDetailContent> getPageContent() {
        return PageContent;
    }

    public void setPageContent(List<IncomeDetailContent> PageContent) {
        this.PageContent = PageContent;
    }

}
