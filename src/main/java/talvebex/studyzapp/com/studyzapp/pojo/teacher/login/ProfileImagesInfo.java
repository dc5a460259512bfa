/*
 * Holds one image entry, a name string and an order number, read by Gson from the ImageName and
 * ImageOrder keys.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImagesInfo {

    @SerializedName("ImageName")
    @Expose
    private String imageName;
    /**
     * Boxed Integer, so it is null when the key is missing, and any sort by it has to handle that
     * null.
     */
    @SerializedName("ImageOrder")
    @Expose
    private Integer imageOrder;

    /**
     * 
     * @return
     *     The imageName
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * 
     * @param imageName
     *     The ImageName
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * 
     * @return
     *     The imageOrder
     */
    public Integer getImageOrder() {
        return imageOrder;
    }

    /**
     * 
     * @param imageOrder
     *     The ImageOrder
     */
    public void setImageOrder(Integer imageOrder) {
        this.imageOrder = imageOrder;
    }

}
