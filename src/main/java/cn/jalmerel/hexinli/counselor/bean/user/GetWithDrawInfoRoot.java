/*
 * Uses the same status, paging and login envelope as BlankRoot, but carries a single
 * GetWithDrawInfoContent in otherContent instead of a list. No method links the envelope fields to
 * the content.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class GetWithDrawInfoRoot {
    private int msg;
    private String msgbox;
    /**
     * The paging fields are kept here as well, though the payload is a single object rather than a
     * page of items.
     */
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    private int LoginState;
    /**
     * otherContent is null until setOtherContent runs; callers reading the withdrawal record must
     * check for null before using it.
     */
    private GetWithDrawInfoContent otherContent;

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

    public void setOtherContent(GetWithDrawInfoContent otherContent) {
        this.otherContent = otherContent;
    }

    public GetWithDrawInfoContent getOtherContent() {
        return otherContent;
    }

}
