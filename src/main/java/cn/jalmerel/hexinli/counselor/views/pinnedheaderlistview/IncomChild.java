/*
 * Holds one income row as the adapter shows it: the date and time split from one timestamp, the
 * amount as decimal text, and the title.
 */
package cn.jalmerel.hexinli.counselor.views.pinnedheaderlistview;

/**
 * One income row of a month section.
 */
public class IncomChild {

    private String date;
    private String time;
    /**
     * The amount has already been divided by 100 and is stored as text, which the adapter parses
     * again to choose its sign.
     */
    private String amount;
    private String title;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
