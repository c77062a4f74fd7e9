package cn.jalmerel.hexinli.counselor.views.comment;

/**
 * A person in a comment line: the one who writes it or the one it answers.
 */
public class User {

    public long mId;
    public String mName;

    /**
     * Fields are public, so both may be changed after construction.
     */
    public User(long id, String name) {
        this.mId = id;
        this.mName = name;
    }
}
