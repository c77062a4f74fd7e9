/*
 * Holds one ledger row as its type and id fields (FinancialType, FinancialId, FinancialCode,
 * RelateId, UserId), a Title and a FinancialDate string, and five amounts. Each amount (Grade,
 * Charm, Integration, AccountDou, AccountBi) sits beside a field of the same name with a Balance
 * prefix. The class computes nothing and checks nothing, so each amount and its Balance
 * counterpart are kept exactly as set, even if they disagree.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class IncomeDetailContent {

    /**
     * All amounts are int: fractions can't be held, and values past Integer.MAX_VALUE can't be
     * represented.
     */
    private int BalanceGrade;
    private int RelateId;
    private int BalanceCharm;
    private int UserId;
    private int BalanceAccountDou;
    /**
     * FinancialType is a bare int; no constants or checks for its values appear here.
     */
    private int FinancialType;
    private int FinancialId;
    private String Title;
    private int AccountDou;
    private int AccountBi;
    private int Grade;
    /**
     * The date is held as an unparsed string, so its format depends only on whoever sets it.
     */
    private String FinancialDate;
    private int BalanceIntegration;
    private int Charm;
    private int BalanceAccountBi;
    private int Integration;
    /**
     * FinancialCode is a string, separate from the int FinancialId; nothing ties the two together.
     */
    private String FinancialCode;

    public void setBalanceGrade(int BalanceGrade) {
        this.BalanceGrade = BalanceGrade;
    }

    public int getBalanceGrade() {
        return BalanceGrade;
    }

    public void setRelateId(int RelateId) {
        this.RelateId = RelateId;
    }

    public int getRelateId() {
        return RelateId;
    }

    public void setBalanceCharm(int BalanceCharm) {
        this.BalanceCharm = BalanceCharm;
    }

    public int getBalanceCharm() {
        return BalanceCharm;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setBalanceAccountDou(int BalanceAccountDou) {
        this.BalanceAccountDou = BalanceAccountDou;
    }

    public int getBalanceAccountDou() {
        return BalanceAccountDou;
    }

    public void setFinancialType(int FinancialType) {
        this.FinancialType = FinancialType;
    }

    public int getFinancialType() {
        return FinancialType;
    }

    public void setFinancialId(int FinancialId) {
        this.FinancialId = FinancialId;
    }

    public int getFinancialId() {
        return FinancialId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setAccountDou(int AccountDou) {
        this.AccountDou = AccountDou;
    }

    public int getAccountDou() {
        return AccountDou;
    }

    public void setAccountBi(int AccountBi) {
        this.AccountBi = AccountBi;
    }

    public int getAccountBi() {
        return AccountBi;
    }

    public void setGrade(int Grade) {
        this.Grade = Grade;
    }

    public int getGrade() {
        return Grade;
    }

    public void setFinancialDate(String FinancialDate) {
        this.FinancialDate = FinancialDate;
    }

    public String getFinancialDate() {
        return FinancialDate;
    }

    public void setBalanceIntegration(int BalanceIntegration) {
        this.BalanceIntegration = BalanceIntegration;
    }

    public int getBalanceIntegration() {
        return BalanceIntegration;
    }

    public void setCharm(int Charm) {
        this.Charm = Charm;
    }

    public int getCharm() {
        return Charm;
    }

    public void setBalanceAccountBi(int BalanceAccountBi) {
        this.BalanceAccountBi = BalanceAccountBi;
    }

    public int getBalanceAccountBi() {
        return BalanceAccountBi;
    }

    public void setIntegration(int Integration) {
        this.Integration = Integration;
    }

    public int getIntegration() {
        return Integration;
    }

    public void setFinancialCode(String FinancialCode) {
        this.FinancialCode = FinancialCode;
    }

    public String getFinancialCode() {
        return FinancialCode;
    }
}
