/*
 * Holds one entry of an attendance summary as it arrives in JSON: a subject name, an Integer id,
 * an adjustment pair and, for each month and for the total, a pair of string values ending in AD
 * and P. Gson fills the fields by matching each @SerializedName key, and the class is also both
 * Java Serializable and Android Parcelable. For the Parcelable path, writeToParcel and the
 * protected Parcel constructor must handle the same 30 values in the same sequence. The CREATOR
 * field turns a parcel back into an object through that constructor.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverAllpercentage implements Serializable, android.os.Parcelable
{

    /**
     * The two adjustment fields are declared D then A, but both parcel methods handle A first.
     * Gson maps by key, not by declaration order, so only the two parcel sequences have to agree
     * with each other.
     */
    @SerializedName("Adjustment_D")
    @Expose
    private String AdjustmentD;
    @SerializedName("Adjustment_A")
    @Expose
    private String AdjustmentA;
    @SerializedName("April_AD")
    @Expose
    private String aprilAD;
    @SerializedName("April_P")
    @Expose
    private String aprilP;
    @SerializedName("August_AD")
    @Expose
    private String augustAD;
    @SerializedName("August_P")
    @Expose
    private String augustP;
    @SerializedName("December_AD")
    @Expose
    private String decemberAD;
    @SerializedName("December_P")
    @Expose
    private String decemberP;
    @SerializedName("February_AD")
    @Expose
    private String februaryAD;
    @SerializedName("February_P")
    @Expose
    private String februaryP;
    @SerializedName("January_AD")
    @Expose
    private String januaryAD;
    @SerializedName("January_P")
    @Expose
    private String januaryP;
    @SerializedName("July_AD")
    @Expose
    private String julyAD;
    @SerializedName("July_P")
    @Expose
    private String julyP;
    @SerializedName("June_AD")
    @Expose
    private String juneAD;
    @SerializedName("June_P")
    @Expose
    private String juneP;
    @SerializedName("March_AD")
    @Expose
    private String marchAD;
    @SerializedName("March_P")
    @Expose
    private String marchP;
    @SerializedName("May_AD")
    @Expose
    private String mayAD;
    @SerializedName("May_P")
    @Expose
    private String mayP;
    @SerializedName("November_AD")
    @Expose
    private String novemberAD;
    @SerializedName("November_P")
    @Expose
    private String novemberP;
    @SerializedName("October_AD")
    @Expose
    private String octoberAD;
    @SerializedName("October_P")
    @Expose
    private String octoberP;
    /**
     * This key must match the server's JSON key letter for letter. If the string changes, Gson
     * finds no matching key and leaves both month fields null without any error.
     */
    @SerializedName("Septmber_AD")
    @Expose
    private String septmberAD;
    @SerializedName("Septmber_P")
    @Expose
    private String septmberP;
    @SerializedName("SxcSubjectName")
    @Expose
    private String sxcSubjectName;
    @SerializedName("Total_AD")
    @Expose
    private String totalAD;
    @SerializedName("Total_P")
    @Expose
    private String totalP;
    /**
     * This is a boxed Integer, so a missing key or a JSON null leaves it null rather than 0.
     */
    @SerializedName("UMIID")
    @Expose
    private java.lang.Integer uMIID;
    /**
     * Java serialization checks this value; changing it makes previously serialized instances
     * unreadable by this class.
     */
    private final static long serialVersionUID = -3519297160830867122L;

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Each readValue first
     * reads a type tag, so a null that was written comes back as null, and the cast is needed
     * because readValue returns Object. If a field is added to only one side, or at different
     * positions, every later field shifts by one. For example, the subject name would then land in
     * totalAD.
     */
    protected OverAllpercentage(android.os.Parcel in) {
        this.AdjustmentA = ((String) in.readValue((String.class.getClassLoader())));
        this.AdjustmentD = ((String) in.readValue((String.class.getClassLoader())));
        this.aprilAD = ((String) in.readValue((String.class.getClassLoader())));
        this.aprilP = ((String) in.readValue((String.class.getClassLoader())));
        this.augustAD = ((String) in.readValue((String.class.getClassLoader())));
        this.augustP = ((String) in.readValue((String.class.getClassLoader())));
        this.decemberAD = ((String) in.readValue((String.class.getClassLoader())));
        this.decemberP = ((String) in.readValue((String.class.getClassLoader())));
        this.februaryAD = ((String) in.readValue((String.class.getClassLoader())));
        this.februaryP = ((String) in.readValue((String.class.getClassLoader())));
        this.januaryAD = ((String) in.readValue((String.class.getClassLoader())));
        this.januaryP = ((String) in.readValue((String.class.getClassLoader())));
        this.julyAD = ((String) in.readValue((String.class.getClassLoader())));
        this.julyP = ((String) in.readValue((String.class.getClassLoader())));
        this.juneAD = ((String) in.readValue((String.class.getClassLoader())));
        this.juneP = ((String) in.readValue((String.class.getClassLoader())));
        this.marchAD = ((String) in.readValue((String.class.getClassLoader())));
        this.marchP = ((String) in.readValue((String.class.getClassLoader())));
        this.mayAD = ((String) in.readValue((String.class.getClassLoader())));
        this.mayP = ((String) in.readValue((String.class.getClassLoader())));
        this.novemberAD = ((String) in.readValue((String.class.getClassLoader())));
        this.novemberP = ((String) in.readValue((String.class.getClassLoader())));
        this.octoberAD = ((String) in.readValue((String.class.getClassLoader())));
        this.octoberP = ((String) in.readValue((String.class.getClassLoader())));
        this.septmberAD = ((String) in.readValue((String.class.getClassLoader())));
        this.septmberP = ((String) in.readValue((String.class.getClassLoader())));
        this.sxcSubjectName = ((String) in.readValue((String.class.getClassLoader())));
        this.totalAD = ((String) in.readValue((String.class.getClassLoader())));
        this.totalP = ((String) in.readValue((String.class.getClassLoader())));
        this.uMIID = ((java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader())));
    }

    /**
     * Gson can create instances through this no-arg constructor and then set the fields by
     * reflection. Every field starts out null.
     */
    public OverAllpercentage() {
    }

    /**
     * The adjustment fields have getters but no setters here. Only Gson or the Parcel constructor
     * gives them values.
     */
    public String getAdjustmentD() {
        return AdjustmentD;
    }

    public String getAdjustmentA() {
        return AdjustmentA;
    }

    /**
     * The month setters store the string as given, with no parsing or checks. Any caller that
     * needs a number must parse the string itself and handle null.
     */
    public String getAprilAD() {
        return aprilAD;
    }

    public void setAprilAD(String aprilAD) {
        this.aprilAD = aprilAD;
    }

    public String getAprilP() {
        return aprilP;
    }

    public void setAprilP(String aprilP) {
        this.aprilP = aprilP;
    }

    public String getAugustAD() {
        return augustAD;
    }

    public void setAugustAD(String augustAD) {
        this.augustAD = augustAD;
    }

    public String getAugustP() {
        return augustP;
    }

    public void setAugustP(String augustP) {
        this.augustP = augustP;
    }

    public String getDecemberAD() {
        return decemberAD;
    }

    public void setDecemberAD(String decemberAD) {
        this.decemberAD = decemberAD;
    }

    public String getDecemberP() {
        return decemberP;
    }

    public void setDecemberP(String decemberP) {
        this.decemberP = decemberP;
    }

    public String getFebruaryAD() {
        return februaryAD;
    }

    public void setFebruaryAD(String februaryAD) {
        this.februaryAD = februaryAD;
    }

    public String getFebruaryP() {
        return februaryP;
    }

    public void setFebruaryP(String februaryP) {
        this.februaryP = februaryP;
    }

    public String getJanuaryAD() {
        return januaryAD;
    }

    public void setJanuaryAD(String januaryAD) {
        this.januaryAD = januaryAD;
    }

    public String getJanuaryP() {
        return januaryP;
    }

    public void setJanuaryP(String januaryP) {
        this.januaryP = januaryP;
    }

    public String getJulyAD() {
        return julyAD;
    }

    public void setJulyAD(String julyAD) {
        this.julyAD = julyAD;
    }

    public String getJulyP() {
        return julyP;
    }

    public void setJulyP(String julyP) {
        this.julyP = julyP;
    }

    public String getJuneAD() {
        return juneAD;
    }

    public void setJuneAD(String juneAD) {
        this.juneAD = juneAD;
    }

    public String getJuneP() {
        return juneP;
    }

    public void setJuneP(String juneP) {
        this.juneP = juneP;
    }

    public String getMarchAD() {
        return marchAD;
    }

    public void setMarchAD(String marchAD) {
        this.marchAD = marchAD;
    }

    public String getMarchP() {
        return marchP;
    }

    public void setMarchP(String marchP) {
        this.marchP = marchP;
    }

    public String getMayAD() {
        return mayAD;
    }

    public void setMayAD(String mayAD) {
        this.mayAD = mayAD;
    }

    public String getMayP() {
        return mayP;
    }

    public void setMayP(String mayP) {
        this.mayP = mayP;
    }

    public String getNovemberAD() {
        return novemberAD;
    }

    public void setNovemberAD(String novemberAD) {
        this.novemberAD = novemberAD;
    }

    public String getNovemberP() {
        return novemberP;
    }

    public void setNovemberP(String novemberP) {
        this.novemberP = novemberP;
    }

    public String getOctoberAD() {
        return octoberAD;
    }

    public void setOctoberAD(String octoberAD) {
        this.octoberAD = octoberAD;
    }

    public String getOctoberP() {
        return octoberP;
    }

    public void setOctoberP(String octoberP) {
        this.octoberP = octoberP;
    }

    public String getSeptmberAD() {
        return septmberAD;
    }

    public void setSeptmberAD(String septmberAD) {
        this.septmberAD = septmberAD;
    }

    public String getSeptmberP() {
        return septmberP;
    }

    public void setSeptmberP(String septmberP) {
        this.septmberP = septmberP;
    }

    public String getSxcSubjectName() {
        return sxcSubjectName;
    }

    public void setSxcSubjectName(String sxcSubjectName) {
        this.sxcSubjectName = sxcSubjectName;
    }

    public String getTotalAD() {
        return totalAD;
    }

    public void setTotalAD(String totalAD) {
        this.totalAD = totalAD;
    }

    public String getTotalP() {
        return totalP;
    }

    public void setTotalP(String totalP) {
        this.totalP = totalP;
    }

    /**
     * This can return null. Unboxing the result into an int in that case throws
     * NullPointerException.
     */
    public java.lang.Integer getUMIID() {
        return uMIID;
    }

    public void setUMIID(java.lang.Integer uMIID) {
        this.uMIID = uMIID;
    }

    /**
     * The flags argument is ignored, and each value is written with writeValue so that nulls
     * survive the trip. This sequence is the contract the Parcel constructor reads against.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeValue(AdjustmentA);
        dest.writeValue(AdjustmentD);
        dest.writeValue(aprilAD);
        dest.writeValue(aprilP);
        dest.writeValue(augustAD);
        dest.writeValue(augustP);
        dest.writeValue(decemberAD);
        dest.writeValue(decemberP);
        dest.writeValue(februaryAD);
        dest.writeValue(februaryP);
        dest.writeValue(januaryAD);
        dest.writeValue(januaryP);
        dest.writeValue(julyAD);
        dest.writeValue(julyP);
        dest.writeValue(juneAD);
        dest.writeValue(juneP);
        dest.writeValue(marchAD);
        dest.writeValue(marchP);
        dest.writeValue(mayAD);
        dest.writeValue(mayP);
        dest.writeValue(novemberAD);
        dest.writeValue(novemberP);
        dest.writeValue(octoberAD);
        dest.writeValue(octoberP);
        dest.writeValue(septmberAD);
        dest.writeValue(septmberP);
        dest.writeValue(sxcSubjectName);
        dest.writeValue(totalAD);
        dest.writeValue(totalP);
        dest.writeValue(uMIID);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field with exactly this name when it rebuilds the object.
     * That includes when Row reads a list of these from a parcel.
     */
    public static final android.os.Parcelable.Creator<talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage> CREATOR = new android.os.Parcelable.Creator<talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage>() {


        @Override
        public talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage createFromParcel(android.os.Parcel in) {
            // Does all the field reading through the protected constructor, so the read order
            // lives in one place.
            return new talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage(in);
        }

        @Override
        public talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage[] newArray(int size) {
            // The array elements all start as null; the framework fills them in.
            return (new talvebex.studyzapp.com.studyzapp.pojo.student.attendance.summary_v2.OverAllpercentage[size]);
        }

    }
            ;
}
