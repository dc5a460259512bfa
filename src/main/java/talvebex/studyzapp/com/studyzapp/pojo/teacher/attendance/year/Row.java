/*
 * Maps one JSON object of sixteen keys onto boxed or String fields, so any key missing from the
 * JSON leaves its field null. Gson builds it with the public no-arg constructor. The Parcelable
 * members let it travel on its own or inside a GetField rows list: writeToParcel and the protected
 * Parcel constructor handle the same sixteen fields in the same order, and the platform calls
 * CREATOR to rebuild it. Serializable gives a second route, Java serialization, for the same data.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.year;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Row implements Serializable, Parcelable
{

    /**
     * Boxed Boolean: it is null when the key is absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @SerializedName("Active")
    @Expose
    private Boolean active;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("FieldGroupID")
    @Expose
    private Integer fieldGroupID;
    @SerializedName("FieldID")
    @Expose
    private Integer fieldID;
    @SerializedName("InsertDateString")
    @Expose
    private String insertDateString;
    @SerializedName("InsertDateTime")
    @Expose
    private String insertDateTime;
    @SerializedName("InsertDateTimeString")
    @Expose
    private String insertDateTimeString;
    @SerializedName("InsertTimeString")
    @Expose
    private String insertTimeString;
    @SerializedName("ModifyDateString")
    @Expose
    private String modifyDateString;
    @SerializedName("ModifyDateTimeString")
    @Expose
    private String modifyDateTimeString;
    /**
     * Typed Object, so Gson stores whatever the JSON value is (null, string, number, boolean, map
     * or list). Its key spells Datetime in lower case, unlike InsertDateTime, and must match the
     * server's key exactly.
     */
    @SerializedName("ModifyDatetime")
    @Expose
    private Object modifyDatetime;
    @SerializedName("ModifyTimeString")
    @Expose
    private String modifyTimeString;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Also typed Object, so any value held here must be one that Parcel.writeValue can tag, and
     * one that is serializable for the Java-serialization route.
     */
    @SerializedName("Notes")
    @Expose
    private Object notes;
    @SerializedName("Order")
    @Expose
    private Integer order;
    /**
     * Fixed version for Java serialization; changing it makes Row data serialized earlier
     * unreadable by this class.
     */
    private final static long serialVersionUID = -8556296354062417108L;

    /**
     * Used by Gson when it builds a Row from JSON; every field starts null and only keys present
     * in the JSON are set.
     */
    public Row() {
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getFieldGroupID() {
        return fieldGroupID;
    }

    public void setFieldGroupID(Integer fieldGroupID) {
        this.fieldGroupID = fieldGroupID;
    }

    public Integer getFieldID() {
        return fieldID;
    }

    public void setFieldID(Integer fieldID) {
        this.fieldID = fieldID;
    }

    public String getInsertDateString() {
        return insertDateString;
    }

    public void setInsertDateString(String insertDateString) {
        this.insertDateString = insertDateString;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public String getInsertDateTimeString() {
        return insertDateTimeString;
    }

    public void setInsertDateTimeString(String insertDateTimeString) {
        this.insertDateTimeString = insertDateTimeString;
    }

    public String getInsertTimeString() {
        return insertTimeString;
    }

    public void setInsertTimeString(String insertTimeString) {
        this.insertTimeString = insertTimeString;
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

    public Object getModifyDatetime() {
        return modifyDatetime;
    }

    public void setModifyDatetime(Object modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }

    public String getModifyTimeString() {
        return modifyTimeString;
    }

    public void setModifyTimeString(String modifyTimeString) {
        this.modifyTimeString = modifyTimeString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Each readValue consumes one value written in writeToParcel, so this sequence must mirror
     * that one field for field. Swapping code and description would silently exchange their
     * values, while a swap across types fails with ClassCastException at the cast.
     */
    protected Row(Parcel in) {
        this.active = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.fieldGroupID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fieldID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.insertDateString = ((String) in.readValue((String.class.getClassLoader())));
        this.insertDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.insertDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.insertTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.modifyDateString = ((String) in.readValue((String.class.getClassLoader())));
        this.modifyDateTimeString = ((String) in.readValue((String.class.getClassLoader())));
        // readValue rebuilds the value from the type tag that writeValue stored, so this Object
        // field comes back as the same kind of value it held when written.
        this.modifyDatetime = ((Object) in.readValue((Object.class.getClassLoader())));
        this.modifyTimeString = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.notes = ((Object) in.readValue((Object.class.getClassLoader())));
        this.order = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    /**
     * writeValue prefixes each value with a type tag and writes null as its own tag, so null
     * fields round-trip. For example, active = null and order = 3 are read back as null and 3.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(active);
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(fieldGroupID);
        dest.writeValue(fieldID);
        dest.writeValue(insertDateString);
        dest.writeValue(insertDateTime);
        dest.writeValue(insertDateTimeString);
        dest.writeValue(insertTimeString);
        dest.writeValue(modifyDateString);
        dest.writeValue(modifyDateTimeString);
        dest.writeValue(modifyDatetime);
        dest.writeValue(modifyTimeString);
        dest.writeValue(name);
        dest.writeValue(notes);
        dest.writeValue(order);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this up when it reads a Row from a Parcel, including each element of
     * GetField's rows list read through readList.
     */
    public static final Parcelable.Creator<Row> CREATOR = new Parcelable.Creator<Row>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        public Row[] newArray(int size) {
            return (new Row[size]);
        }

    };

}
