// Stand-in for javax.mail.Session (JavaMail), with its shrunk a(Properties, Authenticator)
// (getInstance). Hands on to a jakarta.mail.Session of org.eclipse.angus:angus-mail, asking the
// given Authenticator for the login whenever that session needs one. Keys the given properties
// lack fall back to the system properties (so -Dmail.smtp.port points the mail at a local server).
package javax.mail;

import java.util.Properties;

public final class Session {

    final jakarta.mail.Session real;

    private Session(jakarta.mail.Session real) {
        this.real = real;
    }

    public static Session a(Properties properties, final Authenticator authenticator) {
        jakarta.mail.Authenticator login = null;
        if (authenticator != null) {
            login = new jakarta.mail.Authenticator() {
                @Override
                protected jakarta.mail.PasswordAuthentication getPasswordAuthentication() {
                    PasswordAuthentication auth = authenticator.getPasswordAuthentication();
                    if (auth == null) {
                        return null;
                    }
                    return new jakarta.mail.PasswordAuthentication(auth.userName, auth.password);
                }
            };
        }
        Properties all = new Properties(System.getProperties());
        all.putAll(properties);
        return new Session(jakarta.mail.Session.getInstance(all, login));
    }

    public Transport getTransport(String protocol) throws MessagingException {
        try {
            return new Transport(real.getTransport(protocol));
        } catch (jakarta.mail.MessagingException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }
}
