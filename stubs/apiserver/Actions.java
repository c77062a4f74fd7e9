/*
 * Part of the API server stand-in (see ApiServer): the actions, each computed from the in-memory
 * state and the request. JSON keys are the Java field names of the app's bean classes.
 */
package apiserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

class Actions {

    // Key lists of the app's beans.
    static final String SMALL_USER = "RenzhengTitle UserSexName IsFans IsAttention UserAge UserPhotoBig CityName Birthday CityId UserCharge UserTypeName ShowUserName UserId UserPhotoSmall UserDataComplete UserSex IsBanckName UserType ConsultClassfyTitle UserZXID";
    static final String ASK_USER = "UserSexName CityName UserPhotoSmall IsBanckName UserId UserTypeName CallSuccessLength EvaluateScore EvaluateGoodCount UserSex UserFangdianState UserDataComplete CallLack30SCount UserZXID IsAttention IsFans UserAge RenzhengTitle UserCharge UserOnlineState CallMissCount UserPhotoBig EvaluateBadCount CallSuccessCount DailSuccessLength ConsultClassfyTitle UserCallState CallConnectFailedCount SelfIntroduction DailSuccessCount ShowUserName UserType CityId";
    static final String LOGIN_USER = "token RenzhengTitle UserSexName UserAge UserPhotoBig CityName CityId UserCharge UserTypeName ShowUserName UserId UserPhotoSmall UserDataComplete UserSex UserType ConsultClassfyTitle UserZXID";
    static final String ALL_INFO = "AuditState VoiceFilePath UserName UserFangdianState userMaxCharge Training marks MoodContent token CityName UserZXID Integration Account1 Integration1 UserDataComplete CityId UserType UserId GraduateInstitutions UserSex ConsultClassfyTitle UserTypeName CulturalDegree Charm Experience ShowUserName Grade1 AccountBi SelfIntroduction UserCharge Duties ProfessionalQualificationsId UserSexName Grade UserPhotoBig UserPhotoSmall Birthday UserAge Career RenzhengTitle EmotionalState Charm1 AccountDou Account2";
    static final String DETAIL = "GraduateInstitutions CityName UserAvatars UserFangdianState UserOnlineState ShowUserName UserDataComplete CityId UserType CallConnectFailedCount UserSex ConsultClassfyTitle IsBanckName CallMissCount UserCallState CulturalDegree DailSuccessLength UserMood UserId CallLack30SCount DailSuccessCount SelfIntroduction EvaluateGoodCount EvaluateBadCount UserCharge IsAttention Duties CallSuccessLength UserSexName ConsultClassfys EvaluateScore Experience UserPhotoBig UserPhotoSmall CallSuccessCount Birthday UserAge Career UserZXID RenzhengTitle EmotionalState UserTypeName IsFans strConsultClassfys";
    static final String ACCOUNT = "Account1 Account2 Grade1 Grade Charm Charm1 UserId AccountDou AccountBi Integration Integration1";
    static final String QUESTION = "IsAnonymous ProblemContent CallIsSolve AddTime AnswerCount IsHaveBiAccount IsCanCall CallCharge BrowseCount UpdateTime ProblemTitle ConsultClassfyId AskProblemId ProblemTelStateName";
    static final String ANSWER_ITEM = "AnswerCount BrowseCount UserName UserPhoto ProblemContent AddTime AnswerContent ThankCount AskProblemId IsCanCall AskAnswerId CallCharge ProblemTitle UserNick CallIsSolve ConsultClassfyId";
    static final String ANSWER = "AskProblemId AnswerContent AddTime ThankCount AskAnswerId";
    static final String PUMP = "AskPumpId AskAnswerId AddTime AskProblemId PumpContent";
    static final String CALL_RECORD = "BillingTimeLength CallsDou CallRecordLengthString UserCharge IsEvaluate AddTime CallsFee IsEnd CallRecordStateString EvaluateScore CallRecordId";
    static final String EVALUATE = "ZhujiaoEvaluateContent BeijiaoEvaluateDate UserCallRecordEvaluateId BeijiaoEvaluateContent BeijiaoIsEvaluate ZhujiaoEvaluateDate IsSysEvaluate";
    static final String COMMENT = "Birthday CityId CityName ConsultClassfyTitle EvaluateScore RenzhengTitle ShowUserName UserAge UserCharge UserDataComplete UserId UserPhotoBig UserPhotoPath UserPhotoSmall UserSex UserSexName UserType UserTypeName UserZXID ZhujiaoEvaluateContent ZhujiaoEvaluateDate";
    static final String GOOD_AT = "TitleName SuperConsultClassfyId TitleShort OrderId ConsultClassfyId";
    static final String HELP = "Content ArticleId Title";
    static final String FINANCE = "BalanceGrade RelateId BalanceCharm UserId BalanceAccountDou FinancialType FinancialId Title AccountDou AccountBi Grade FinancialDate BalanceIntegration Charm BalanceAccountBi Integration FinancialCode";
    static final String PROFIT = "totalWithdraw lastsmonthDou lastsdayDou curmonthDou curdayDou lastdayDou totalDou lastmonthDou";
    static final String THANK = "AccountBi AccountDou AddTime AskAnswerId AskProblemId AskThankId Birthday CityId CityName ConsultClassfyTitle IPAddress RenzhengTitle ShowUserName SubUserId ThankContent ThankUserId UserAge UserCharge UserDataComplete UserId UserPhotoBig UserPhotoSmall UserSex UserSexName UserType UserTypeName UserZXID";
    static final String MESSAGE = "MessageContent MessageType UserMessageId IsRead SendTime";
    static final String WITHDRAW_SET = "UserWithdrawSetID GatherAccount AddTime WithdrawType GatherName UserId name";
    static final String WITHDRAW_TYPE = "WithdrawType name";
    static final String GRADE = "TitleName ProfessionalQualificationsId OrderId UserChargeStart";
    static final String AUTH = "UserDataAuthId UserChargeStart UserName CertificateNo TitleName UserId AddTime AuditState QualificationCertificate IdCardPhoto1 AuditSysUser IdCardNum AudtiTime OrderId UserSex ProfessionalQualificationsId Experience AuditOpinion IdCardPhoto2";
    /** Profile keys editExpertsInfo takes. */
    static final String EDITABLE = "ShowUserName UserName UserSex Birthday CityId CityName CulturalDegree GraduateInstitutions Experience Career Duties EmotionalState SelfIntroduction Training marks MoodContent";

    static final Set<String> INTS = new HashSet<>(Arrays.asList((
            "AuditState UserFangdianState userMaxCharge Integration Account1 Integration1 UserDataComplete CityId UserType UserId UserSex Charm Grade1 AccountBi UserCharge ProfessionalQualificationsId Grade UserAge Charm1 AccountDou Account2 "
            + "IsFans IsAttention IsBanckName CallSuccessLength EvaluateScore EvaluateGoodCount CallLack30SCount UserOnlineState CallMissCount EvaluateBadCount CallSuccessCount DailSuccessLength UserCallState CallConnectFailedCount DailSuccessCount "
            + "AnswerCount CallCharge BrowseCount ConsultClassfyId AskProblemId ThankCount AskAnswerId AskPumpId BillingTimeLength CallsDou CallsFee CallRecordId UserCallRecordEvaluateId "
            + "UserCallTimeSetId WeekDay CanCallHours SuperConsultClassfyId OrderId ArticleId BalanceGrade RelateId BalanceCharm BalanceAccountDou FinancialType FinancialId BalanceIntegration BalanceAccountBi "
            + PROFIT + " AskThankId SubUserId ThankUserId MessageType UserMessageId UserWithdrawSetID WithdrawType UserChargeStart UserDataAuthId AuditSysUser").split(" ")));
    static final Set<String> BOOLS = new HashSet<>(Arrays.asList(
            "IsAnonymous CallIsSolve IsHaveBiAccount IsCanCall IsEvaluate IsEnd IsRead BeijiaoIsEvaluate IsSysEvaluate".split(" ")));
    /** Actions answered without a login. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "SelfUserInfo.login", "SelfUserInfo.reg_getcode", "SelfUserInfo.reg", "SelfUserInfo.resetpwd_getcode",
            "SelfUserInfo.resetpwd", "PubInfo.getHelpList", "PubInfo.getVersion"));

    static final DateTimeFormatter DASH_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DASH_MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SLASH_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final DateTimeFormatter SLASH_DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final ApiServer s;
    private final Random random = new Random();
    /** The logged-in user of the request being handled, or null. */
    private Map<String, Object> me;
    private String token;

    Actions(ApiServer s) {
        this.s = s;
    }

    /** A request turned down: answered with msg 1 and the reason. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String reason) {
            super(reason);
        }
    }

    Map<String, Object> handle(String action, ApiServer.Req r) {
        token = r.p.get("token");
        Integer uid = token == null ? null : s.tokens.get(token);
        me = uid == null ? null : user(uid);
        if (me == null && !PUBLIC.contains(action)) {
            return s.envelope(0, "登录已过期，请重新登录");
        }
        Map<String, Object> answer;
        try {
            answer = dispatch(action, r);
        } catch (Refused e) {
            answer = s.envelope(1, e.getMessage());
        }
        answer.put("LoginState", me == null ? 0 : 1);
        return answer;
    }

    private Map<String, Object> dispatch(String action, ApiServer.Req r) {
        switch (action) {
            case "SelfUserInfo.login": return login(r);
            case "SelfUserInfo.getUserAllinfo": return getUserAllinfo();
            case "SelfUserInfo.reg_getcode": return regGetcode(r);
            case "SelfUserInfo.reg": return reg(r);
            case "SelfUserInfo.resetpwd_getcode": return resetpwdGetcode(r);
            case "SelfUserInfo.resetpwd": return resetpwd(r);
            case "SelfUserInfo.changepwd": return changepwd(r);
            case "SelfUserInfo.MyBlankNameList": return myBlankNameList(r);
            case "ZhuanJiaCenter.Fangdian": return setFangdianState(1, "已开启放电，1小时内用户可以预约您");
            case "ZhuanJiaCenter.FangdianQuxiao": return setFangdianState(0, "已取消放电");
            case "ZhuanJiaCenter.Miandarao": return setFangdianState(2, "已开启免打扰");
            case "ZhuanJiaCenter.MiandaraoQuxiao": return setFangdianState(0, "已取消免打扰");
            case "ZhuanJiaCenter.ChargeSet": return chargeSet(r);
            case "ZhuanJiaCenter.callTime": return callTime();
            case "ZhuanJiaCenter.callSet": return callSet(r, false);
            case "ZhuanJiaCenter.synchronizeCallTime": return callSet(r, true);
            case "ZhuanJiaCenter.getConsultClassfy": return goodAtList(s.categories);
            case "ZhuanJiaCenter.GetMybestConsultClassfys": return goodAtList(selectedCategories(me));
            case "ZhuanJiaCenter.EditQuestion": return editQuestion(r);
            case "ZhuanJiaCenter.getProfit": return getProfit(r);
            case "ZhuanJiaCenter.getProfitDetail": return getProfitDetail(r);
            case "ZhuanJiaCenter.getWithdrawSet": return getWithdrawSet();
            case "ZhuanJiaCenter.Withdrawals": return withdrawals(r);
            case "ZhuanJiaCenter.getCallRecord": return getCallRecord(r);
            case "ZhuanJiaCenter.ReceiveThankList": return receiveThankList(r);
            case "ZhuanJiaCenter.getProfessionalQualifications": return list(sorted(s.grades, "OrderId", false), GRADE);
            case "ZhuanJiaCenter.authenticationList": return authenticationList();
            case "ZhuanJiaCenter.authentication": return authentication(r);
            case "ZhuanJiaCenter.editExpertsInfo": return editExpertsInfo(r);
            case "ZhuanJiaCenter.getWithdrawType": return list(s.withdrawTypes, WITHDRAW_TYPE);
            case "ZhuanJiaCenter.withdrawset_getcode": return withdrawsetGetcode();
            case "ZhuanJiaCenter.WithdrawSet": return withdrawSet(r);
            case "ZhuanJiaCenter.uploadVoice": return uploadVoice(r);
            case "ZhuanJiaInfo.zhuanjiainfo": return zhuanjiainfo(r);
            case "ZhuanJiaInfo.UserCallRecordEvaluate": return userCallRecordEvaluate(r);
            case "OtherUserInfo.GetSysMessageList": return getSysMessageList(r);
            case "OtherUserInfo.GetUserMessageList": return getUserMessageList(r);
            case "OtherUserInfo.DelMessage": return delMessage(r);
            case "OtherUserInfo.SendMessage": return sendMessage(r);
            case "OtherUserInfo.AddBlank": return addBlank(r);
            case "OtherUserInfo.RemoveBlank": return removeBlank(r);
            case "Ask.GetAskList": return getAskList(r);
            case "Ask.GetAskAnswerList": return getAskAnswerList(r);
            case "Ask.GetProblemInfo": return getProblemInfo(r);
            case "Ask.answer": return answer(r);
            case "PubInfo.getHelpList": return list(sorted(s.help, "ArticleId", false), HELP);
            case "PubInfo.getVersion": return getVersion(r);
            default: return s.envelope(-1, "未知的接口：" + action);
        }
    }

    // ---- SelfUserInfo ---------------------------------------------------------------------------

    private Map<String, Object> login(ApiServer.Req r) {
        Map<String, Object> u = s.account(p(r, "username").trim());
        if (u == null || !p(r, "password").equals(str(u.get("Pwd")))) {
            throw new Refused("账号或密码错误");
        }
        me = u;
        token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, (int) num(u.get("UserId")));
        Map<String, Object> e = ok("登录成功");
        e.put("Content", token);
        e.put("otherContent", project(mine(), LOGIN_USER));
        return e;
    }

    private Map<String, Object> getUserAllinfo() {
        Map<String, Object> e = ok("成功");
        e.put("otherContent", project(mine(), ALL_INFO));
        return e;
    }

    private Map<String, Object> regGetcode(ApiServer.Req r) {
        String phone = phone(r);
        if (s.account(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        sendCode(phone);
        return ok("验证码已发送");
    }

    private Map<String, Object> reg(ApiServer.Req r) {
        String phone = phone(r);
        if (s.account(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        String pwd = password(p(r, "Pwd"));
        useCode(phone, p(r, "pincode"));
        Map<String, Object> u = new LinkedHashMap<>(s.newAccount);
        int id = nextId(s.users, "UserId");
        u.put("UserId", id);
        u.put("UserZXID", String.valueOf(800000 + id));
        u.put("Phone", phone);
        u.put("Pwd", pwd);
        u.put("AccountDou", 0);
        s.users.add(u);
        return ok("注册成功");
    }

    private Map<String, Object> resetpwdGetcode(ApiServer.Req r) {
        String phone = phone(r);
        if (s.account(phone) == null) {
            throw new Refused("该手机号尚未注册");
        }
        sendCode(phone);
        return ok("验证码已发送，请注意查收");
    }

    private Map<String, Object> resetpwd(ApiServer.Req r) {
        String phone = phone(r);
        Map<String, Object> u = s.account(phone);
        if (u == null) {
            throw new Refused("该手机号尚未注册");
        }
        String pwd = password(p(r, "Pwd"));
        useCode(phone, p(r, "pincode").trim());
        u.put("Pwd", pwd);
        return ok("密码重置成功");
    }

    private Map<String, Object> changepwd(ApiServer.Req r) {
        if (!p(r, "UserPwdOld").equals(str(me.get("Pwd")))) {
            throw new Refused("原密码错误");
        }
        String pwd = password(p(r, "UserPwd"));
        if (pwd.equals(str(me.get("Pwd")))) {
            throw new Refused("新密码不能与旧密码一样");
        }
        me.put("Pwd", pwd);
        return ok("密码修改成功");
    }

    private Map<String, Object> myBlankNameList(ApiServer.Req r) {
        List<Map<String, Object>> blocked = new ArrayList<>();
        for (Object id : listOf(me, "Blacklist")) {
            Map<String, Object> u = user((int) num(id));
            if (u != null) {
                blocked.add(u);
            }
        }
        Collections.reverse(blocked); // the latest first
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> u : slice(r, blocked, e, 10)) {
            items.add(project(view(u), SMALL_USER));
        }
        e.put("PageContent", items);
        return e;
    }

    // ---- ZhuanJiaCenter -------------------------------------------------------------------------

    private Map<String, Object> setFangdianState(int state, String done) {
        me.put("UserFangdianState", state);
        if (state == 1) {
            me.put("FangdianUntil", System.currentTimeMillis() + 3600000L);
        } else {
            me.remove("FangdianUntil");
        }
        return ok(done);
    }

    private Map<String, Object> chargeSet(ApiServer.Req r) {
        int charge = intParam(r, "UserRecharge", -1);
        if (charge < 0) {
            throw new Refused("费率格式不正确");
        }
        long max = num(me.get("userMaxCharge"));
        if (charge > max) {
            throw new Refused("您当前等级最高可设置" + (max / 100.0) + "元/分钟");
        }
        me.put("UserCharge", charge);
        return ok("费率设置成功");
    }

    private Map<String, Object> callTime() {
        Map<String, Object> e = ok("成功");
        List<Object> rows = new ArrayList<>();
        int uid = id(me);
        for (int day = 0; day < 7; day++) {
            for (int hour : hours(me, day)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserCallTimeSetId", uid * 1000 + day * 24 + hour);
                row.put("WeekDay", day);
                row.put("UserId", uid);
                row.put("CanCallHours", hour);
                rows.add(row);
            }
        }
        e.put("PageContent", rows);
        return e;
    }

    private Map<String, Object> callSet(ApiServer.Req r, boolean allDays) {
        List<Long> picked = new ArrayList<>();
        for (String h : p(r, "CanCallHours").split(",")) {
            if (h.trim().isEmpty()) {
                continue;
            }
            long hour;
            try {
                hour = Long.parseLong(h.trim());
            } catch (NumberFormatException e) {
                throw new Refused("时段格式不正确");
            }
            if (hour < 0 || hour > 23) {
                throw new Refused("时段格式不正确");
            }
            picked.add(hour);
        }
        List<Object> week = new ArrayList<>(listOf(me, "CallHours"));
        while (week.size() < 7) {
            week.add(new ArrayList<Object>());
        }
        if (allDays) {
            for (int day = 0; day < 7; day++) {
                week.set(day, new ArrayList<Object>(new TreeSet<Long>(picked)));
            }
        } else {
            int day = intParam(r, "WeekDay", -1);
            if (day < 0 || day > 6) {
                throw new Refused("星期参数不正确");
            }
            week.set(day, new ArrayList<Object>(new TreeSet<Long>(picked)));
        }
        me.put("CallHours", week);
        return ok("保存成功");
    }

    private Map<String, Object> goodAtList(List<Map<String, Object>> chosen) {
        return list(sorted(chosen, "OrderId", false), GOOD_AT);
    }

    private Map<String, Object> editQuestion(ApiServer.Req r) {
        List<Object> ids = new ArrayList<>();
        for (String part : p(r, "ConsultClassfyId").split(",")) {
            if (part.trim().isEmpty()) {
                continue;
            }
            long id;
            try {
                id = Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                throw new Refused("擅长分类格式不正确");
            }
            if (find(s.categories, "ConsultClassfyId", id) == null) {
                throw new Refused("擅长分类不存在：" + id);
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            throw new Refused("请至少选择一项擅长");
        }
        if (ids.size() > 9) {
            throw new Refused("最多可选择9项擅长");
        }
        me.put("GoodAt", ids);
        return ok("保存成功");
    }

    private Map<String, Object> getProfit(ApiServer.Req r) {
        ownOnly(r);
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        long[] sums = new long[8];
        for (Map<String, Object> f : financeOf(me)) {
            long amount = num(f.get("AccountDou"));
            if (num(f.get("FinancialType")) == 2) {
                sums[0] -= amount; // withdrawals are negative entries
                continue;
            }
            if (amount <= 0) {
                continue;
            }
            LocalDate day = LocalDate.parse(str(f.get("FinancialDate")).substring(0, 10), SLASH_DAY);
            YearMonth m = YearMonth.from(day);
            sums[6] += amount;
            if (m.equals(month)) sums[3] += amount;
            if (m.equals(month.minusMonths(1))) sums[7] += amount;
            if (m.equals(month.minusMonths(2))) sums[1] += amount;
            if (day.equals(today)) sums[4] += amount;
            if (day.equals(today.minusDays(1))) sums[5] += amount;
            if (day.equals(today.minusDays(2))) sums[2] += amount;
        }
        // in the order of PROFIT: totalWithdraw lastsmonthDou lastsdayDou curmonthDou curdayDou
        // lastdayDou totalDou lastmonthDou ("lasts" = the one before the last)
        Map<String, Object> profit = new LinkedHashMap<>();
        String[] keys = PROFIT.split(" ");
        for (int i = 0; i < keys.length; i++) {
            profit.put(keys[i], sums[i]);
        }
        Map<String, Object> e = ok("成功");
        e.put("otherContent", profit);
        return e;
    }

    private Map<String, Object> getProfitDetail(ApiServer.Req r) {
        ownOnly(r);
        List<Map<String, Object>> entries = sorted(financeOf(me), "FinancialDate", false);
        long balance = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : entries) {
            balance += num(f.get("AccountDou"));
            Map<String, Object> row = new HashMap<>(f);
            row.put("BalanceAccountDou", balance);
            rows.add(row);
        }
        Collections.reverse(rows); // the latest first, grouped by month
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> row : slice(r, rows, e, 20)) {
            items.add(project(row, FINANCE));
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> getWithdrawSet() {
        Map<String, Object> e = ok("成功");
        e.put("otherContent", withdrawSetView());
        return e;
    }

    private Map<String, Object> withdrawSetView() {
        Map<String, Object> set = mapOf(me, "WithdrawSet");
        if (set == null) {
            return null;
        }
        Map<String, Object> v = new HashMap<>(set);
        Map<String, Object> type = find(s.withdrawTypes, "WithdrawType", num(set.get("WithdrawType")));
        v.put("name", type == null ? "" : type.get("name"));
        v.put("UserId", id(me));
        return project(v, WITHDRAW_SET);
    }

    private Map<String, Object> withdrawals(ApiServer.Req r) {
        Map<String, Object> set = withdrawSetView();
        if (set == null) {
            throw new Refused("请先设置提现账号");
        }
        int yuan = intParam(r, "WithdrawMoney", 0);
        if (yuan <= 0) {
            throw new Refused("提现金额必须大于0");
        }
        long balance = num(me.get("AccountDou"));
        if (yuan * 100L > balance) {
            throw new Refused("余额不足，本次最多可提现" + (balance / 100) + "元");
        }
        me.put("AccountDou", balance - yuan * 100L);
        int withdrawId = nextId(s.withdrawals, "WithdrawId");
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("WithdrawId", withdrawId);
        w.put("UserId", id(me));
        w.put("WithdrawMoney", yuan);
        w.put("WithdrawType", set.get("WithdrawType"));
        w.put("GatherAccount", set.get("GatherAccount"));
        w.put("GatherName", set.get("GatherName"));
        w.put("AddTime", LocalDateTime.now().format(DASH_TIME));
        w.put("State", "处理中");
        s.withdrawals.add(w);
        Map<String, Object> f = new LinkedHashMap<>();
        int financialId = nextId(s.finance, "FinancialId");
        f.put("FinancialId", financialId);
        f.put("UserId", id(me));
        f.put("Title", "提现");
        f.put("AccountDou", -yuan * 100L);
        f.put("FinancialType", 2);
        f.put("RelateId", withdrawId);
        f.put("FinancialCode", "TX" + financialId);
        f.put("FinancialDate", LocalDateTime.now().format(SLASH_TIME));
        s.finance.add(f);
        return ok("提现申请已提交，" + yuan + "元将转入您的" + set.get("name") + "账号" + set.get("GatherAccount")
                + "，预计1-3个工作日到账");
    }

    private Map<String, Object> getCallRecord(ApiServer.Req r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : s.callRecords) {
            if (num(c.get("CounselorId")) == id(me)) {
                mine.add(c);
            }
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : slice(r, sorted(mine, "AddTime", true), e, 10)) {
            Map<String, Object> v = new HashMap<>(c);
            boolean done = "咨询成功".equals(c.get("CallRecordStateString"));
            long fee = done ? num(c.get("BillingTimeLength")) * num(c.get("UserCharge")) : 0;
            v.put("CallsFee", fee);
            v.put("CallsDou", fee);
            Map<String, Object> ev = mapOf(c, "EvaluateInfo");
            v.put("IsEvaluate", ev != null && !str(ev.get("ZhujiaoEvaluateContent")).isEmpty());
            Map<String, Object> item = project(v, CALL_RECORD);
            Map<String, Object> caller = user((int) num(c.get("UserId")));
            item.put("otherUserInfo", caller == null ? null : project(view(caller), SMALL_USER));
            item.put("EvaluateInfo", ev == null ? null : project(ev, EVALUATE));
            items.add(item);
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> receiveThankList(ApiServer.Req r) {
        int vid = viewUserId(r);
        List<Map<String, Object>> theirs = new ArrayList<>();
        for (Map<String, Object> t : s.thanks) {
            if (num(t.get("CounselorId")) == vid) {
                theirs.add(t);
            }
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : slice(r, sorted(theirs, "AddTime", true), e, 10)) {
            Map<String, Object> thanker = user((int) num(t.get("ThankUserId")));
            Map<String, Object> v = thanker == null ? new HashMap<String, Object>() : view(thanker);
            v.putAll(t);
            v.put("UserId", t.get("ThankUserId"));
            v.put("SubUserId", vid);
            items.add(project(v, THANK));
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> authenticationList() {
        Map<String, Object> e = ok("成功");
        Map<String, Object> auth = find(s.auths, "UserId", id(me));
        if (auth != null) {
            Map<String, Object> v = new HashMap<>(auth);
            Map<String, Object> grade = find(s.grades, "ProfessionalQualificationsId", num(auth.get("ProfessionalQualificationsId")));
            if (grade != null) {
                v.put("TitleName", grade.get("TitleName"));
                v.put("UserChargeStart", grade.get("UserChargeStart"));
                v.put("OrderId", grade.get("OrderId"));
            }
            e.put("otherContent", project(v, AUTH));
        }
        return e;
    }

    private Map<String, Object> authentication(ApiServer.Req r) {
        String name = p(r, "UserName").trim();
        if (name.isEmpty()) {
            throw new Refused("请填写真实姓名");
        }
        int sex = intParam(r, "UserSex", 0);
        if (sex != 1 && sex != 2) {
            throw new Refused("请选择性别");
        }
        if (find(s.grades, "ProfessionalQualificationsId", intParam(r, "ProfessionalQualificationsId", -1)) == null) {
            throw new Refused("请选择资质等级");
        }
        if (p(r, "CertificateNo").trim().isEmpty()) {
            throw new Refused("请填写资格证书编号");
        }
        if (p(r, "IdCardNum").trim().length() < 15) {
            throw new Refused("身份证号码格式有误");
        }
        Map<String, Object> old = find(s.auths, "UserId", id(me));
        String[] photoKeys = {"QualificationCertificate", "IdCardPhoto1", "IdCardPhoto2"};
        String[] photoNames = {"资格证书照", "身份证正面照", "身份证反面照"};
        for (int i = 0; i < photoKeys.length; i++) {
            if (!r.files.containsKey(photoKeys[i]) && (old == null || str(old.get(photoKeys[i])).isEmpty())) {
                throw new Refused(photoNames[i] + "不能为空");
            }
        }
        Map<String, Object> auth = old;
        if (auth == null) {
            auth = new LinkedHashMap<>();
            auth.put("UserDataAuthId", nextId(s.auths, "UserDataAuthId"));
            auth.put("UserId", id(me));
            s.auths.add(auth);
        }
        for (String key : photoKeys) {
            if (r.files.containsKey(key)) {
                auth.put(key, s.store(r.files.get(key), "auth" + id(me)));
            }
        }
        auth.put("UserName", name);
        auth.put("UserSex", sex);
        auth.put("ProfessionalQualificationsId", intParam(r, "ProfessionalQualificationsId", -1));
        auth.put("Experience", p(r, "Experience"));
        auth.put("IdCardNum", p(r, "IdCardNum").trim());
        auth.put("CertificateNo", p(r, "CertificateNo").trim());
        auth.put("AddTime", LocalDateTime.now().format(DASH_TIME));
        auth.put("AuditState", 0);
        auth.put("AuditOpinion", "");
        auth.put("AudtiTime", "");
        auth.put("AuditSysUser", 0);
        me.put("AuditState", 0);
        me.put("UserName", name);
        return ok("认证资料已提交，我们将在1-3个工作日内完成审核");
    }

    private Map<String, Object> editExpertsInfo(ApiServer.Req r) {
        Map<String, Object> changes = new LinkedHashMap<>();
        for (String key : EDITABLE.split(" ")) {
            if (!r.p.containsKey(key)) {
                continue;
            }
            String value = r.p.get(key);
            if (key.equals("UserSex")) {
                int sex = intParam(r, key, 0);
                if (sex != 1 && sex != 2) {
                    throw new Refused("性别不正确");
                }
                changes.put(key, sex);
            } else if (key.equals("CityId")) {
                changes.put(key, intParam(r, key, 0));
            } else if (key.equals("Birthday")) {
                if (!value.trim().isEmpty() && birthday(value) == null) {
                    throw new Refused("出生日期格式不正确");
                }
                changes.put(key, value.trim());
            } else {
                changes.put(key, value);
            }
        }
        ApiServer.Part photo = r.files.get("UserPhoto");
        if (photo == null && !r.files.isEmpty()) {
            photo = r.files.values().iterator().next();
        }
        if (changes.isEmpty() && photo == null) {
            throw new Refused("没有需要保存的资料");
        }
        me.putAll(changes);
        if (photo != null) {
            String url = s.store(photo, "avatar" + id(me));
            me.put("UserPhotoSmall", url);
            me.put("UserPhotoBig", url);
        }
        Map<String, Object> e = ok("保存成功");
        e.put("otherContent", project(mine(), LOGIN_USER));
        return e;
    }

    private Map<String, Object> withdrawsetGetcode() {
        String phone = str(me.get("Phone"));
        sendCode(phone);
        return ok("验证码已发送至手机尾号" + phone.substring(Math.max(0, phone.length() - 4)));
    }

    private Map<String, Object> withdrawSet(ApiServer.Req r) {
        int type = intParam(r, "WithdrawType", -1);
        if (find(s.withdrawTypes, "WithdrawType", type) == null) {
            throw new Refused("请选择提现方式");
        }
        String account = p(r, "GatherAccount").trim();
        if (account.isEmpty()) {
            throw new Refused("请填写提现账号");
        }
        String name = p(r, "GatherName").trim();
        if (name.isEmpty()) {
            throw new Refused("请填写收款人姓名");
        }
        useCode(str(me.get("Phone")), p(r, "pincode").trim());
        Map<String, Object> set = mapOf(me, "WithdrawSet");
        if (set == null) {
            int max = 0;
            for (Map<String, Object> u : s.users) {
                Map<String, Object> other = mapOf(u, "WithdrawSet");
                if (other != null) {
                    max = Math.max(max, (int) num(other.get("UserWithdrawSetID")));
                }
            }
            set = new LinkedHashMap<>();
            set.put("UserWithdrawSetID", max + 1);
            me.put("WithdrawSet", set);
        }
        set.put("WithdrawType", type);
        set.put("GatherAccount", account);
        set.put("GatherName", name);
        set.put("AddTime", LocalDateTime.now().format(DASH_TIME));
        return ok("提现账号设置成功");
    }

    private Map<String, Object> uploadVoice(ApiServer.Req r) {
        ApiServer.Part voice = r.files.get("VoiceFile");
        if (voice == null && !r.files.isEmpty()) {
            voice = r.files.values().iterator().next();
        }
        if (voice == null || voice.data.length == 0) {
            throw new Refused("请选择要上传的语音文件");
        }
        me.put("VoiceFilePath", s.store(voice, "voice" + id(me)));
        return ok("上传成功");
    }

    // ---- ZhuanJiaInfo ---------------------------------------------------------------------------

    private Map<String, Object> zhuanjiainfo(ApiServer.Req r) {
        Map<String, Object> u = user(viewUserId(r));
        if (u == null) {
            throw new Refused("该咨询师不存在");
        }
        Map<String, Object> v = view(u);
        Map<String, Object> info = project(v, DETAIL);
        info.put("UserAccount", project(v, ACCOUNT));
        List<Object> times = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            List<Integer> hours = hours(u, day);
            if (!hours.isEmpty()) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("CallTime", intervals(hours));
                t.put("WeekDay", day);
                times.add(t);
            }
        }
        info.put("listUserCallTimeSet", times);
        Map<String, Object> e = ok("成功");
        e.put("otherContent", info);
        return e;
    }

    private Map<String, Object> userCallRecordEvaluate(ApiServer.Req r) {
        int vid = viewUserId(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : s.callRecords) {
            Map<String, Object> ev = mapOf(c, "EvaluateInfo");
            Map<String, Object> caller = user((int) num(c.get("UserId")));
            if (num(c.get("CounselorId")) != vid || ev == null || caller == null
                    || str(ev.get("ZhujiaoEvaluateContent")).isEmpty()) {
                continue;
            }
            Map<String, Object> v = view(caller);
            v.put("EvaluateScore", c.get("EvaluateScore"));
            v.put("ZhujiaoEvaluateContent", ev.get("ZhujiaoEvaluateContent"));
            v.put("ZhujiaoEvaluateDate", ev.get("ZhujiaoEvaluateDate"));
            v.put("UserPhotoPath", caller.get("UserPhotoSmall"));
            rows.add(v);
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> v : slice(r, sorted(rows, "ZhujiaoEvaluateDate", true), e, 10)) {
            items.add(project(v, COMMENT));
        }
        e.put("PageContent", items);
        return e;
    }

    // ---- OtherUserInfo --------------------------------------------------------------------------

    private Map<String, Object> getSysMessageList(ApiServer.Req r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : s.messages) {
            if (num(m.get("MessageType")) == 1 && num(m.get("ReceiveUserId")) == id(me)) {
                mine.add(m);
            }
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : slice(r, sorted(mine, "SendTime", true), e, 10)) {
            items.add(project(m, MESSAGE));
            m.put("IsRead", true);
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> getUserMessageList(ApiServer.Req r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : s.messages) {
            if (num(m.get("MessageType")) == 2
                    && (num(m.get("ReceiveUserId")) == id(me) || num(m.get("SendUserId")) == id(me))) {
                mine.add(m);
            }
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : slice(r, sorted(mine, "SendTime", true), e, 10)) {
            Map<String, Object> item = project(m, MESSAGE);
            boolean received = num(m.get("ReceiveUserId")) == id(me);
            Map<String, Object> other = user((int) num(m.get(received ? "SendUserId" : "ReceiveUserId")));
            Map<String, Object> otherInfo = other == null ? null : project(view(other), SMALL_USER);
            item.put("SendMessageUserInfo", received ? otherInfo : null);
            item.put("ReceiveMessageUserInfo", received ? null : otherInfo);
            items.add(item);
            if (received) {
                m.put("IsRead", true);
            }
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> delMessage(ApiServer.Req r) {
        Map<String, Object> m = find(s.messages, "UserMessageId", intParam(r, "UserMessageId", -1));
        if (m == null || (num(m.get("ReceiveUserId")) != id(me) && num(m.get("SendUserId")) != id(me))) {
            throw new Refused("消息不存在或已删除");
        }
        s.messages.remove(m);
        return ok("删除成功");
    }

    private Map<String, Object> sendMessage(ApiServer.Req r) {
        Map<String, Object> to = user(intParam(r, "ViewUserId", -1));
        if (to == null) {
            throw new Refused("用户不存在");
        }
        String content = p(r, "MessageContent");
        if (content.trim().isEmpty()) {
            throw new Refused("消息内容不能为空");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UserMessageId", nextId(s.messages, "UserMessageId"));
        m.put("MessageType", 2);
        m.put("SendUserId", id(me));
        m.put("ReceiveUserId", id(to));
        m.put("MessageContent", content);
        m.put("SendTime", LocalDateTime.now().format(DASH_TIME));
        m.put("IsRead", false);
        s.messages.add(m);
        return ok("发送成功");
    }

    private Map<String, Object> addBlank(ApiServer.Req r) {
        if (r.p.containsKey("ReportContent")) {
            String content = p(r, "ReportContent");
            if (content.trim().isEmpty()) {
                throw new Refused("反馈内容不能为空");
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("UserId", id(me));
            f.put("ReportTitle", p(r, "ReportTitle"));
            f.put("ReportContent", content);
            f.put("AddTime", LocalDateTime.now().format(DASH_TIME));
            s.feedback.add(f);
            return ok("反馈成功，感谢您的反馈");
        }
        Map<String, Object> other = user(intParam(r, "ViewUserId", -1));
        if (other == null) {
            throw new Refused("用户不存在");
        }
        if (id(other) == id(me)) {
            throw new Refused("不能将自己加入黑名单");
        }
        List<Object> blocked = new ArrayList<>(listOf(me, "Blacklist"));
        if (!containsId(blocked, id(other))) {
            blocked.add(id(other));
        }
        me.put("Blacklist", blocked);
        if ("1".equals(p(r, "IsReport"))) {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("UserId", id(me));
            report.put("ReportUserId", id(other));
            report.put("AddTime", LocalDateTime.now().format(DASH_TIME));
            s.reports.add(report);
        }
        return ok("已加入黑名单");
    }

    private Map<String, Object> removeBlank(ApiServer.Req r) {
        int other = intParam(r, "ViewUserId", -1);
        List<Object> blocked = new ArrayList<>(listOf(me, "Blacklist"));
        if (!containsId(blocked, other)) {
            throw new Refused("该用户不在黑名单中");
        }
        for (int i = blocked.size() - 1; i >= 0; i--) {
            if (num(blocked.get(i)) == other) {
                blocked.remove(i);
            }
        }
        me.put("Blacklist", blocked);
        return ok("已移出黑名单");
    }

    // ---- Ask ------------------------------------------------------------------------------------

    private Map<String, Object> getAskList(ApiServer.Req r) {
        int vid = r.p.containsKey("ViewUserId") ? intParam(r, "ViewUserId", -1) : -1;
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> q : s.questions) {
            if (vid == -1 || latestAnswer(q, vid) != null) {
                chosen.add(q);
            }
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> q : slice(r, sorted(chosen, "AddTime", true), e, 10)) {
            Map<String, Object> item = project(questionView(q), QUESTION);
            Map<String, Object> a = latestAnswer(q, vid);
            item.put("AnswerContent", a == null ? "" : str(a.get("AnswerContent")));
            item.put("UserInfo", asker(q, ASK_USER));
            items.add(item);
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> getAskAnswerList(ApiServer.Req r) {
        int vid = viewUserId(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> q : s.questions) {
            for (Map<String, Object> a : answersOf(q)) {
                if (num(a.get("UserId")) != vid) {
                    continue;
                }
                Map<String, Object> v = questionView(q);
                v.putAll(a);
                v.put("ThankCount", thankCount(a));
                Map<String, Object> asker = asker(q, SMALL_USER);
                v.put("UserName", asker.get("ShowUserName"));
                v.put("UserNick", asker.get("ShowUserName"));
                v.put("UserPhoto", asker.get("UserPhotoSmall"));
                rows.add(v);
            }
        }
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> v : slice(r, sorted(rows, "AddTime", true), e, 10)) {
            Map<String, Object> item = project(v, ANSWER_ITEM);
            // this bean declares these three with other types than the question beans
            item.put("IsCanCall", String.valueOf(bool(v.get("IsCanCall"))));
            item.put("CallCharge", String.valueOf(num(v.get("CallCharge"))));
            item.put("CallIsSolve", bool(v.get("CallIsSolve")) ? 1 : 0);
            items.add(item);
        }
        e.put("PageContent", items);
        return e;
    }

    private Map<String, Object> getProblemInfo(ApiServer.Req r) {
        Map<String, Object> q = find(s.questions, "AskProblemId", intParam(r, "AskProblemId", -1));
        if (q == null) {
            throw new Refused("该问题不存在或已删除");
        }
        q.put("BrowseCount", num(q.get("BrowseCount")) + 1);
        Map<String, Object> info = project(questionView(q), QUESTION);
        info.put("UserInfo", asker(q, SMALL_USER));
        List<Object> answers = new ArrayList<>();
        for (Map<String, Object> a : sorted(answersOf(q), "AddTime", true)) {
            Map<String, Object> v = new HashMap<>(a);
            v.put("AskProblemId", q.get("AskProblemId"));
            v.put("ThankCount", thankCount(a));
            Map<String, Object> item = project(v, ANSWER);
            Map<String, Object> answerer = user((int) num(a.get("UserId")));
            item.put("UserInfo", answerer == null ? null : project(view(answerer), ASK_USER));
            List<Object> pumps = new ArrayList<>();
            for (Object o : listOf(a, "pumps")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> pump = new HashMap<>((Map<String, Object>) o);
                pump.put("AskAnswerId", a.get("AskAnswerId"));
                pump.put("AskProblemId", q.get("AskProblemId"));
                pumps.add(project(pump, PUMP));
            }
            item.put("ListPump", pumps);
            answers.add(item);
        }
        info.put("ListAnswer", answers);
        Map<String, Object> e = ok("成功");
        e.put("otherContent", info);
        return e;
    }

    private Map<String, Object> answer(ApiServer.Req r) {
        Map<String, Object> q = find(s.questions, "AskProblemId", intParam(r, "AskProblemId", -1));
        if (q == null) {
            throw new Refused("该问题不存在或已删除");
        }
        String content = p(r, "AnswerContent");
        if (content.trim().isEmpty()) {
            throw new Refused("回答内容不能为空");
        }
        int max = 0;
        for (Map<String, Object> other : s.questions) {
            for (Map<String, Object> a : answersOf(other)) {
                max = Math.max(max, (int) num(a.get("AskAnswerId")));
            }
        }
        String now = LocalDateTime.now().format(DASH_MINUTE);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("AskAnswerId", max + 1);
        a.put("UserId", id(me));
        a.put("AnswerContent", content);
        a.put("AddTime", now);
        a.put("pumps", new ArrayList<Object>());
        List<Object> answers = new ArrayList<>(listOf(q, "answers"));
        answers.add(a);
        q.put("answers", answers);
        q.put("UpdateTime", now);
        return ok("回答成功");
    }

    // ---- PubInfo --------------------------------------------------------------------------------

    private Map<String, Object> getVersion(ApiServer.Req r) {
        // The installed version is given as VersionCode or VersionName; when neither is known,
        // nothing counts as newer.
        boolean newer;
        if (r.p.containsKey("VersionCode")) {
            newer = num(s.version.get("VersionCode")) > intParam(r, "VersionCode", Integer.MAX_VALUE);
        } else {
            newer = !p(r, "VersionName").trim().isEmpty()
                    && compareVersions(str(s.version.get("VersionName")), p(r, "VersionName").trim()) > 0;
        }
        Map<String, Object> e = ok(newer ? s.baseUrl() + "files/" + str(s.version.get("ApkFile")) : "");
        e.put("Content", newer ? str(s.version.get("Content")) : "");
        e.put("otherContent", s.version.isEmpty() ? null : new LinkedHashMap<>(s.version));
        return e;
    }

    /** Compares dotted versions part by part, numerically where both parts are numbers: 1.10 > 1.9. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    // ---- views ----------------------------------------------------------------------------------

    /** The current user with the derived fields and the login token. */
    private Map<String, Object> mine() {
        Map<String, Object> v = view(me);
        v.put("token", token);
        return v;
    }

    /** A user record with the fields that follow from it and from the rest of the state. */
    private Map<String, Object> view(Map<String, Object> u) {
        int uid = id(u);
        if (num(u.get("UserFangdianState")) == 1 && u.containsKey("FangdianUntil")
                && num(u.get("FangdianUntil")) < System.currentTimeMillis()) {
            u.put("UserFangdianState", 0); // the hour is over
            u.remove("FangdianUntil");
        }
        Map<String, Object> v = new HashMap<>(u);
        long sex = num(u.get("UserSex"));
        v.put("UserSexName", sex == 1 ? "男" : sex == 2 ? "女" : "");
        LocalDate birthday = birthday(str(u.get("Birthday")));
        v.put("UserAge", birthday == null ? 0 : Period.between(birthday, LocalDate.now()).getYears());
        StringBuilder ids = new StringBuilder();
        StringBuilder titles = new StringBuilder();
        for (Map<String, Object> c : selectedCategories(u)) {
            ids.append(ids.length() == 0 ? "" : ",").append(num(c.get("ConsultClassfyId")));
            titles.append(titles.length() == 0 ? "" : " ").append(str(c.get("TitleName")));
        }
        v.put("ConsultClassfys", ids.toString());
        v.put("strConsultClassfys", titles.toString());
        int space = titles.indexOf(" ");
        v.put("ConsultClassfyTitle", space < 0 ? titles.toString() : titles.substring(0, space));
        long successCount = 0, successLength = 0, good = 0, bad = 0, scored = 0, scoreSum = 0, dialCount = 0, dialLength = 0;
        for (Map<String, Object> c : s.callRecords) {
            boolean done = "咨询成功".equals(c.get("CallRecordStateString"));
            if (num(c.get("CounselorId")) == uid) {
                if (done) {
                    successCount++;
                    successLength += num(c.get("BillingTimeLength"));
                }
                if (mapOf(c, "EvaluateInfo") != null) {
                    long score = num(c.get("EvaluateScore"));
                    scored++;
                    scoreSum += score;
                    if (score >= 4) good++;
                    if (score <= 2) bad++;
                }
            }
            if (num(c.get("UserId")) == uid && done) {
                dialCount++;
                dialLength += num(c.get("BillingTimeLength"));
            }
        }
        v.put("CallSuccessCount", successCount);
        v.put("CallSuccessLength", successLength);
        v.put("DailSuccessCount", dialCount);
        v.put("DailSuccessLength", dialLength);
        v.put("EvaluateGoodCount", good);
        v.put("EvaluateBadCount", bad);
        v.put("EvaluateScore", scored == 0 ? 0 : Math.round((double) scoreSum / scored));
        v.put("UserMood", u.get("MoodContent"));
        v.put("IsBanckName", me != null && containsId(listOf(me, "Blacklist"), uid) ? 1 : 0);
        return v;
    }

    private Map<String, Object> questionView(Map<String, Object> q) {
        Map<String, Object> v = new HashMap<>(q);
        v.put("AnswerCount", answersOf(q).size());
        return v;
    }

    /** The asker of a question; an anonymous asker shows no name or photo. */
    private Map<String, Object> asker(Map<String, Object> q, String keys) {
        Map<String, Object> u = user((int) num(q.get("UserId")));
        Map<String, Object> v = u == null ? new HashMap<String, Object>() : view(u);
        if (bool(q.get("IsAnonymous"))) {
            v.put("ShowUserName", "匿名用户");
            v.put("UserPhotoSmall", "");
            v.put("UserPhotoBig", "");
        }
        return project(v, keys);
    }

    /** The latest answer of that user (any user for -1), or null. */
    private Map<String, Object> latestAnswer(Map<String, Object> q, int userId) {
        Map<String, Object> latest = null;
        for (Map<String, Object> a : answersOf(q)) {
            if ((userId == -1 || num(a.get("UserId")) == userId)
                    && (latest == null || str(a.get("AddTime")).compareTo(str(latest.get("AddTime"))) >= 0)) {
                latest = a;
            }
        }
        return latest;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answersOf(Map<String, Object> q) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Object a : listOf(q, "answers")) {
            answers.add((Map<String, Object>) a);
        }
        return answers;
    }

    private long thankCount(Map<String, Object> a) {
        long n = 0;
        for (Map<String, Object> t : s.thanks) {
            if (num(t.get("AskAnswerId")) == num(a.get("AskAnswerId"))) {
                n++;
            }
        }
        return n;
    }

    private List<Map<String, Object>> selectedCategories(Map<String, Object> u) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Object id : listOf(u, "GoodAt")) {
            Map<String, Object> c = find(s.categories, "ConsultClassfyId", num(id));
            if (c != null) {
                chosen.add(c);
            }
        }
        return chosen;
    }

    private List<Map<String, Object>> financeOf(Map<String, Object> u) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> f : s.finance) {
            if (num(f.get("UserId")) == id(u)) {
                entries.add(f);
            }
        }
        return entries;
    }

    private List<Integer> hours(Map<String, Object> u, int day) {
        List<Object> week = listOf(u, "CallHours");
        List<Integer> hours = new ArrayList<>();
        if (day < week.size() && week.get(day) instanceof List) {
            for (Object h : (List<?>) week.get(day)) {
                hours.add((int) num(h));
            }
        }
        Collections.sort(hours);
        return hours;
    }

    /** Open hours as the app writes them: [9, 10, 11, 14] gives "9:00-11:59, 14:00-14:59". */
    private static String intervals(List<Integer> hours) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hours.size(); i++) {
            int start = hours.get(i);
            while (i + 1 < hours.size() && hours.get(i + 1) == hours.get(i) + 1) {
                i++;
            }
            sb.append(sb.length() == 0 ? "" : ", ").append(start).append(":00-").append(hours.get(i)).append(":59");
        }
        return sb.toString();
    }

    // ---- helpers --------------------------------------------------------------------------------

    private Map<String, Object> ok(String msgbox) {
        return s.envelope(200, msgbox);
    }

    private Map<String, Object> list(List<Map<String, Object>> rows, String keys) {
        Map<String, Object> e = ok("成功");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            items.add(project(row, keys));
        }
        e.put("PageContent", items);
        return e;
    }

    /** The rows of page CurPage (1-based) of PageSize rows; sets CurPage and PageCount. */
    private static List<Map<String, Object>> slice(ApiServer.Req r, List<Map<String, Object>> rows,
                                                   Map<String, Object> envelope, int defaultSize) {
        int size = Math.max(1, intParam(r, "PageSize", defaultSize));
        int page = Math.max(1, intParam(r, "CurPage", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        envelope.put("CurPage", page);
        envelope.put("PageCount", Math.max(1, (rows.size() + size - 1) / size));
        return new ArrayList<>(rows.subList(from, to));
    }

    /** The keys of one bean, each with a value of the type the bean declares. */
    static Map<String, Object> project(Map<String, Object> src, String keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys.split(" ")) {
            Object v = src.get(k);
            if (INTS.contains(k)) {
                out.put(k, num(v));
            } else if (BOOLS.contains(k)) {
                out.put(k, bool(v));
            } else {
                out.put(k, str(v));
            }
        }
        return out;
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> rows, final String key, final boolean latestFirst) {
        List<Map<String, Object>> copy = new ArrayList<>(rows);
        Collections.sort(copy, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                Object x = a.get(key);
                Object y = b.get(key);
                int c = (x instanceof Number || y instanceof Number)
                        ? Long.compare(num(x), num(y)) : str(x).compareTo(str(y));
                return latestFirst ? -c : c;
            }
        });
        return copy;
    }

    private Map<String, Object> user(int id) {
        return find(s.users, "UserId", id);
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, long value) {
        for (Map<String, Object> row : rows) {
            if (row.get(key) != null && num(row.get(key)) == value) {
                return row;
            }
        }
        return null;
    }

    private static int nextId(List<Map<String, Object>> rows, String key) {
        long max = 0;
        for (Map<String, Object> row : rows) {
            max = Math.max(max, num(row.get(key)));
        }
        return (int) max + 1;
    }

    private static int id(Map<String, Object> u) {
        return (int) num(u.get("UserId"));
    }

    private int viewUserId(ApiServer.Req r) {
        return r.p.containsKey("ViewUserId") ? intParam(r, "ViewUserId", -1) : id(me);
    }

    private void ownOnly(ApiServer.Req r) {
        if (viewUserId(r) != id(me)) {
            throw new Refused("只能查看自己的收益");
        }
    }

    private static boolean containsId(List<Object> ids, long id) {
        for (Object o : ids) {
            if (num(o) == id) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listOf(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof List ? (List<Object>) v : new ArrayList<Object>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mapOf(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    private static String p(ApiServer.Req r, String key) {
        String v = r.p.get(key);
        return v == null ? "" : v;
    }

    private static int intParam(ApiServer.Req r, String key, int absent) {
        String v = r.p.get(key);
        if (v == null || v.trim().isEmpty()) {
            return absent;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数格式不正确：" + key);
        }
    }

    private static String phone(ApiServer.Req r) {
        String phone = p(r, "PhoneNum").replace(" ", "");
        if (!phone.matches("^[1][3-9][0-9]{9}$")) {
            throw new Refused("手机号码格式不正确");
        }
        return phone;
    }

    private static String password(String pwd) {
        if (!pwd.matches("[a-zA-Z0-9]{1,20}")) {
            throw new Refused("密码格式不正确");
        }
        return pwd;
    }

    private void sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        s.codes.put(phone, code);
        s.pendingCodes.put(phone, code);
        System.out.println("[ApiServer] verification code for " + phone + ": " + code);
    }

    private void useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(s.pendingCodes.get(phone))) {
            throw new Refused("验证码错误");
        }
        s.pendingCodes.remove(phone);
    }

    private static LocalDate birthday(String text) {
        String[] parts = text.trim().split("[-/]");
        if (parts.length != 3) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof Boolean) {
            return ((Boolean) o) ? 1 : 0;
        }
        if (o instanceof String) {
            try {
                return Long.parseLong(((String) o).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static boolean bool(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Number) {
            return ((Number) o).longValue() != 0;
        }
        return o != null && ("true".equalsIgnoreCase(o.toString()) || "1".equals(o.toString()));
    }

    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o.toString();
    }
}
