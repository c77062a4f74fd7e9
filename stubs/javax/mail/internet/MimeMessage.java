// Stand-in for javax.mail.internet.MimeMessage (JavaMail), with its shrunk setters:
// c(String) setSubject, a(Address) setFrom, a(RecipientType, Address) setRecipient,
// b() saveChanges. Fills in the angus-mail (jakarta.mail) MimeMessage held by javax.mail.Message.
package javax.mail.internet;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;

public class MimeMessage extends Message {

    public MimeMessage(Session session) {
        super(session);
    }

    public void setContent(Object content, String type) throws MessagingException {
        try {
            real.setContent(content, type);
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void c(String subject) throws MessagingException {
        try {
            real.setSubject(subject);
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void a(Address from) throws MessagingException {
        try {
            real.setFrom(((InternetAddress) from).real);
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    /** TO is the only recipient type there is here. */
    public void a(Message.RecipientType type, Address to) throws MessagingException {
        try {
            real.setRecipient(jakarta.mail.Message.RecipientType.TO, ((InternetAddress) to).real);
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void b() throws MessagingException {
        try {
            real.saveChanges();
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }
}
