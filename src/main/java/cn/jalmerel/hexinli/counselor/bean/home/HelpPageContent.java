/*
 * Mutable holder for one HelpRoot list item: an int ArticleId with a Title and Content string.
 */
package cn.jalmerel.hexinli.counselor.bean.home;

public class HelpPageContent {

    /**
     * Content is a plain string; nothing here parses or escapes it.
     */
    private String Content;
    private int ArticleId;
    private String Title;

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public void setArticleId(int ArticleId) {
        this.ArticleId = ArticleId;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }
}
