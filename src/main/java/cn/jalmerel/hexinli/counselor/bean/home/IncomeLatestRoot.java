/*
 * Carries the same msg, msgbox, paging, Content and LoginState fields as the other Root classes.
 * In place of a PageContent list it holds a single IncomeLatestContent object.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class IncomeLatestRoot {

    private int msg;
    private String msgbox;
    /**
     * The paging fields exist here as in the list-based Root classes, though this reply has no
     * list for them to page.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;

    /**
     * A single object, not a list, and it is null until setOtherContent runs. Callers must check
     * it before reading any total.
     */
    private IncomeLatestContent otherContent;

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

    public IncomeLatestContent getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(IncomeLatestContent otherContent) {
        this.otherContent = otherContent;
    }

}
