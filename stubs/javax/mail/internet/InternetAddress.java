// Stand-in for javax.mail.internet.InternetAddress (JavaMail): an address with a personal name,
// held as an angus-mail (jakarta.mail) InternetAddress.
package javax.mail.internet;

import java.io.UnsupportedEncodingException;

import javax.mail.Address;

public class InternetAddress extends Address {

    final jakarta.mail.internet.InternetAddress real;

    public InternetAddress(String address, String personal) throws UnsupportedEncodingException {
        real = new jakarta.mail.internet.InternetAddress(address, personal);
    }
}
