/*
 * Models a single circular notice as Gson reads it from JSON, each field bound to its
 * @SerializedName key. It can travel between Android components as a Parcelable or through Java
 * serialization. The Parcel path is a matched pair: writeToParcel writes all 32 fields with
 * writeValue in one fixed order, alphabetical by field name except shortdescSubstring at the end,
 * and the Parcel constructor reads them back in exactly that order, casting each value.
 * CircularNotice parcels its list of rows element by element, reaching this class through CREATOR.
 * Apart from that, the accessors only store and return fields unchanged.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.circular_notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row implements Serializable, Parcelable {

    /**
     * Android looks up this exact public static field to rebuild a Row; CircularNotice's readList
     * reaches it for each element of the list.
     */
    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            // Used by Parcel when it needs a typed array of rows; the elements start as null.
            return new Row[size];
        }
    };
    /**
     * Fixed, so Java serialization accepts streams written by a build whose class shape still
     * matches, rather than deriving an ID from the class structure.
     */
    private final static long serialVersionUID = 8568505215829073320L;
    /**
     * Boxed Integer: stays null when the key is missing, and a non-integer JSON value makes Gson's
     * parse fail.
     */
    @SerializedName("NoticeID")
    @Expose
    private Integer noticeID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("ShortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("CreatedByName")
    @Expose
    private String createdByName;
    @SerializedName("CreatedbyUMIID")
    @Expose
    private Integer createdbyUMIID;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: null, a String, a Double for
     * any number, a Boolean, or a map or list for nested JSON. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("UpdateByName")
    @Expose
    private Object updateByName;
    @SerializedName("UpdatedbyUMIID")
    @Expose
    private Object updatedbyUMIID;
    /**
     * Date and time values here and below stay as the strings the server sends; none is parsed, so
     * ordering or comparing them needs parsing first.
     */
    @SerializedName("InsertDatetime")
    @Expose
    private String insertDatetime;
    @SerializedName("ModifyDatetime")
    @Expose
    private String modifyDatetime;
    @SerializedName("InsertDateString")
    @Expose
    private String insertDateString;
    @SerializedName("InsertTimeString")
    @Expose
    private String insertTimeString;
    @SerializedName("InsertDateTimeString")
    @Expose
    private String insertDateTimeString;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    @SerializedName("ModifyTimeString")
    @Expose
    private String modifyTimeString;
    @SerializedName("ModifyDateTimeString")
    @Expose
    private String modifyDateTimeString;
    @SerializedName("InstitutionID")
    @Expose
    private Integer institutionID;
    @SerializedName("MediaTypeID")
    @Expose
    private Integer mediaTypeID;
    /**
     * Like the other Object fields, it is parcelled with writeValue, which accepts these Gson
     * types; a nested JSON object comes back from the Parcel as a plain HashMap, not Gson's own
     * map class.
     */
    @SerializedName("PagingInfo")
    @Expose
    private Object pagingInfo;
    @SerializedName("SortByParam")
    @Expose
    private Object sortByParam;
    @SerializedName("StartDate")
    @Expose
    private Object startDate;
    @SerializedName("EndDate")
    @Expose
    private Object endDate;
    /**
     * Boxed flags: null means the key was missing, which differs from false, and unboxing a null
     * one in a condition throws.
     */
    @SerializedName("IsActive")
    @Expose
    private Boolean isActive;
    @SerializedName("IsDelete")
    @Expose
    private Boolean isDelete;
    /**
     * Only the name text; nothing here fetches or checks the file.
     */
    @SerializedName("AttachFileName")
    @Expose
    private String attachFileName;
    @SerializedName("PublishedOn")
    @Expose
    private String publishedOn;
    @SerializedName("PublishedOnTimeString")
    @Expose
    private String publishedOnTimeString;
    @SerializedName("PublishedOnDateString")
    @Expose
    private String publishedOnDateString;
    @SerializedName("PublishedOnDateTimeString")
    @Expose
    private String publishedOnDateTimeString;
    @SerializedName("PublishedOnDateFormat")
    @Expose
    private String publishedOnDateFormat;
    @SerializedName("shortdescSubstring")
    @Expose
    private String shortdescSubstring;
    @SerializedName("ProfileImge")
    @Expose
    private String profileImge;

    /**
     * Must read in the same order that writeToParcel writes. Reading one field out of step hands
     * each later field the wrong value and usually fails with a ClassCastException at the next
     * cast.
     */
    protected Row(Parcel in) {
        // The class loader passed matters only for Parcelable or Serializable payloads; for
        // strings, numbers and booleans any loader returns the same value.
        attachFileName = (String) in.readValue(String.class.getClassLoader());
        createdByName = (String) in.readValue(Object.class.getClassLoader());
        createdbyUMIID = (Integer) in.readValue(Integer.class.getClassLoader());
        details = (String) in.readValue(String.class.getClassLoader());
        // Object fields take no cast, so whatever type was written, or null, is stored as read.
        endDate = in.readValue(Object.class.getClassLoader());
        insertDateString = (String) in.readValue(String.class.getClassLoader());
        insertDateTimeString = (String) in.readValue(String.class.getClassLoader());
        insertDatetime = (String) in.readValue(String.class.getClassLoader());
        insertTimeString = (String) in.readValue(String.class.getClassLoader());
        institutionID = (Integer) in.readValue(Integer.class.getClassLoader());
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDelete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mediaTypeID = (Integer) in.readValue(Integer.class.getClassLoader());
        modifyDateString = (String) in.readValue(String.class.getClassLoader());
        modifyDateTimeString = (String) in.readValue(String.class.getClassLoader());
        modifyDatetime = (String) in.readValue(String.class.getClassLoader());
        modifyTimeString = (String) in.readValue(String.class.getClassLoader());
        noticeID = (Integer) in.readValue(Integer.class.getClassLoader());
        pagingInfo = in.readValue(Object.class.getClassLoader());
        // Read back with a String cast; a non-String value at this position would mean the write
        // and read orders have drifted apart.
        profileImge = (String) in.readValue(Object.class.getClassLoader());
        publishedOn = (String) in.readValue(String.class.getClassLoader());
        publishedOnDateFormat = (String) in.readValue(String.class.getClassLoader());
        publishedOnDateString = (String) in.readValue(String.class.getClassLoader());
        publishedOnDateTimeString = (String) in.readValue(String.class.getClassLoader());
        publishedOnTimeString = (String) in.readValue(String.class.getClassLoader());
        shortDesc = (String) in.readValue(String.class.getClassLoader());
        sortByParam = in.readValue(Object.class.getClassLoader());
        startDate = in.readValue(Object.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        updateByName = in.readValue(Object.class.getClassLoader());
        // Declared Object, unlike createdbyUMIID, which is Integer; a JSON number here arrives as
        // a Double, so 12 reads back as 12.0.
        updatedbyUMIID = in.readValue(Object.class.getClassLoader());
        // Read last because writeToParcel writes it last, outside the alphabetical run used for
        // the other fields.
        shortdescSubstring = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No-argument constructor for building the object directly, including by Gson, which leaves
     * every field null until a key sets it.
     */
    public Row() {
    }

    public String getAttachFileName() {
        return attachFileName;
    }

    public void setAttachFileName(String attachFileName) {
        this.attachFileName = attachFileName;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public Integer getCreatedbyUMIID() {
        return createdbyUMIID;
    }

    public void setCreatedbyUMIID(Integer createdbyUMIID) {
        this.createdbyUMIID = createdbyUMIID;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public String getInsertDateString() {
        return insertDateString;
    }

    public void setInsertDateString(String insertDateString) {
        this.insertDateString = insertDateString;
    }

    public String getInsertDateTimeString() {
        return insertDateTimeString;
    }

    public void setInsertDateTimeString(String insertDateTimeString) {
        this.insertDateTimeString = insertDateTimeString;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }

    public void setInsertDatetime(String insertDatetime) {
        this.insertDatetime = insertDatetime;
    }

    public String getInsertTimeString() {
        return insertTimeString;
    }

    public void setInsertTimeString(String insertTimeString) {
        this.insertTimeString = insertTimeString;
    }

    public Integer getInstitutionID() {
        return institutionID;
    }

    public void setInstitutionID(Integer institutionID) {
        this.institutionID = institutionID;
    }

    /**
     * Returns the boxed value as stored, so it may be null.
     */
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getMediaTypeID() {
        return mediaTypeID;
    }

    public void setMediaTypeID(Integer mediaTypeID) {
        this.mediaTypeID = mediaTypeID;
    }

    public String getModifyDateString() {
        return modifyDateString;
    }

    public void setModifyDateString(String modifyDateString) {
        this.modifyDateString = modifyDateString;
    }

    public String getModifyDateTimeString() {
        return modifyDateTimeString;
    }

    public void setModifyDateTimeString(String modifyDateTimeString) {
        this.modifyDateTimeString = modifyDateTimeString;
    }

    public String getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(String modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public Integer getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(Integer noticeID) {
        this.noticeID = noticeID;
    }

    public Object getPagingInfo() {
        return pagingInfo;
    }

    public void setPagingInfo(Object pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    public String getProfileImge() {
        return profileImge;
    }

    public void setProfileImge(String profileImge) {
        this.profileImge = profileImge;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(String publishedOn) {
        this.publishedOn = publishedOn;
    }

    public String getPublishedOnDateFormat() {
        return publishedOnDateFormat;
    }

    public void setPublishedOnDateFormat(String publishedOnDateFormat) {
        this.publishedOnDateFormat = publishedOnDateFormat;
    }

    public String getPublishedOnDateString() {
        return publishedOnDateString;
    }

    public void setPublishedOnDateString(String publishedOnDateString) {
        this.publishedOnDateString = publishedOnDateString;
    }

    public String getPublishedOnDateTimeString() {
        return publishedOnDateTimeString;
    }

    public void setPublishedOnDateTimeString(String publishedOnDateTimeString) {
        this.publishedOnDateTimeString = publishedOnDateTimeString;
    }

    public String getPublishedOnTimeString() {
        return publishedOnTimeString;
    }

    public void setPublishedOnTimeString(String publishedOnTimeString) {
        this.publishedOnTimeString = publishedOnTimeString;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public Object getSortByParam() {
        return sortByParam;
    }

    public void setSortByParam(Object sortByParam) {
        this.sortByParam = sortByParam;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getUpdateByName() {
        return updateByName;
    }

    public void setUpdateByName(Object updateByName) {
        this.updateByName = updateByName;
    }

    public Object getUpdatedbyUMIID() {
        return updatedbyUMIID;
    }

    public void setUpdatedbyUMIID(Object updatedbyUMIID) {
        this.updatedbyUMIID = updatedbyUMIID;
    }

    public String getShortdescSubstring() {
        return shortdescSubstring;
    }

    public void setShortdescSubstring(String shortdescSubstring) {
        this.shortdescSubstring = shortdescSubstring;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 fields with writeValue, which tags each value with its type and accepts null,
     * so absent JSON keys survive the round trip as null; the order here is the contract that the
     * Parcel constructor follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(attachFileName);
        dest.writeValue(createdByName);
        dest.writeValue(createdbyUMIID);
        dest.writeValue(details);
        // An Object field can hold any type Gson produced; writeValue throws at run time if a
        // value is of a type Parcel cannot write.
        dest.writeValue(endDate);
        dest.writeValue(insertDateString);
        dest.writeValue(insertDateTimeString);
        dest.writeValue(insertDatetime);
        dest.writeValue(insertTimeString);
        dest.writeValue(institutionID);
        dest.writeValue(isActive);
        dest.writeValue(isDelete);
        dest.writeValue(mediaTypeID);
        dest.writeValue(modifyDateString);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyDatetime);
        dest.writeValue(modifyTimeString);
        dest.writeValue(noticeID);
        dest.writeValue(pagingInfo);
        dest.writeValue(profileImge);
        dest.writeValue(publishedOn);
        dest.writeValue(publishedOnDateFormat);
        dest.writeValue(publishedOnDateString);
        dest.writeValue(publishedOnDateTimeString);
        dest.writeValue(publishedOnTimeString);
        dest.writeValue(shortDesc);
        dest.writeValue(sortByParam);
        dest.writeValue(startDate);
        dest.writeValue(title);
        dest.writeValue(updateByName);
        dest.writeValue(updatedbyUMIID);
        // Kept last to match the final read in the Parcel constructor; a new field must be added
        // on both sides at the same position.
        dest.writeValue(shortdescSubstring);
    }
}
