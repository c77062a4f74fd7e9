/*
 * Carries the same status and paging fields as MessageRoot but, instead of a list, a single
 * OtherContent object that holds three message counts: user, system and total. The counts are
 * separate ints, and TotalCount is not computed from the other two. Callers that need the counts
 * to agree must set all three.
 */
package cn.jalmerel.hexinli.counselor.bean.message;

public class MsgRoot {
	private int msg;
	private String msgbox;
	private int CurPage;
	private int PageCount;
	private String PageHtml;
	private String Content;
	private int LoginState;
	/**
	 * Unlike its sibling fields, this name begins in lower case; it stays null until
	 * setOtherContent is called.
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

	public void setCurPage(int curPage) {
		this.CurPage = curPage;
	}

	public int getCurPage() {
		return CurPage;
	}

	public void setPageCount(int pageCount) {
		this.PageCount = pageCount;
	}

	public int getPageCount() {
		return PageCount;
	}

	public void setPageHtml(String pageHtml) {
		this.PageHtml = pageHtml;
	}

	public String getPageHtml() {
		return PageHtml;
	}

	public void setContent(String content) {
		this.Content = content;
	}

	public String getContent() {
		return Content;
	}

	public void setLoginState(int loginState) {
		this.LoginState = loginState;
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

	/**
	 * OtherContent is a non-static inner class, so Java code must create it through an enclosing
	 * MsgRoot, as in msgRoot.new OtherContent(); setOtherContent accepts an OtherContent created
	 * from any MsgRoot, not only the one it is stored in.
	 */
	public class OtherContent {
		private int UserCount;
		/**
		 * sysCount begins in lower case while the other two counts begin in upper case, yet the
		 * accessor names follow the same get/set pattern.
		 */
		private int sysCount;
		private int TotalCount;

		public void setUserCount(int userCount) {
			this.UserCount = userCount;
		}

		public int getUserCount() {
			return UserCount;
		}

		public void setSysCount(int sysCount) {
			this.sysCount = sysCount;
		}

		public int getSysCount() {
			return sysCount;
		}

		public void setTotalCount(int totalCount) {
			this.TotalCount = totalCount;
		}

		public int getTotalCount() {
			return TotalCount;
		}

	}
}
