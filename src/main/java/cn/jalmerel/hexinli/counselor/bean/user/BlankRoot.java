/*
 * Wraps a paged list result: a numeric status msg with a text msgbox, paging counters, extra
 * Content and PageHtml strings, a LoginState value, and a list of BlankPageContent entries.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.util.List;

public class BlankRoot {
    private int msg;
    private String msgbox;
    /**
     * CurPage and PageCount are not checked against each other, so CurPage can exceed PageCount or
     * be 0.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * PageContent stays null until setPageContent runs, so callers that iterate it must handle
     * null as well as an empty list.
     */
    private List<BlankPageContent> PageContent;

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

    public void setPageContent(List<BlankPageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public List<BlankPageContent> getPageContent() {
        // This returns the same list reference that was stored, so changes a caller makes to the
        // list show up in this object.
        return PageContent;
    }
}
