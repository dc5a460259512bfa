/*
 * Pairs a CheckBox view with a separate Boolean flag. setChecked changes only the stored flag, not
 * the CheckBox, so the two can differ, and the flag may be null.
 */
package talvebex.studyzapp.com.studyzapp.pojo;

import android.widget.CheckBox;

public class CheckBoxList {

    private CheckBox chkPeriod;
    private Boolean isPeriodChecked;

    public CheckBoxList(CheckBox chkPeriod, Boolean isPeriodChecked) {
        this.chkPeriod = chkPeriod;
        this.isPeriodChecked = isPeriodChecked;
    }

    public CheckBox getCb() {
        return chkPeriod;
    }

    public void setCb(CheckBox chkPeriod) {
        this.chkPeriod = chkPeriod;
    }

    public void setChecked(Boolean isPeriodChecked) {
        this.isPeriodChecked = isPeriodChecked;
    }

    public Boolean getChecked() {
        return isPeriodChecked;
    }
}
