/*
 * Holds a user's account numbers as eleven int fields, some in plain and 1-suffixed pairs such as
 * Grade/Grade1, Charm/Charm1 and Integration/Integration1, along with Account1/Account2. Each
 * setter stores its argument, and each getter returns that argument unchanged. No field is derived
 * from another, so callers are responsible for keeping any pair consistent.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class UserAccount {
	/**
	 * The extra whitespace here is only layout; these are ordinary private int fields that default
	 * to 0.
	 */
	private 	int Account1;
	private 	int	Account2;
	private int Grade1;
	private int Grade;
	private int Charm;
	private int Charm1;
	/**
	 * UserId is an int, the same type the thanks and message beans use for their user ids.
	 */
	private int UserId;
	private int AccountDou;
	private int AccountBi;
	private int Integration;
	private int Integration1;
	
	public void setGrade1(int grade1) {
		this.Grade1 = grade1;
	}
	public int getGrade1() {
		return Grade1;
	}
	public void setGrade(int grade) {
		this.Grade = grade;
	}
	public int getGrade() {
		return Grade;
	}
	public void setUserId(int userId) {
		this.UserId = userId;
	}
	public int getUserId() {
		return UserId;
	}
	public void setIntegration(int integration) {
		this.Integration = integration;
	}
	public int getIntegration() {
		return Integration;
	}
	public void setCharm1(int charm1) {
		this.Charm1 = charm1;
	}
	public int getCharm1() {
		return Charm1;
	}
	public void setAccount2(int account2) {
		this.Account2 = account2;
	}
	public int getAccount2() {
		return Account2;
	}
	public void setAccountBi(int accountBi) {
		this.AccountBi = accountBi;
	}
	public int getAccountBi() {
		return AccountBi;
	}
	public void setAccount1(int account1) {
		this.Account1 = account1;
	}
	public int getAccount1() {
		return Account1;
	}
	public void setIntegration1(int integration1) {
		this.Integration1 = integration1;
	}
	public int getIntegration1() {
		return Integration1;
	}
	public void setCharm(int charm) {
		this.Charm = charm;
	}
	public int getCharm() {
		return Charm;
	}
	public void setAccountDou(int accountDou) {
		this.AccountDou = accountDou;
	}
	public int getAccountDou() {
		return AccountDou;
	}

}
