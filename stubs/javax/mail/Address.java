// Stand-in for javax.mail.Address (JavaMail): the type of a mail address; the one kind is
// javax.mail.internet.InternetAddress.
package javax.mail;

public abstract class Address {
}
