package cn.jalmerel.hexinli.counselor.views.comment;

/**
 * One comment line: who wrote it, what it says and whom it answers.
 */
public class Comment {

    public User mCommentator;
    public String mContent;
    public User mReceiver;

    /**
     * parseCommentList reads the names of both users, so neither may be null.
     */
    public Comment(User commentator, String content, User receiver) {
        this.mCommentator = commentator;
        this.mContent = content;
        this.mReceiver = receiver;
    }
}
