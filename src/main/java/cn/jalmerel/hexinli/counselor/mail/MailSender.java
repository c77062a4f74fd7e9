/*
 * Sends a plain-text UTF-8 email from username to toAddress through an SMTP host, using password
 * authentication. The setters must be called first. sendMail then writes host and auth into the
 * shared properties, builds a Session with a PasswordAuthenticator, assembles the MimeMessage and
 * sends it. Encoding and messaging errors are printed rather than rethrown, so the caller gets no
 * signal of whether a send succeeded.
 */
package cn.jalmerel.hexinli.counselor.mail;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 简单邮件（不带附件的邮件）发送器
 */
public class MailSender {
    private String username;
    private String password;//您的邮箱密码
    private String host;// 服务器地址
    /**
     * The single recipient that sendMail addresses.
     */
    private String toAddress;
    /**
     * Shared across calls to sendMail, so keys put here stay set for every later send on this
     * instance. Keys not put here fall back to the system properties (mail.smtp.port, say).
     */
    Properties properties = new Properties(System.getProperties());

    /**
     * A null host is ignored, and the previous value is kept.
     */
    public void setHost(String host){
        if (host != null) {
            this.host = host;
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }


    /**
     * host must be set before this is called. Properties rejects a null value with a
     * NullPointerException, and neither catch block handles it.
     */
    public void sendMail(String subject, String content) {
        try {
            // 设置发送者
            InternetAddress from = new InternetAddress(username, "George Bush");

            // 设置接收者
            InternetAddress to = new InternetAddress(this.toAddress,
                    "George Bush");

            // 配置邮件服务器
            properties.put("mail.smtp.host", host);
            // 开启认证
            properties.put("mail.smtp.auth", "true");
            // 这里第一个参数填自己邮箱的账号，第二个参数填账号密码
            PasswordAuthenticator authenticator = new PasswordAuthenticator(
                    username, password);
            // getInstance builds a new Session on each call. Because mail.smtp.auth is true, the
            // authenticator supplies the username and password when the server asks for them.
            Session session = Session.getInstance(properties, authenticator);

            final MimeMessage msg = new MimeMessage(session);

            // 设置邮件内容
            msg.setContent(content, "text/plain;charset=UTF-8");
            // 设置发送标题
            msg.setSubject(subject);

            // 设置发送地址
            msg.setFrom(from);
            // 设置接受者
            msg.setRecipient(Message.RecipientType.TO, to);

            // Updates the message headers from its content before sending.
            msg.saveChanges();

            // 发送邮件
            final Transport transport = session.getTransport("smtp");
            // Opens an SMTP connection to host with the stored credentials; it is closed once
            // Transport.send returns.
            transport.connect(host, username, password);
            Transport.send(msg);

            transport.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (MessagingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Hands the stored username and password to the mail Session whenever authentication is
     * requested.
     */
    class PasswordAuthenticator extends Authenticator {
        private String username;
        private String password;

        public PasswordAuthenticator(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(username, password);
        }
    }
}
