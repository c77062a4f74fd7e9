/*
 * Holds one ListPump entry under an answer: its own AskPumpId, the AskAnswerId and AskProblemId
 * fields that match the answer's and the problem's id fields by name, an AddTime string and the
 * PumpContent text. Each field has a plain setter and getter, so the int ids read 0 and the
 * Strings read null until set.
 */
package cn.jalmerel.hexinli.counselor.bean.question;

public class ListPump {

	private int AskPumpId;
	private int AskAnswerId;
	private String AddTime;
	private int AskProblemId;
	private String PumpContent;

	public void setAskPumpId(int AskPumpId) {
		this.AskPumpId = AskPumpId;
	}

	public int getAskPumpId() {
		return AskPumpId;
	}

	public void setAskAnswerId(int AskAnswerId) {
		this.AskAnswerId = AskAnswerId;
	}

	public int getAskAnswerId() {
		return AskAnswerId;
	}

	public void setAddTime(String AddTime) {
		this.AddTime = AddTime;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAskProblemId(int AskProblemId) {
		this.AskProblemId = AskProblemId;
	}

	public int getAskProblemId() {
		return AskProblemId;
	}

	public void setPumpContent(String PumpContent) {
		this.PumpContent = PumpContent;
	}

	public String getPumpContent() {
		return PumpContent;
	}

}
