/*
 * Describes a teacher's transport arrangement as Gson reads it from JSON: whether transport is
 * used, plus a location, location ID, route ID, route name, transport number and time for both
 * pickup and drop. The pickup and drop groups mirror each other field for field, so a change to
 * one side needs the same change on the other to keep them aligned. Times are plain strings, so no
 * parsing or time-zone handling happens here.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.teacherprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportInformationInfo {

    /**
     * Boxed Boolean, null when absent, so test it with Boolean.TRUE.equals(...) rather than
     * unboxing, which would throw NullPointerException.
     */
    @SerializedName("AvailTransport")
    @Expose
    private Boolean availTransport;
    /**
     * Each location name travels with its numeric ID in a separate field. Nothing here keeps the
     * two consistent, so setting one leaves the other unchanged.
     */
    @SerializedName("DropLocation")
    @Expose
    private String dropLocation;
    @SerializedName("DropLocationID")
    @Expose
    private Integer dropLocationID;
    @SerializedName("DropRouteID")
    @Expose
    private Integer dropRouteID;
    @SerializedName("DropRouteName")
    @Expose
    private String dropRouteName;
    /**
     * A transport number is a String, so any letters or leading zeros are kept as received.
     */
    @SerializedName("DropTransportNo")
    @Expose
    private String dropTransportNo;
    @SerializedName("PickUpLocation")
    @Expose
    private String pickUpLocation;
    @SerializedName("PickUpLocationID")
    @Expose
    private Integer pickUpLocationID;
    @SerializedName("PickUpRouteID")
    @Expose
    private Integer pickUpRouteID;
    @SerializedName("PickUpRouteName")
    @Expose
    private String pickUpRouteName;
    @SerializedName("PickUpTransportNo")
    @Expose
    private String pickUpTransportNo;
    /**
     * Drop and pickup times are unparsed strings, so comparing them as text only follows time
     * order for a fixed-width format. For example, "10:00" sorts before "9:30" as text.
     */
    @SerializedName("TransportDropTime")
    @Expose
    private String transportDropTime;
    @SerializedName("TransportPickUpTime")
    @Expose
    private String transportPickUpTime;

    public Boolean getAvailTransport() {
        return availTransport;
    }

    public void setAvailTransport(Boolean availTransport) {
        this.availTransport = availTransport;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    public Integer getDropLocationID() {
        return dropLocationID;
    }

    public void setDropLocationID(Integer dropLocationID) {
        this.dropLocationID = dropLocationID;
    }

    public Integer getDropRouteID() {
        return dropRouteID;
    }

    public void setDropRouteID(Integer dropRouteID) {
        this.dropRouteID = dropRouteID;
    }

    public String getDropRouteName() {
        return dropRouteName;
    }

    public void setDropRouteName(String dropRouteName) {
        this.dropRouteName = dropRouteName;
    }

    public String getDropTransportNo() {
        return dropTransportNo;
    }

    public void setDropTransportNo(String dropTransportNo) {
        this.dropTransportNo = dropTransportNo;
    }

    public String getPickUpLocation() {
        return pickUpLocation;
    }

    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    public Integer getPickUpLocationID() {
        return pickUpLocationID;
    }

    public void setPickUpLocationID(Integer pickUpLocationID) {
        this.pickUpLocationID = pickUpLocationID;
    }

    public Integer getPickUpRouteID() {
        return pickUpRouteID;
    }

    public void setPickUpRouteID(Integer pickUpRouteID) {
        this.pickUpRouteID = pickUpRouteID;
    }

    public String getPickUpRouteName() {
        return pickUpRouteName;
    }

    public void setPickUpRouteName(String pickUpRouteName) {
        this.pickUpRouteName = pickUpRouteName;
    }

    public String getPickUpTransportNo() {
        return pickUpTransportNo;
    }

    public void setPickUpTransportNo(String pickUpTransportNo) {
        this.pickUpTransportNo = pickUpTransportNo;
    }

    public String getTransportDropTime() {
        return transportDropTime;
    }

    public void setTransportDropTime(String transportDropTime) {
        this.transportDropTime = transportDropTime;
    }

    public String getTransportPickUpTime() {
        return transportPickUpTime;
    }

    public void setTransportPickUpTime(String transportPickUpTime) {
        this.transportPickUpTime = transportPickUpTime;
    }

}
