/*
 * Models one message record of a chat history as Gson fills it from JSON. It holds sender details
 * under the MessageFrom* keys and recipient details under MessageTo*, plus thread, group and type
 * ids, sent and read times in several string forms, and a nested list of ParticipantList entries.
 * No method does more than read or replace one field, so any checking or reshaping of the data
 * happens in the code that calls these getters. The group package has a class with the same simple
 * name Row, so imports must name the package.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Row {

    @SerializedName("GroupID")
    @Expose
    private Integer GroupID;
    @SerializedName("GroupName")
    @Expose
    private String GroupName;
    /**
     * Strings stay null when their key is missing from the JSON.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("MessageFromFname")
    @Expose
    private String messageFromFname;
    @SerializedName("MessageFromGender")
    @Expose
    private String messageFromGender;
    @SerializedName("MessageFromImage")
    @Expose
    private String messageFromImage;
    @SerializedName("MessageFromLname")
    @Expose
    private String messageFromLname;
    /**
     * Every id here is a boxed Integer, so a missing key gives null. Unboxing it into an int
     * without a null check throws a NullPointerException.
     */
    @SerializedName("MessageFromUMIID")
    @Expose
    private Integer messageFromUMIID;
    @SerializedName("MessageFromUserTypeID")
    @Expose
    private Integer messageFromUserTypeID;
    @SerializedName("MessageID")
    @Expose
    private Integer messageID;
    @SerializedName("MessageThreadID")
    @Expose
    private Integer messageThreadID;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value. A string becomes
     * String, a number becomes Double, an object becomes a LinkedTreeMap, an array becomes a List,
     * and JSON null stays null. Callers must check the type before casting.
     */
    @SerializedName("MessageToFname")
    @Expose
    private Object messageToFname;
    /**
     * Same Object typing as messageToFname: the runtime class depends on what the JSON holds.
     */
    @SerializedName("MessageToGender")
    @Expose
    private Object messageToGender;
    /**
     * Object again, so treat the value as untyped until its class has been checked.
     */
    @SerializedName("MessageToImage")
    @Expose
    private Object messageToImage;
    /**
     * Object again; a plain JSON string here arrives as a String instance.
     */
    @SerializedName("MessageToLname")
    @Expose
    private Object messageToLname;
    /**
     * Boxed, unlike the Object-typed recipient name fields above. A non-numeric JSON value under
     * this key makes Gson fail the whole parse instead of storing it.
     */
    @SerializedName("MessageToUMIID")
    @Expose
    private Integer messageToUMIID;
    @SerializedName("MessageToUserTypeID")
    @Expose
    private Integer messageToUserTypeID;
    @SerializedName("MessageTypeID")
    @Expose
    private Integer messageTypeID;
    /**
     * The null initializer equals what a missing key leaves behind. When the key holds an array,
     * Gson sets a new list, so getParticipantList can still return null and callers must check
     * before iterating.
     */
    @SerializedName("ParticipantList")
    @Expose
    private List<ParticipantList> participantList = null;
    /**
     * The read time arrives as four separate fields: this one, readDateTime, readDateTimeString
     * and readTimeString. No method derives one from another, so each holds only what the JSON
     * sent and they can disagree.
     */
    @SerializedName("ReadDateString")
    @Expose
    private String readDateString;
    /**
     * Typed Object, while sentDateTime is a String. A JSON string here arrives as String, a number
     * as Double, and null as null.
     */
    @SerializedName("ReadDateTime")
    @Expose
    private Object readDateTime;
    @SerializedName("ReadDateTimeString")
    @Expose
    private String readDateTimeString;
    @SerializedName("ReadTimeString")
    @Expose
    private String readTimeString;
    /**
     * Object-typed, so its runtime class depends on the JSON, as with the other Object fields.
     */
    @SerializedName("SenderCurrentLocalDateTime")
    @Expose
    private Object senderCurrentLocalDateTime;
    /**
     * The sent time, like the read time, is split into independent fields with no conversion
     * between them.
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
    /**
     * Object-typed, so the caller must check its class before using it as a number or a string.
     */
    @SerializedName("UserPosition")
    @Expose
    private Object userPosition;

    public Integer getGroupID() {
        return GroupID;
    }

    /**
     * Assigns the capitalized field without "this."; the parameter's different case is what keeps
     * the two names apart.
     */
    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageFromFname() {
        return messageFromFname;
    }

    public void setMessageFromFname(String messageFromFname) {
        this.messageFromFname = messageFromFname;
    }

    public String getMessageFromGender() {
        return messageFromGender;
    }

    public void setMessageFromGender(String messageFromGender) {
        this.messageFromGender = messageFromGender;
    }

    public String getMessageFromImage() {
        return messageFromImage;
    }

    public void setMessageFromImage(String messageFromImage) {
        this.messageFromImage = messageFromImage;
    }

    public String getMessageFromLname() {
        return messageFromLname;
    }

    public void setMessageFromLname(String messageFromLname) {
        this.messageFromLname = messageFromLname;
    }

    public Integer getMessageFromUMIID() {
        return messageFromUMIID;
    }

    public void setMessageFromUMIID(Integer messageFromUMIID) {
        this.messageFromUMIID = messageFromUMIID;
    }

    public Integer getMessageFromUserTypeID() {
        return messageFromUserTypeID;
    }

    public void setMessageFromUserTypeID(Integer messageFromUserTypeID) {
        this.messageFromUserTypeID = messageFromUserTypeID;
    }

    public Integer getMessageID() {
        return messageID;
    }

    public void setMessageID(Integer messageID) {
        this.messageID = messageID;
    }

    public Integer getMessageThreadID() {
        return messageThreadID;
    }

    public void setMessageThreadID(Integer messageThreadID) {
        this.messageThreadID = messageThreadID;
    }

    public Object getMessageToFname() {
        return messageToFname;
    }

    public void setMessageToFname(Object messageToFname) {
        this.messageToFname = messageToFname;
    }

    public Object getMessageToGender() {
        return messageToGender;
    }

    public void setMessageToGender(Object messageToGender) {
        this.messageToGender = messageToGender;
    }

    public Object getMessageToImage() {
        return messageToImage;
    }

    public void setMessageToImage(Object messageToImage) {
        this.messageToImage = messageToImage;
    }

    public Object getMessageToLname() {
        return messageToLname;
    }

    public void setMessageToLname(Object messageToLname) {
        this.messageToLname = messageToLname;
    }

    public Integer getMessageToUMIID() {
        return messageToUMIID;
    }

    public void setMessageToUMIID(Integer messageToUMIID) {
        this.messageToUMIID = messageToUMIID;
    }

    public Integer getMessageToUserTypeID() {
        return messageToUserTypeID;
    }

    public void setMessageToUserTypeID(Integer messageToUserTypeID) {
        this.messageToUserTypeID = messageToUserTypeID;
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public void setMessageTypeID(Integer messageTypeID) {
        this.messageTypeID = messageTypeID;
    }

    /**
     * Returns the stored list itself, so changes made through it change this row.
     */
    public List<ParticipantList> getParticipantList() {
        return participantList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setParticipantList(List<ParticipantList> participantList) {
        this.participantList = participantList;
    }

    public String getReadDateString() {
        return readDateString;
    }

    public void setReadDateString(String readDateString) {
        this.readDateString = readDateString;
    }

    public Object getReadDateTime() {
        return readDateTime;
    }

    public void setReadDateTime(Object readDateTime) {
        this.readDateTime = readDateTime;
    }

    public String getReadDateTimeString() {
        return readDateTimeString;
    }

    public void setReadDateTimeString(String readDateTimeString) {
        this.readDateTimeString = readDateTimeString;
    }

    public String getReadTimeString() {
        return readTimeString;
    }

    public void setReadTimeString(String readTimeString) {
        this.readTimeString = readTimeString;
    }

    public Object getSenderCurrentLocalDateTime() {
        return senderCurrentLocalDateTime;
    }

    public void setSenderCurrentLocalDateTime(Object senderCurrentLocalDateTime) {
        this.senderCurrentLocalDateTime = senderCurrentLocalDateTime;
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

    public Object getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(Object userPosition) {
        this.userPosition = userPosition;
    }

}
