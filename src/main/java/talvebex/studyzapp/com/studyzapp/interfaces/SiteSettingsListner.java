/*
 * Callbacks fired when a site-settings call finishes, carrying its outcome details.
 */
package talvebex.studyzapp.com.studyzapp.interfaces;

public interface SiteSettingsListner {

    void onSiteSettingsCallFinshed(Boolean flag, String message,int listSize);
    void onSiteSettingsCallFinshedForSurvey(Boolean flag, String fileUrl);
}
