/*
 * A plain holder pairing an int WithdrawType code with a display name; it is the element type of
 * WithdrawTypeRoot's list.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class WithdrawTypePageContent {
    public void setWithdrawType(int WithdrawType) {
        this.WithdrawType = WithdrawType;
    }

    public int getWithdrawType() {
        return WithdrawType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private int WithdrawType;
    private String name;
}
