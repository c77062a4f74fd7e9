/*
 * Holds one message from a user-to-user list. It carries the text, type code, id, read flag and
 * send time found in MessagePageContent, plus the profiles of the receiving and sending sides.
 * Both profile objects are null until set, and they are stored and returned as the same instances,
 * so changes made through a getter show in this entry.
 */
package cn.jalmerel.hexinli.counselor.bean.message;

public class UserMessagePageContent {
	private String MessageContent;
	private int MessageType;
	private int UserMessageId;
	private boolean IsRead;
	private String SendTime;
	/**
	 * These field names equal their type names; in an expression the simple name resolves to the
	 * field, so the unqualified assignment in setReceiveMessageUserInfo writes the field.
	 */
	private ReceiveMessageUserInfo ReceiveMessageUserInfo;
	private SendMessageUserInfo SendMessageUserInfo;

	public ReceiveMessageUserInfo getReceiveMessageUserInfo() {
		return ReceiveMessageUserInfo;
	}

	public void setReceiveMessageUserInfo(ReceiveMessageUserInfo receiveMessageUserInfo) {
		ReceiveMessageUserInfo = receiveMessageUserInfo;
	}

	public void setUserMessageId(int userMessageId) {
		this.UserMessageId = userMessageId;
	}

	public int getUserMessageId() {
		return UserMessageId;
	}

	public void setSendMessageUserInfo(SendMessageUserInfo sendMessageUserInfo) {
		this.SendMessageUserInfo = sendMessageUserInfo;
	}

	public SendMessageUserInfo getSendMessageUserInfo() {
		return SendMessageUserInfo;
	}

	public void setIsRead(boolean isRead) {
		this.IsRead = isRead;
	}

	/**
	 * The read flag is false until set, and the getter follows the getIsRead naming used in
	 * MessagePageContent.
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

	public void setMessageType(int messageType) {
		this.MessageType = messageType;
	}

	public int getMessageType() {
		return MessageType;
	}

	public void setMessageContent(String messageContent) {
		this.MessageContent = messageContent;
	}

	public String getMessageContent() {
		return MessageContent;
	}

}
