/*
 * Holds one notification entry as Gson parses it from JSON, and lets it travel between Android
 * components through Java serialization or through a Parcel. Gson fills the private fields by
 * their @SerializedName keys, and the accessors only read and replace them. writeToParcel and the
 * Parcel constructor work as one pair: the writer emits all twenty-six fields with writeValue in a
 * fixed order, and the constructor reads them back in that same order. The position of each field
 * must therefore stay aligned in both lists. CREATOR is the entry point Android uses to rebuild
 * instances and arrays from a Parcel.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization picks up any new non-transient field by itself, but the Parcelable path does
 * not. A field added here is lost across a Parcel unless both writeToParcel and the Parcel
 * constructor are extended.
 */
public class Row   implements Serializable, Parcelable {

    /**
     * The version is fixed explicitly, so it does not shift when fields change. A stream written
     * before a compatible change is still accepted, and any field missing from it stays null.
     */
    private final static long serialVersionUID = 3794077041165292457L;

    @SerializedName("AttachFileName")
    @Expose
    private String attachFileName;
    /**
     * The six attachment slots are separate fields, not a list. A response with fewer attachments
     * leaves the other slots null, because Gson skips keys that are absent.
     */
    @SerializedName("AttachFileName1")
    @Expose
    private String attachFileName1;
    @SerializedName("AttachFileName2")
    @Expose
    private String attachFileName2;
    @SerializedName("AttachFileName3")
    @Expose
    private String attachFileName3;
    @SerializedName("AttachFileName4")
    @Expose
    private String attachFileName4;
    @SerializedName("AttachFileName5")
    @Expose
    private String attachFileName5;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Boxed Integer rather than int, so a missing key or a JSON null stays null instead of
     * becoming 0. Unboxing it without a check throws NullPointerException.
     */
    @SerializedName("MessageID")
    @Expose
    private Integer messageID;
    @SerializedName("MessageMediaTypeID")
    @Expose
    private Integer messageMediaTypeID;
    @SerializedName("MessageThreadID")
    @Expose
    private Integer messageThreadID;
    @SerializedName("MessageTypeID")
    @Expose
    private Integer messageTypeID;
    @SerializedName("NotificationFromFname")
    @Expose
    private String notificationFromFname;
    @SerializedName("NotificationFromGender")
    @Expose
    private String notificationFromGender;
    @SerializedName("NotificationFromImage")
    @Expose
    private String notificationFromImage;
    @SerializedName("NotificationFromLname")
    @Expose
    private String notificationFromLname;
    @SerializedName("NotificationFromMName")
    @Expose
    private String notificationFromMName;
    @SerializedName("NotificationFromName")
    @Expose
    private String notificationFromName;
    @SerializedName("NotificationFromUMIID")
    @Expose
    private Integer notificationFromUMIID;
    @SerializedName("NotificationFromUserTypeID")
    @Expose
    private Integer notificationFromUserTypeID;
    @SerializedName("NotificationID")
    @Expose
    private Integer notificationID;
    /**
     * The sent moment arrives in four string forms, all kept exactly as received. Nothing in this
     * class parses them or checks that they agree.
     */
    @SerializedName("SentDateString")
    @Expose
    private String sentDateString;
    @SerializedName("SentDateTime")
    @Expose
    private String sentDateTime;
    @SerializedName("SentDateTimeString")
    @Expose
    private String sentDateTimeString;
    @SerializedName("SentTimeString")
    @Expose
    private String sentTimeString;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;



    /**
     * Accessors read and write the fields directly, with no trimming or validation. A null from
     * the JSON is returned as null.
     */
    public String getAttachFileName() {
        return attachFileName;
    }

    public void setAttachFileName(String attachFileName) {
        this.attachFileName = attachFileName;
    }

    public String getAttachFileName1() {
        return attachFileName1;
    }

    public void setAttachFileName1(String attachFileName1) {
        this.attachFileName1 = attachFileName1;
    }

    public String getAttachFileName2() {
        return attachFileName2;
    }

    public void setAttachFileName2(String attachFileName2) {
        this.attachFileName2 = attachFileName2;
    }

    public String getAttachFileName3() {
        return attachFileName3;
    }

    public void setAttachFileName3(String attachFileName3) {
        this.attachFileName3 = attachFileName3;
    }

    public String getAttachFileName4() {
        return attachFileName4;
    }

    public void setAttachFileName4(String attachFileName4) {
        this.attachFileName4 = attachFileName4;
    }

    public String getAttachFileName5() {
        return attachFileName5;
    }

    public void setAttachFileName5(String attachFileName5) {
        this.attachFileName5 = attachFileName5;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getMessageID() {
        return messageID;
    }

    public void setMessageID(Integer messageID) {
        this.messageID = messageID;
    }

    public Integer getMessageMediaTypeID() {
        return messageMediaTypeID;
    }

    public void setMessageMediaTypeID(Integer messageMediaTypeID) {
        this.messageMediaTypeID = messageMediaTypeID;
    }

    public Integer getMessageThreadID() {
        return messageThreadID;
    }

    public void setMessageThreadID(Integer messageThreadID) {
        this.messageThreadID = messageThreadID;
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public void setMessageTypeID(Integer messageTypeID) {
        this.messageTypeID = messageTypeID;
    }

    public String getNotificationFromFname() {
        return notificationFromFname;
    }

    public void setNotificationFromFname(String notificationFromFname) {
        this.notificationFromFname = notificationFromFname;
    }

    public String getNotificationFromGender() {
        return notificationFromGender;
    }

    public void setNotificationFromGender(String notificationFromGender) {
        this.notificationFromGender = notificationFromGender;
    }

    public String getNotificationFromImage() {
        return notificationFromImage;
    }

    public void setNotificationFromImage(String notificationFromImage) {
        this.notificationFromImage = notificationFromImage;
    }

    public String getNotificationFromLname() {
        return notificationFromLname;
    }

    public void setNotificationFromLname(String notificationFromLname) {
        this.notificationFromLname = notificationFromLname;
    }

    public String getNotificationFromMName() {
        return notificationFromMName;
    }

    public void setNotificationFromMName(String notificationFromMName) {
        this.notificationFromMName = notificationFromMName;
    }

    public String getNotificationFromName() {
        return notificationFromName;
    }

    public void setNotificationFromName(String notificationFromName) {
        this.notificationFromName = notificationFromName;
    }

    /**
     * Returned as stored. Compare IDs with equals, because == on Integer compares references
     * outside the small cached range of -128 to 127.
     */
    public Integer getNotificationFromUMIID() {
        return notificationFromUMIID;
    }

    public void setNotificationFromUMIID(Integer notificationFromUMIID) {
        this.notificationFromUMIID = notificationFromUMIID;
    }

    public Integer getNotificationFromUserTypeID() {
        return notificationFromUserTypeID;
    }

    public void setNotificationFromUserTypeID(Integer notificationFromUserTypeID) {
        this.notificationFromUserTypeID = notificationFromUserTypeID;
    }

    public Integer getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }

    public String getSentDateString() {
        return sentDateString;
    }

    public void setSentDateString(String sentDateString) {
        this.sentDateString = sentDateString;
    }

    public String getSentDateTime() {
        return sentDateTime;
    }

    public void setSentDateTime(String sentDateTime) {
        this.sentDateTime = sentDateTime;
    }

    public String getSentDateTimeString() {
        return sentDateTimeString;
    }

    public void setSentDateTimeString(String sentDateTimeString) {
        this.sentDateTimeString = sentDateTimeString;
    }

    public String getSentTimeString() {
        return sentTimeString;
    }

    public void setSentTimeString(String sentTimeString) {
        this.sentTimeString = sentTimeString;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }



    /**
     * Rebuilds a Row from a Parcel written by writeToParcel. Reads are positional: the n-th
     * readValue returns whatever the n-th writeValue stored. For example, if messageID were
     * written before message, the read for message here would get an Integer, and the String cast
     * would throw ClassCastException.
     */
    protected Row(Parcel in) {
        // writeValue stores a type tag ahead of each value, so a null field comes back here as
        // null without a separate presence flag.
        attachFileName = ((String) in.readValue((String.class.getClassLoader())));
        attachFileName1 = ((String) in.readValue((String.class.getClassLoader())));
        // Passing Object's loader instead of String's makes no difference for a String value,
        // because reading it needs no class lookup.
        attachFileName2 = ((String) in.readValue((Object.class.getClassLoader())));
        attachFileName3 = ((String) in.readValue((Object.class.getClassLoader())));
        attachFileName4 = ((String) in.readValue((Object.class.getClassLoader())));
        attachFileName5 = ((String) in.readValue((Object.class.getClassLoader())));
        message = ((String) in.readValue((String.class.getClassLoader())));
        // Each ID comes back as an Integer or null. The cast holds only while the matching
        // position in writeToParcel writes an Integer field.
        messageID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        messageMediaTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        messageThreadID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        messageTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        notificationFromFname = ((String) in.readValue((String.class.getClassLoader())));
        notificationFromGender = ((String) in.readValue((String.class.getClassLoader())));
        notificationFromImage = ((String) in.readValue((String.class.getClassLoader())));
        notificationFromLname = ((String) in.readValue((String.class.getClassLoader())));
        notificationFromMName = ((String) in.readValue((String.class.getClassLoader())));
        notificationFromName = ((String) in.readValue((String.class.getClassLoader())));
        notificationFromUMIID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        notificationFromUserTypeID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        notificationID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        sentDateString = ((String) in.readValue((String.class.getClassLoader())));
        sentDateTime = ((String) in.readValue((String.class.getClassLoader())));
        sentDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        sentTimeString = ((String) in.readValue((String.class.getClassLoader())));
        subject = ((String) in.readValue((String.class.getClassLoader())));
        subjectName = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-argument constructor for building a Row by hand. Gson can also use it to create the
     * instance before filling the fields.
     */
    public Row() {
    }

    /**
     * Android finds this field through reflection by the name CREATOR when unparcelling, so it
     * must stay public, static and named exactly this.
     */
    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes exactly the twenty-six values
            // that writeToParcel wrote.
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the caller fills.
            return new Row[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the one order the Parcel constructor reads them. flags is not
        // consulted, since no field is itself Parcelable.
        dest.writeValue(attachFileName);
        dest.writeValue(attachFileName1);
        dest.writeValue(attachFileName2);
        dest.writeValue(attachFileName3);
        dest.writeValue(attachFileName4);
        dest.writeValue(attachFileName5);
        dest.writeValue(message);
        dest.writeValue(messageID);
        dest.writeValue(messageMediaTypeID);
        dest.writeValue(messageThreadID);
        dest.writeValue(messageTypeID);
        dest.writeValue(notificationFromFname);
        dest.writeValue(notificationFromGender);
        dest.writeValue(notificationFromImage);
        dest.writeValue(notificationFromLname);
        dest.writeValue(notificationFromMName);
        dest.writeValue(notificationFromName);
        dest.writeValue(notificationFromUMIID);
        dest.writeValue(notificationFromUserTypeID);
        dest.writeValue(notificationID);
        dest.writeValue(sentDateString);
        dest.writeValue(sentDateTime);
        dest.writeValue(sentDateTimeString);
        dest.writeValue(sentTimeString);
        dest.writeValue(subject);
        // Last value written. A new field should be appended at the end both here and in the
        // constructor, so the existing positions stay aligned.
        dest.writeValue(subjectName);

    }

}
