/*
 * Uses the same status, paging and login envelope as GetWithDrawInfoRoot, but carries a single
 * RenzhengInfoContent in otherContent.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class RenzhengInfoRoot {
    private int msg;
    private String msgbox;
    private int CurPage;
    private int PageCount;
    private String PageHtml;
    private String Content;
    /**
     * LoginState is an int stored as given; this class does not interpret it.
     */
    private int LoginState;
    /**
     * otherContent is null until setOtherContent runs, so callers must check it before reading
     * audit or applicant fields.
     */
    private RenzhengInfoContent otherContent;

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

    public void setOtherContent(RenzhengInfoContent otherContent) {
        this.otherContent = otherContent;
    }

    public RenzhengInfoContent getOtherContent() {
        return otherContent;
    }

}
