// Stand-in for javax.mail.Message (JavaMail): holds the angus-mail (jakarta.mail) message that
// javax.mail.internet.MimeMessage fills in and Transport.send sends.
package javax.mail;

public abstract class Message {

    protected final jakarta.mail.Message real;

    protected Message(Session session) {
        real = new jakarta.mail.internet.MimeMessage(session.real);
    }

    public static class RecipientType {
        public static final RecipientType TO = new RecipientType();

        private RecipientType() {
        }
    }
}
