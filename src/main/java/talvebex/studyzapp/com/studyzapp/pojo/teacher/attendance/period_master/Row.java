package talvebex.studyzapp.com.studyzapp.pojo.teacher.attendance.period_master;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One period of a department group. PeriodName is what the spinner shows; Period is the value
 * sent back as the chosen period, so it is kept as the raw text the server gave.
 */
public class Row {

    @SerializedName("Period")
    @Expose
    private String period;
    @SerializedName("PeriodName")
    @Expose
    private String periodName;

    public String getPeriod() {
        return period;
    }

    public String getPeriodName() {
        return periodName;
    }

}
