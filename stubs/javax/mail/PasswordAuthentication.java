// Stand-in for javax.mail.PasswordAuthentication (JavaMail): a user name and password pair.
package javax.mail;

public final class PasswordAuthentication {

    final String userName;
    final String password;

    public PasswordAuthentication(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
