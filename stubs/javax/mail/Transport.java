// Stand-in for javax.mail.Transport (JavaMail), with its shrunk c() (close). Hands on to the
// angus-mail (jakarta.mail) SMTP transport: connect, send and close go to a real SMTP server.
package javax.mail;

public class Transport {

    private final jakarta.mail.Transport real;

    Transport(jakarta.mail.Transport real) {
        this.real = real;
    }

    public void connect(String host, String user, String password) throws MessagingException {
        try {
            real.connect(host, user, password);
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    /** Sends the message over the SMTP server named by its session's properties. */
    public static void send(Message message) throws MessagingException {
        try {
            jakarta.mail.Transport.send(message.real);
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void c() throws MessagingException {
        try {
            real.close();
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }
}
