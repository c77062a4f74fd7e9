/*
 * Holds eight int totals ending in Dou (current day and month, earlier days and months, an overall
 * total) plus totalWithdraw. Each is only stored and returned, so totalDou is not derived from the
 * other fields.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class IncomeLatestContent {

    /**
     * All values are int, so fractional amounts can't be held here.
     */
    private int totalWithdraw;
    /**
     * lastsmonthDou and lastmonthDou are separate fields whose names differ by one letter, and the
     * same holds for lastsdayDou and lastdayDou. Check which one a change touches.
     */
    private int lastsmonthDou;
    private int lastsdayDou;
    private int curmonthDou;
    private int curdayDou;
    private int lastdayDou;
    private int totalDou;
    private int lastmonthDou;

    public int getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(int totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public void setLastsmonthDou(int lastsmonthDou) {
        this.lastsmonthDou = lastsmonthDou;
    }

    public int getLastsmonthDou() {
        return lastsmonthDou;
    }

    public void setLastsdayDou(int lastsdayDou) {
        this.lastsdayDou = lastsdayDou;
    }

    public int getLastsdayDou() {
        return lastsdayDou;
    }

    public void setCurmonthDou(int curmonthDou) {
        this.curmonthDou = curmonthDou;
    }

    public int getCurmonthDou() {
        return curmonthDou;
    }

    public void setCurdayDou(int curdayDou) {
        this.curdayDou = curdayDou;
    }

    public int getCurdayDou() {
        return curdayDou;
    }

    public void setLastdayDou(int lastdayDou) {
        this.lastdayDou = lastdayDou;
    }

    public int getLastdayDou() {
        return lastdayDou;
    }

    public void setTotalDou(int totalDou) {
        this.totalDou = totalDou;
    }

    public int getTotalDou() {
        return totalDou;
    }

    public void setLastmonthDou(int lastmonthDou) {
        this.lastmonthDou = lastmonthDou;
    }

    public int getLastmonthDou() {
        return lastmonthDou;
    }

}
