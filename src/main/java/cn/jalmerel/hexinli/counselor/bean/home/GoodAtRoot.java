/*
 * Wraps one paged reply whose items are GoodAtPageContent. It carries a status int msg, a msgbox
 * string, paging values (CurPage, PageCount, PageHtml), a Content string and LoginState. HelpRoot
 * and IncomeDetailRoot have the same shape and differ only in the item type of PageContent.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

import java.util.List;

public class GoodAtRoot {

    private int msg;
    private String msgbox;
    /**
     * CurPage and PageCount are stored as given; nothing here checks that CurPage lies within
     * PageCount.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;

    /**
     * Stays null until setPageContent runs. The getter hands back this same list reference, so
     * changes made through it show in this object.
     */
    private List<GoodAtPageContent> PageContent;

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

    public void setPageContent(List<GoodAtPageContent> PageContent) {
        this.PageContent = PageContent;
    }

    public List<GoodAtPageContent> getPageContent() {
        return PageContent;
    }
}
