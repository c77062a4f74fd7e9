/*
 * Holds one message in a page: its text, a numeric type, an id, a read flag and a send time kept
 * as a string. MessageRoot carries a list of these, and the fields match UserMessagePageContent
 * without its two user-info objects.
 */
package cn.jalmerel.hexinli.counselor.bean.message;

public class MessagePageContent {
	private String MessageContent;
	private int MessageType;
	private int UserMessageId;
	private boolean IsRead;
	private String SendTime;

	public void setMessageContent(String messageContent) {
		this.MessageContent = messageContent;
	}

	public String getMessageContent() {
		return MessageContent;
	}

	public void setMessageType(int messageType) {
		this.MessageType = messageType;
	}

	public int getMessageType() {
		return MessageType;
	}

	public void setUserMessageId(int userMessageId) {
		this.UserMessageId = userMessageId;
	}

	public int getUserMessageId() {
		return UserMessageId;
	}

	public void setIsRead(boolean isRead) {
		this.IsRead = isRead;
	}

	/**
	 * The getter is named getIsRead rather than isIsRead, and it returns false until setIsRead is
	 * called.
	 */
	public boolean getIsRead() {
		return IsRead;
	}

	public void setSendTime(String sendTime) {
		this.SendTime = sendTime;
	}

	public String getSendTime() {
		return SendTime;
	}

}
