/*
 * Holds one certification submission: applicant identity fields, certificate details, two id-card
 * photo strings, the chosen qualification with its OrderId and starting charge, and audit fields
 * such as state, opinion, time and auditing user. Every field is a plain getter and setter pair,
 * and no method derives or checks one field from another. TitleName, ProfessionalQualificationsId,
 * OrderId and UserChargeStart carry the same names and types as in GradePageContent, but nothing
 * here links the two classes.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

public class RenzhengInfoContent {
    private int UserDataAuthId;
    private int UserChargeStart;
    private String UserName;
    /**
     * CertificateNo and IdCardNum are Strings, so leading zeros and letters survive exactly as
     * supplied.
     */
    private String CertificateNo;
    private String TitleName;
    private int UserId;
    private String AddTime;
    /**
     * AuditState accepts any int; this class defines no set of states.
     */
    private int AuditState;
    private String QualificationCertificate;
    /**
     * The two photo fields, IdCardPhoto1 and IdCardPhoto2, are independent Strings, and either can
     * be null while the other is set.
     */
    private String IdCardPhoto1;
    /**
     * AuditSysUser is an int and defaults to 0 before it is set.
     */
    private int AuditSysUser;
    private String IdCardNum;
    /**
     * AudtiTime is a separate field from AddTime; both are unparsed Strings, so nothing orders or
     * compares them.
     */
    private String AudtiTime;
    private int OrderId;
    private int UserSex;
    private int ProfessionalQualificationsId;
    private String Experience;
    /**
     * AuditOpinion is free text stored as given, and it stays null until set.
     */
    private String AuditOpinion;
    private String IdCardPhoto2;

    public void setUserDataAuthId(int UserDataAuthId) {
        this.UserDataAuthId = UserDataAuthId;
    }

    public int getUserDataAuthId() {
        return UserDataAuthId;
    }

    public void setUserChargeStart(int UserChargeStart) {
        this.UserChargeStart = UserChargeStart;
    }

    public int getUserChargeStart() {
        return UserChargeStart;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setCertificateNo(String CertificateNo) {
        this.CertificateNo = CertificateNo;
    }

    public String getCertificateNo() {
        return CertificateNo;
    }

    public void setTitleName(String TitleName) {
        this.TitleName = TitleName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAuditState(int AuditState) {
        // Setting AuditState does not touch AudtiTime, AuditOpinion or AuditSysUser, so a caller
        // must update them together.
        this.AuditState = AuditState;
    }

    public int getAuditState() {
        return AuditState;
    }

    public void setQualificationCertificate(String QualificationCertificate) {
        this.QualificationCertificate = QualificationCertificate;
    }

    public String getQualificationCertificate() {
        return QualificationCertificate;
    }

    public void setIdCardPhoto1(String IdCardPhoto1) {
        this.IdCardPhoto1 = IdCardPhoto1;
    }

    public String getIdCardPhoto1() {
        return IdCardPhoto1;
    }

    public void setAuditSysUser(int AuditSysUser) {
        this.AuditSysUser = AuditSysUser;
    }

    public int getAuditSysUser() {
        return AuditSysUser;
    }

    public void setIdCardNum(String IdCardNum) {
        this.IdCardNum = IdCardNum;
    }

    public String getIdCardNum() {
        return IdCardNum;
    }

    public void setAudtiTime(String AudtiTime) {
        this.AudtiTime = AudtiTime;
    }

    public String getAudtiTime() {
        return AudtiTime;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setUserSex(int UserSex) {
        this.UserSex = UserSex;
    }

    public int getUserSex() {
        return UserSex;
    }

    public void setProfessionalQualificationsId(int ProfessionalQualificationsId) {
        this.ProfessionalQualificationsId = ProfessionalQualificationsId;
    }

    public int getProfessionalQualificationsId() {
        return ProfessionalQualificationsId;
    }

    public void setExperience(String Experience) {
        this.Experience = Experience;
    }

    public String getExperience() {
        return Experience;
    }

    public void setAuditOpinion(String AuditOpinion) {
        this.AuditOpinion = AuditOpinion;
    }

    public String getAuditOpinion() {
        return AuditOpinion;
    }

    public void setIdCardPhoto2(String IdCardPhoto2) {
        this.IdCardPhoto2 = IdCardPhoto2;
    }

    public String getIdCardPhoto2() {
        return IdCardPhoto2;
    }

}
