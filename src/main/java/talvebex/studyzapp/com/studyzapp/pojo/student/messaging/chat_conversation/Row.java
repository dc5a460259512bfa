/*
 * Maps one JSON record of message data to fields through Gson, using the keys named in each
 * @SerializedName. Integer and String fields take values of those types. The fields typed Object
 * take whatever Gson builds for them: a String, a Double for any number, a Boolean, a List for an
 * array, a Map for an object, or null. Date and time values stay raw Strings, and nothing here
 * parses, compares or formats them. Every getter and setter only returns or stores its field.
 */
package talvebex.studyzapp.com.studyzapp.pojo.student.messaging.chat_conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-arg one, and keys missing from the JSON
 * leave their fields null.
 */
public class Row {

    /**
     * The field name starts with a capital letter, unlike the others; Gson still matches it by the
     * annotation key, not by the field name.
     */
    @SerializedName("MessageMediaTypeID")
    @Expose
    private Integer MessageMediaTypeID;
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
     * Typed Object, so a JSON string arrives as String but a JSON number arrives as Double, for
     * example 5 becomes 5.0; callers must check the runtime type before casting.
     */
    @SerializedName("MessageToFname")
    @Expose
    private Object messageToFname;
    @SerializedName("MessageToGender")
    @Expose
    private Object messageToGender;
    @SerializedName("MessageToImage")
    @Expose
    private Object messageToImage;
    @SerializedName("MessageToLname")
    @Expose
    private Object messageToLname;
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
     * Gson builds no typed list here: a JSON array arrives as a List of Maps, Strings or Doubles,
     * and a JSON object arrives as a Map.
     */
    @SerializedName("ParticipantList")
    @Expose
    private Object participantList;
    @SerializedName("ReadDateString")
    @Expose
    private String readDateString;
    /**
     * Kept as the raw JSON text; Gson would throw JsonSyntaxException if the server sent a number
     * or object for a String field.
     */
    @SerializedName("ReadDateTime")
    @Expose
    private String readDateTime;
    @SerializedName("ReadDateTimeString")
    @Expose
    private String readDateTimeString;
    @SerializedName("ReadTimeString")
    @Expose
    private String readTimeString;
    /**
     * Depending on the JSON, this may be a String, a Double, a Map or null, so nothing about its
     * format can be assumed.
     */
    @SerializedName("SenderCurrentLocalDateTime")
    @Expose
    private Object senderCurrentLocalDateTime;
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
    @SerializedName("UserPosition")
    @Expose
    private String userPosition;

    public Integer getMessageMediaTypeID() {
        return MessageMediaTypeID;
    }

    /**
     * The assignment reaches the field only because the parameter name differs from the field name
     * in its first letter; if both names were the same, this line would assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setMessageMediaTypeID(Integer messageMediaTypeID) {
        MessageMediaTypeID = messageMediaTypeID;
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

    /**
     * May return null when the key was absent, so unboxing to int needs a null check first.
     */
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

    /**
     * Gson fills this from a JSON number; a value with a fraction or beyond the int range makes
     * parsing throw instead of storing a truncated value.
     */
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

    /**
     * Returns the raw Gson-built object; String.valueOf on it gives "null" for a null field rather
     * than an empty string.
     */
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
     * The returned object is the one Gson built, not a copy, so changes made through it show up in
     * this Row.
     */
    public Object getParticipantList() {
        return participantList;
    }

    public void setParticipantList(Object participantList) {
        this.participantList = participantList;
    }

    public String getReadDateString() {
        return readDateString;
    }

    public void setReadDateString(String readDateString) {
        this.readDateString = readDateString;
    }

    public String getReadDateTime() {
        return readDateTime;
    }

    public void setReadDateTime(String readDateTime) {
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

    /**
     * Cast only after an instanceof check, since the runtime type follows the JSON value type.
     */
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

    /**
     * Returns the string exactly as received; any date parsing and its format are left to the
     * caller.
     */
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

    /**
     * Stored and returned as sent; this class applies no set of allowed values.
     */
    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }
}
