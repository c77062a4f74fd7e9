// Stand-in for javax.mail.Authenticator (JavaMail): subclasses give the login that a Session
// hands on to angus-mail when the SMTP server asks for one.
package javax.mail;

public abstract class Authenticator {

    protected PasswordAuthentication getPasswordAuthentication() {
        return null;
    }
}
