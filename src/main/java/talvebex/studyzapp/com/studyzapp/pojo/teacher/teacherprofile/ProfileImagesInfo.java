/*
 * Describes one profile image of a teacher as Gson reads it from JSON: the image's name and its
 * position number. Nothing here sorts by imageOrder, and it is null when the key is absent, so any
 * sorting elsewhere must handle that.
 */
package talvebex.studyzapp.com.studyzapp.pojo.teacher.teacherprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImagesInfo {

    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("ImageOrder")
    @Expose
    private Integer imageOrder;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public Integer getImageOrder() {
        return imageOrder;
    }

    public void setImageOrder(Integer imageOrder) {
        this.imageOrder = imageOrder;
    }

}
