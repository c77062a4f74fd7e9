/*
 * A Runnable that emails one crash report using the mail host, user, password and recipient read
 * from the CrashHandler. The subject is built from the app name and the device manufacturer and
 * model. Once sendMail returns without throwing, the task kills its own process and exits. If
 * UnsupportedEncodingException is thrown instead, the stack trace is printed and the process keeps
 * running.
 */
package cn.jalmerel.hexinli.counselor.crash;

import cn.jalmerel.hexinli.counselor.mail.MailSender;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import java.io.UnsupportedEncodingException;

class CrashReportTask implements Runnable {

    final CrashHandler handler;
    final String crashInfo;

    CrashReportTask(CrashHandler handler, String crashInfo) {
        this.handler = handler;
        this.crashInfo = crashInfo;
    }

    @Override
    public void run() {
        MailSender sender = new MailSender();
        sender.setToAddress(handler.mailTo);
        sender.setHost(handler.mailHost);
        sender.setPassword(handler.mailPassword);
        sender.setUsername(handler.mailUser);
        try {
            sender.sendMail("【" + handler.getAppName() + "】 手机厂商:" + android.os.Build.MANUFACTURER +
                            "-手机型号:"
                            + android.os.Build.MODEL + ",错误报告.",
                    new String(crashInfo.getBytes(), "UTF-8"));
            Logger.debug("发送成功！");
            // Ending the process here is what finishes the crash when a report is sent, because
            // uncaughtException skips the previous handler in that case.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}
