/*
 * A serializable holder for one user's profile and account values, as plain strings and ints, each
 * with a setter and a getter. The setters store their argument unchecked. Most getters hand the
 * stored value back unchanged. The one exception is getAccountBi, which scales the stored number
 * down by 100, so its setter and getter are not symmetric. UserAllInfoRoot carries an instance of
 * this class in its otherContent field.
 */
package cn.jalmerel.hexinli.counselor.bean.user;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UserAllInfoContent implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after field changes
     * that stay compatible. Changing this number makes those instances fail to deserialize with an
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1864975258645493734L;

    /**
     * Like every int field here, it reads 0 until a setter runs, so an unset value looks the same
     * as an explicit 0.
     */
    private int AuditState;
    private String VoiceFilePath; //语音简介地址

    public String getVoiceFilePath() {
        return VoiceFilePath;
    }

    /**
     * The parameter name differs from the field only in case, so the bare assignment reaches the
     * field without "this.".
     */
    public void setVoiceFilePath(String voiceFilePath) {
        VoiceFilePath = voiceFilePath;
    }

	private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    private int UserFangdianState;

    public int getUserFangdianState() {
        return UserFangdianState;
    }

    public void setUserFangdianState(int userFangdianState) {
        UserFangdianState = userFangdianState;
    }

    public int getUserMaxCharge() {
        return userMaxCharge;
    }

    public void setUserMaxCharge(int userMaxCharge) {
        this.userMaxCharge = userMaxCharge;
    }

    public String getTraining() {
        return Training;
    }

    public void setTraining(String training) {
        Training = training;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getMoodContent() {
        return MoodContent;
    }

    public void setMoodContent(String moodContent) {
        MoodContent = moodContent;
    }

    public int getAuditState() {
		return AuditState;
	}

	public void setAuditState(int auditState) {
		AuditState = auditState;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Fields declared after the accessors behave the same as those declared before them, because
	 * member order has no effect in Java.
	 */
	private int userMaxCharge;
	private String Training;
    private String marks;
    private String MoodContent;

	private String token;

    /**
     * The parameter has the same name as the field, so "this." is required here; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setGraduateInstitutions(String GraduateInstitutions) {
        this.GraduateInstitutions = GraduateInstitutions;
    }

    public String getGraduateInstitutions() {
        return GraduateInstitutions;
    }

    public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setUserZXID(String UserZXID) {
		this.UserZXID = UserZXID;
	}

	public String getUserZXID() {
		return UserZXID;
	}

	public void setIntegration(int Integration) {
		this.Integration = Integration;
	}

	public int getIntegration() {
		return Integration;
	}

	public void setAccount1(int Account1) {
		this.Account1 = Account1;
	}

	public int getAccount1() {
		return Account1;
	}

	public void setIntegration1(int Integration1) {
		this.Integration1 = Integration1;
	}

	public int getIntegration1() {
		return Integration1;
	}

	public void setUserDataComplete(int UserDataComplete) {
		this.UserDataComplete = UserDataComplete;
	}

	public int getUserDataComplete() {
		return UserDataComplete;
	}

	public void setCityId(int CityId) {
		this.CityId = CityId;
	}

	public int getCityId() {
		return CityId;
	}

	public void setUserType(int UserType) {
		this.UserType = UserType;
	}

	public int getUserType() {
		return UserType;
	}

	public void setUserId(int UserId) {
		this.UserId = UserId;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserSex(int UserSex) {
		this.UserSex = UserSex;
	}

	public int getUserSex() {
		return UserSex;
	}

	public void setConsultClassfyTitle(String ConsultClassfyTitle) {
		this.ConsultClassfyTitle = ConsultClassfyTitle;
	}

	public String getConsultClassfyTitle() {
		return ConsultClassfyTitle;
	}

	public void setUserTypeName(String UserTypeName) {
		this.UserTypeName = UserTypeName;
	}

	public String getUserTypeName() {
		return UserTypeName;
	}

	public void setCulturalDegree(String CulturalDegree) {
		this.CulturalDegree = CulturalDegree;
	}

	public String getCulturalDegree() {
		return CulturalDegree;
	}

	public void setCharm(int Charm) {
		this.Charm = Charm;
	}

	public int getCharm() {
		return Charm;
	}

	public void setExperience(String Experience) {
		this.Experience = Experience;
	}

	public String getExperience() {
		return Experience;
	}

	public void setShowUserName(String ShowUserName) {
		this.ShowUserName = ShowUserName;
	}

	public String getShowUserName() {
		return ShowUserName;
	}

	public void setGrade1(int Grade1) {
		this.Grade1 = Grade1;
	}

	public int getGrade1() {
		return Grade1;
	}

	/**
	 * The raw value is stored unscaled; the division by 100 happens only on read.
	 */
	public void setAccountBi(int AccountBi) {
		this.AccountBi = AccountBi;
	}

	/**
	 * Integer division truncates toward zero. For example, setAccountBi(250) makes this return 2,
	 * and a stored -150 gives -1. Passing this result back into setAccountBi therefore shrinks the
	 * stored amount by a factor of 100.
	 */
	public int getAccountBi() {
		return (this.AccountBi)/100;	
		}

	public void setSelfIntroduction(String SelfIntroduction) {
		this.SelfIntroduction = SelfIntroduction;
	}

	public String getSelfIntroduction() {
		return SelfIntroduction;
	}

	public void setUserCharge(int UserCharge) {
		this.UserCharge = UserCharge;
	}

	public int getUserCharge() {
		return UserCharge;
	}

	public void setDuties(String Duties) {
		this.Duties = Duties;
	}

	public String getDuties() {
		return Duties;
	}

	public void setProfessionalQualificationsId(int ProfessionalQualificationsId) {
		this.ProfessionalQualificationsId = ProfessionalQualificationsId;
	}

	public int getProfessionalQualificationsId() {
		return ProfessionalQualificationsId;
	}

	public void setUserSexName(String UserSexName) {
		this.UserSexName = UserSexName;
	}

	public String getUserSexName() {
		return UserSexName;
	}

	public void setGrade(int Grade) {
		this.Grade = Grade;
	}

	public int getGrade() {
		return Grade;
	}

	public void setUserPhotoBig(String UserPhotoBig) {
		this.UserPhotoBig = UserPhotoBig;
	}

	public String getUserPhotoBig() {
		return UserPhotoBig;
	}

	public void setUserPhotoSmall(String UserPhotoSmall) {
		this.UserPhotoSmall = UserPhotoSmall;
	}

	public String getUserPhotoSmall() {
		return UserPhotoSmall;
	}

	public void setBirthday(String Birthday) {
		this.Birthday = Birthday;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setUserAge(int UserAge) {
		this.UserAge = UserAge;
	}

	public int getUserAge() {
		return UserAge;
	}

	public void setCareer(String Career) {
		this.Career = Career;
	}

	public String getCareer() {
		return Career;
	}

	public void setRenzhengTitle(String RenzhengTitle) {
		this.RenzhengTitle = RenzhengTitle;
	}

	public String getRenzhengTitle() {
		return RenzhengTitle;
	}

	public void setEmotionalState(String EmotionalState) {
		this.EmotionalState = EmotionalState;
	}

	public String getEmotionalState() {
		return EmotionalState;
	}

	public void setCharm1(int Charm1) {
		this.Charm1 = Charm1;
	}

	public int getCharm1() {
		return Charm1;
	}

	public void setAccountDou(int AccountDou) {
		this.AccountDou = AccountDou;
	}

	public int getAccountDou() {
		return AccountDou;
	}

	public void setAccount2(int Account2) {
		this.Account2 = Account2;
	}

	public int getAccount2() {
		return Account2;
	}

	/**
	 * String fields stay null until their setter runs, and their getters return that null, so
	 * callers must handle it.
	 */
	private String CityName;
	private String UserZXID;
	private int Integration;
	private int Account1;
	private int Integration1;
	private int UserDataComplete;
	private int CityId;
	private int UserType;
	private int UserId;
	private String GraduateInstitutions;
	private int UserSex;
	private String ConsultClassfyTitle;
	private String UserTypeName;
	private String CulturalDegree;
	private int Charm;
	private String Experience;
	private String ShowUserName;
	private int Grade1;
	/**
	 * Holds the unscaled amount; only getAccountBi divides it.
	 */
	private int AccountBi;
	private String SelfIntroduction;
	private int UserCharge;
	private String Duties;
	private int ProfessionalQualificationsId;
	private String UserSexName;
	private int Grade;
	private String UserPhotoBig;
	private String UserPhotoSmall;
	private String Birthday;
	private int UserAge;
	private String Career;
	private String RenzhengTitle;
    private String EmotionalState;
	private int Charm1;
	private int AccountDou;
	private int Account2;
}
