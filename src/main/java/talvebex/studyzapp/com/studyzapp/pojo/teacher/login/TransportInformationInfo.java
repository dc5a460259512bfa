/*
 * Holds one set of transport details read by Gson: a flag for whether transport is used and, for
 * each of pick-up and drop, a location name and ID, a route ID and name, a transport number and a
 * time. All values are boxed or String, so any key missing from the JSON leaves its field null.
 * The pick-up and drop halves sit side by side, with nothing tying a name to its ID or the flag to
 * the other fields. Getters and setters only read and replace values.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransportInformationInfo {

    /**
     * Boxed Boolean: it is null when AvailTransport is absent, and unboxing that null in an if
     * throws NullPointerException, so test it with Boolean.TRUE.equals(...) or a null check.
     */
    @SerializedName("AvailTransport")
    @Expose
    private Boolean availTransport;
    @SerializedName("DropLocation")
    @Expose
    private String dropLocation;
    /**
     * Integer IDs come straight from JSON numbers. A number outside the int range, or a
     * non-integral value such as 1.5, makes Gson fail the whole parse with JsonSyntaxException.
     */
    @SerializedName("DropLocationID")
    @Expose
    private Integer dropLocationID;
    @SerializedName("DropRouteID")
    @Expose
    private Integer dropRouteID;
    /**
     * Route name and route ID are separate keys, and setting one through its setter does not
     * update the other.
     */
    @SerializedName("DropRouteName")
    @Expose
    private String dropRouteName;
    /**
     * Kept as a String, so any letters, spaces or leading zeros in the number survive unchanged.
     */
    @SerializedName("DropTransportNo")
    @Expose
    private String dropTransportNo;
    /**
     * The pick-up fields mirror the five Drop fields, with PickUp in place of Drop in each JSON
     * key. The two times follow a different pattern: TransportPickUpTime and TransportDropTime.
     */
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
     * Times are stored as the raw JSON strings; no format is parsed or checked here, so comparing
     * them as times needs parsing by the caller.
     */
    @SerializedName("TransportDropTime")
    @Expose
    private String transportDropTime;
    @SerializedName("TransportPickUpTime")
    @Expose
    private String transportPickUpTime;

    /**
     * 
     * @return
     *     The availTransport
     */
    public Boolean getAvailTransport() {
        // Returns the boxed value, so a null passes through to the caller unchanged.
        return availTransport;
    }

    /**
     * 
     * @param availTransport
     *     The AvailTransport
     */
    public void setAvailTransport(Boolean availTransport) {
        this.availTransport = availTransport;
    }

    /**
     * 
     * @return
     *     The dropLocation
     */
    public String getDropLocation() {
        return dropLocation;
    }

    /**
     * 
     * @param dropLocation
     *     The DropLocation
     */
    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    /**
     * 
     * @return
     *     The dropLocationID
     */
    public Integer getDropLocationID() {
        return dropLocationID;
    }

    /**
     * 
     * @param dropLocationID
     *     The DropLocationID
     */
    public void setDropLocationID(Integer dropLocationID) {
        this.dropLocationID = dropLocationID;
    }

    /**
     * 
     * @return
     *     The dropRouteID
     */
    public Integer getDropRouteID() {
        return dropRouteID;
    }

    /**
     * 
     * @param dropRouteID
     *     The DropRouteID
     */
    public void setDropRouteID(Integer dropRouteID) {
        this.dropRouteID = dropRouteID;
    }

    /**
     * 
     * @return
     *     The dropRouteName
     */
    public String getDropRouteName() {
        return dropRouteName;
    }

    /**
     * 
     * @param dropRouteName
     *     The DropRouteName
     */
    public void setDropRouteName(String dropRouteName) {
        this.dropRouteName = dropRouteName;
    }

    /**
     * 
     * @return
     *     The dropTransportNo
     */
    public String getDropTransportNo() {
        return dropTransportNo;
    }

    /**
     * 
     * @param dropTransportNo
     *     The DropTransportNo
     */
    public void setDropTransportNo(String dropTransportNo) {
        this.dropTransportNo = dropTransportNo;
    }

    /**
     * 
     * @return
     *     The pickUpLocation
     */
    public String getPickUpLocation() {
        return pickUpLocation;
    }

    /**
     * 
     * @param pickUpLocation
     *     The PickUpLocation
     */
    public void setPickUpLocation(String pickUpLocation) {
        this.pickUpLocation = pickUpLocation;
    }

    /**
     * 
     * @return
     *     The pickUpLocationID
     */
    public Integer getPickUpLocationID() {
        // Returns null, not 0, when PickUpLocationID was absent from the JSON.
        return pickUpLocationID;
    }

    /**
     * 
     * @param pickUpLocationID
     *     The PickUpLocationID
     */
    public void setPickUpLocationID(Integer pickUpLocationID) {
        this.pickUpLocationID = pickUpLocationID;
    }

    /**
     * 
     * @return
     *     The pickUpRouteID
     */
    public Integer getPickUpRouteID() {
        return pickUpRouteID;
    }

    /**
     * 
     * @param pickUpRouteID
     *     The PickUpRouteID
     */
    public void setPickUpRouteID(Integer pickUpRouteID) {
        this.pickUpRouteID = pickUpRouteID;
    }

    /**
     * 
     * @return
     *     The pickUpRouteName
     */
    public String getPickUpRouteName() {
        return pickUpRouteName;
    }

    /**
     * 
     * @param pickUpRouteName
     *     The PickUpRouteName
     */
    public void setPickUpRouteName(String pickUpRouteName) {
        this.pickUpRouteName = pickUpRouteName;
    }

    /**
     * 
     * @return
     *     The pickUpTransportNo
     */
    public String getPickUpTransportNo() {
        return pickUpTransportNo;
    }

    /**
     * 
     * @param pickUpTransportNo
     *     The PickUpTransportNo
     */
    public void setPickUpTransportNo(String pickUpTransportNo) {
        this.pickUpTransportNo = pickUpTransportNo;
    }

    /**
     * 
     * @return
     *     The transportDropTime
     */
    public String getTransportDropTime() {
        return transportDropTime;
    }

    /**
     * 
     * @param transportDropTime
     *     The TransportDropTime
     */
    public void setTransportDropTime(String transportDropTime) {
        this.transportDropTime = transportDropTime;
    }

    /**
     * 
     * @return
     *     The transportPickUpTime
     */
    public String getTransportPickUpTime() {
        return transportPickUpTime;
    }

    /**
     * 
     * @param transportPickUpTime
     *     The TransportPickUpTime
     */
    public void setTransportPickUpTime(String transportPickUpTime) {
        this.transportPickUpTime = transportPickUpTime;
    }

}
