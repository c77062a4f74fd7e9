/*
 * The API server stand-in: a small working replacement for the app's API server, which can't be had
 * here. It runs on this machine (JDK com.sun.net.httpserver), keeps its state in memory, seeded from
 * stubs/apiserver/seed.json, and answers every action the app calls from that state and the request.
 *
 * Run:   java -cp <classes>:<gson.jar> apiserver.ApiServer [port]     (port defaults to 8080; runs
 *        until killed; the seed is read from stubs/apiserver/seed.json under the working directory,
 *        or from the path in system property api.seed)
 * Tests: ApiServer server = ApiServer.start(0);   // a free port
 *        System.setProperty("api.base", server.baseUrl());
 *        ... server.lastCode(phone), server.account(phone), the public state fields ...
 *        server.stop();
 *
 * Requests: POST (or GET) <base><Page>.aspx?action=<name>; parameters from the query string and from
 * an application/x-www-form-urlencoded or multipart/form-data body (files are kept and served again).
 * Logged-in calls send the token from login as form field "token"; an unknown token is answered with
 * msg 0. Answers are the envelope {"msg","msgbox","CurPage","PageCount","PageHtml","Content",
 * "LoginState","PageContent","otherContent"} that callback/GsonCallback and StringCallback read
 * (msg 200 success, 1 refused with the reason in msgbox, 0 not logged in, -1 system error).
 * Paging: PageSize and CurPage (1-based). Money in hundredths of a yuan (fen).
 * Files: GET <base>files/<name> serves uploaded and seeded files and the version entry's APK.
 *
 * Actions (Page.action: parameters). Named in the app's code:
 *   SelfUserInfo.login: username, password -> Content = token, otherContent = OtherContent
 *   SelfUserInfo.getUserAllinfo -> otherContent = UserAllInfoContent
 *   SelfUserInfo.reg_getcode: PhoneNum (code printed to stdout, see lastCode)
 *   SelfUserInfo.reg: PhoneNum, Pwd, pincode
 *   SelfUserInfo.resetpwd_getcode: PhoneNum       SelfUserInfo.resetpwd: PhoneNum, Pwd, pincode
 *   SelfUserInfo.changepwd: UserPwdOld, UserPwd   SelfUserInfo.MyBlankNameList: PageSize, CurPage
 *   ZhuanJiaCenter.Fangdian / FangdianQuxiao / Miandarao / MiandaraoQuxiao (UserFangdianState 1/0/2/0;
 *     Fangdian lasts one hour)
 *   ZhuanJiaCenter.ChargeSet: UserRecharge (fen, at most userMaxCharge)
 *   ZhuanJiaCenter.callTime -> one row per open hour   ZhuanJiaCenter.callSet: CanCallHours ("9,10" or
 *     ""), WeekDay (0 = Sunday .. 6)               ZhuanJiaCenter.synchronizeCallTime: CanCallHours
 *   ZhuanJiaCenter.getConsultClassfy (all good-at categories; a parent has SuperConsultClassfyId 0)
 *   ZhuanJiaCenter.GetMybestConsultClassfys (the selected ones)
 *   ZhuanJiaCenter.EditQuestion: ConsultClassfyId ("11,12", 1 to 9 ids)
 *   ZhuanJiaCenter.getProfit: ViewUserId   ZhuanJiaCenter.getProfitDetail: ViewUserId, PageSize, CurPage
 *   ZhuanJiaCenter.getWithdrawSet   ZhuanJiaCenter.Withdrawals: WithdrawMoney (whole yuan),
 *     GatherAccount, WithdrawType, UserName, WithdrawName (the saved withdrawal account is used)
 *   ZhuanJiaCenter.getCallRecord: PageSize, CurPage   ZhuanJiaCenter.ReceiveThankList: ViewUserId, PageSize,
 *     CurPage   ZhuanJiaCenter.getProfessionalQualifications   ZhuanJiaCenter.authenticationList
 *   ZhuanJiaCenter.authentication (multipart): files QualificationCertificate, IdCardPhoto1, IdCardPhoto2
 *     (a missing file keeps the one sent before); UserName, UserSex (1/2), ProfessionalQualificationsId,
 *     Experience, IdCardNum, CertificateNo -> AuditState 0 (under review)
 *   ZhuanJiaCenter.editExpertsInfo (form or multipart): any of ShowUserName, UserName, UserSex, Birthday
 *     (y-m-d), CityId, CityName, CulturalDegree, GraduateInstitutions, Experience, Career, Duties,
 *     EmotionalState, SelfIntroduction, Training, marks, MoodContent; file UserPhoto = new avatar
 *     -> otherContent = OtherContent (UserInfoRootBean); also the personal info editor's save
 *   ZhuanJiaInfo.zhuanjiainfo: ViewUserId   ZhuanJiaInfo.UserCallRecordEvaluate: ViewUserId, PageSize, CurPage
 *   OtherUserInfo.GetSysMessageList / GetUserMessageList: PageSize, CurPage (listed messages become read)
 *   OtherUserInfo.DelMessage: UserMessageId   OtherUserInfo.SendMessage: ViewUserId, MessageContent
 *   OtherUserInfo.AddBlank: ViewUserId, IsReport ("1" also files a report), or ReportTitle, ReportContent
 *     (feedback)   OtherUserInfo.RemoveBlank: ViewUserId
 *   Ask.GetAskList: PageSize, CurPage, ViewUserId (optional: only questions that user answered)
 *   Ask.GetAskAnswerList: ViewUserId, PageSize, CurPage   Ask.GetProblemInfo: AskProblemId (counts a read)
 *   Ask.answer: AskProblemId, AnswerContent   PubInfo.getHelpList
 * Added here (the app's code does not name them):
 *   ZhuanJiaCenter.getWithdrawType -> PageContent [{WithdrawType, name}]
 *   ZhuanJiaCenter.withdrawset_getcode (code to the account's own phone)
 *   ZhuanJiaCenter.WithdrawSet: WithdrawType, GatherAccount, GatherName, pincode
 *   ZhuanJiaCenter.uploadVoice (multipart): file VoiceFile -> VoiceFilePath
 *   PubInfo.getVersion: VersionName (or VersionCode) of the installed app -> msgbox = APK URL when
 *     the version entry is newer, else ""; Content = release notes separated by ";" (no login needed;
 *     GET or POST; an unknown installed version never counts as older)
 *
 * Seed file: JSON with lists users, categories, grades, help, withdrawTypes, questions (each with
 * answers, each answer with pumps), callRecords, thanks, finance, messages, auths; objects version,
 * newAccount (defaults of a registered account) and files (name -> "png:#RRGGBB" | "wav:<seconds>").
 * In its text "{base}" becomes the base URL and "{-Nd}" / "{-ND}" the date N days ago as yyyy-MM-dd /
 * yyyy/MM/dd.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

public class ApiServer {

    // The state. Records are maps keyed by the app's JSON names; tests may read and change them
    // between requests (the server handles one request at a time, synchronized on itself).
    public final List<Map<String, Object>> users = new ArrayList<>();
    public final List<Map<String, Object>> categories = new ArrayList<>();
    public final List<Map<String, Object>> grades = new ArrayList<>();
    public final List<Map<String, Object>> help = new ArrayList<>();
    public final List<Map<String, Object>> withdrawTypes = new ArrayList<>();
    public final List<Map<String, Object>> questions = new ArrayList<>();
    public final List<Map<String, Object>> callRecords = new ArrayList<>();
    public final List<Map<String, Object>> thanks = new ArrayList<>();
    public final List<Map<String, Object>> finance = new ArrayList<>();
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> auths = new ArrayList<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final Map<String, Object> version = new LinkedHashMap<>();
    public final Map<String, Object> newAccount = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** token -> UserId */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> the last code sent to it */
    public final Map<String, String> codes = new HashMap<>();
    /** phone -> the code that is still unused */
    final Map<String, String> pendingCodes = new HashMap<>();

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Actions actions = new Actions(this);
    private HttpServer http;

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[ApiServer] API server stand-in at " + server.baseUrl());
    }

    public static ApiServer start(int port) {
        ApiServer server = new ApiServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.load(System.getProperty("api.seed", "stubs/apiserver/seed.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", new RequestHandler(server));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The account record registered under this phone, or null. */
    public synchronized Map<String, Object> account(String phone) {
        for (Map<String, Object> u : users) {
            if (phone.equals(u.get("Phone"))) {
                return u;
            }
        }
        return null;
    }

    // ---- requests -------------------------------------------------------------------------------

    /** One request: its parameters and its uploaded files (multipart parts with a file name). */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
    }

    static class Part {
        String fileName;
        byte[] data;
    }

    private static class RequestHandler implements HttpHandler {
        private final ApiServer server;

        RequestHandler(ApiServer server) {
            this.server = server;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                server.serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
                Map<String, Object> answer = server.envelope(-1, String.valueOf(e));
                server.send(ex, 200, "application/json; charset=utf-8",
                        server.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            byte[] data;
            String name = path.substring("/files/".length());
            synchronized (this) {
                data = files.get(name);
            }
            if (data == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(name), data);
            }
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!name.endsWith(".aspx")) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req req = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), req.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        }
        String page = name.substring(0, name.length() - ".aspx".length());
        Map<String, Object> answer;
        synchronized (this) {
            answer = actions.handle(page + "." + req.p.get("action"), req);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".wav")) return "audio/wav";
        if (n.endsWith(".amr")) return "audio/amr";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String contentType, Req req) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Part part = new Part();
                    part.fileName = fileName;
                    part.data = data;
                    req.files.put(name, part);
                } else {
                    req.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    Map<String, Object> envelope(int msg, String msgbox) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("msg", msg);
        e.put("msgbox", msgbox);
        e.put("CurPage", 1);
        e.put("PageCount", 1);
        e.put("PageHtml", "");
        e.put("Content", "");
        e.put("LoginState", 0);
        e.put("PageContent", new ArrayList<Object>());
        e.put("otherContent", null);
        return e;
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    String store(Part part, String prefix) {
        String original = part.fileName == null ? "" : part.fileName;
        int dot = original.lastIndexOf('.');
        String ext = dot < 0 ? "" : original.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = prefix + "_" + (files.size() + 1) + ext;
        files.put(name, part.data);
        return baseUrl() + "files/" + name;
    }

    // ---- seed -----------------------------------------------------------------------------------

    private void load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        text = text.replace("{base}", baseUrl());
        Matcher m = Pattern.compile("\\{-(\\d+)([dD])\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            LocalDate day = LocalDate.now().minusDays(Long.parseLong(m.group(1)));
            String pattern = m.group(2).equals("d") ? "yyyy-MM-dd" : "yyyy/MM/dd";
            m.appendReplacement(sb, day.format(DateTimeFormatter.ofPattern(pattern)));
        }
        m.appendTail(sb);
        Map<String, Object> seed = gson.fromJson(sb.toString(), new TypeToken<Map<String, Object>>() { }.getType());
        addAll(users, seed.get("users"));
        addAll(categories, seed.get("categories"));
        addAll(grades, seed.get("grades"));
        addAll(help, seed.get("help"));
        addAll(withdrawTypes, seed.get("withdrawTypes"));
        addAll(questions, seed.get("questions"));
        addAll(callRecords, seed.get("callRecords"));
        addAll(thanks, seed.get("thanks"));
        addAll(finance, seed.get("finance"));
        addAll(messages, seed.get("messages"));
        addAll(auths, seed.get("auths"));
        putAll(version, seed.get("version"));
        putAll(newAccount, seed.get("newAccount"));
        Map<String, Object> fileSpecs = new LinkedHashMap<>();
        putAll(fileSpecs, seed.get("files"));
        for (Map.Entry<String, Object> f : fileSpecs.entrySet()) {
            files.put(f.getKey(), makeFile(String.valueOf(f.getValue())));
        }
        Object apk = version.get("ApkFile");
        if (apk != null && !files.containsKey(apk.toString())) {
            files.put(apk.toString(), makeApk(String.valueOf(version.get("VersionName"))));
        }
        // A balance not given in the seed is the sum of the account's income and withdrawals.
        for (Map<String, Object> u : users) {
            if (!u.containsKey("AccountDou")) {
                long sum = 0;
                for (Map<String, Object> f : finance) {
                    if (Actions.num(f.get("UserId")) == Actions.num(u.get("UserId"))) {
                        sum += Actions.num(f.get("AccountDou"));
                    }
                }
                u.put("AccountDou", sum);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void addAll(List<Map<String, Object>> into, Object list) {
        if (list instanceof List) {
            for (Object o : (List<Object>) list) {
                into.add((Map<String, Object>) o);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void putAll(Map<String, Object> into, Object map) {
        if (map instanceof Map) {
            into.putAll((Map<String, Object>) map);
        }
    }

    /** "png:#RRGGBB" is a solid 120x120 picture; "wav:N" is N seconds of a soft 440 Hz tone. */
    private static byte[] makeFile(String spec) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (spec.startsWith("png:")) {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(spec.substring(4)));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ImageIO.write(image, "png", out);
        } else if (spec.startsWith("wav:")) {
            int rate = 8000;
            int samples = rate * Integer.parseInt(spec.substring(4));
            byte[] pcm = new byte[samples * 2];
            for (int i = 0; i < samples; i++) {
                short v = (short) (Math.sin(2 * Math.PI * 440 * i / rate) * 4000);
                pcm[2 * i] = (byte) v;
                pcm[2 * i + 1] = (byte) (v >> 8);
            }
            AudioFormat format = new AudioFormat(rate, 16, 1, true, false);
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, samples),
                    AudioFileFormat.Type.WAVE, out);
        } else {
            out.write(spec.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** The package behind the version entry: an archive naming its version. */
    private static byte[] makeApk(String versionName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write(("versionName=" + versionName + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }
}
