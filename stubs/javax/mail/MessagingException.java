// Stand-in for javax.mail.MessagingException (JavaMail): the checked exception of the mail
// stand-ins, carrying the angus-mail (jakarta.mail) exception as its cause.
package javax.mail;

public class MessagingException extends Exception {

    public MessagingException(String message, Exception cause) {
        super(message, cause);
    }
}
