/*
 * Popup for choosing whether the app connects over the campus network (private IP) or the public
 * internet. It reads the flag from StudentLoginCredential to pre-check one radio button. Tapping
 * either button saves the flag and closes the popup, and tapping the background closes it without
 * saving. Login reads the same flag when it resumes.
 */
package talvebex.studyzapp.com.studyzapp.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.credentials.student.StudentLoginCredential;

public class PopupIP extends Activity {


    private RadioButton rb_private,rb_public;
    private RelativeLayout rlParentForgotPwd;
    private StudentLoginCredential studentLoginCredential;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.ip_pop_up);
        rb_public= (RadioButton) findViewById(R.id.rb_public);
        rb_private= (RadioButton) findViewById(R.id.rb_private);

        rlParentForgotPwd=(RelativeLayout)findViewById(R.id.rlParentForgotPwd);

        studentLoginCredential =new StudentLoginCredential(this);
        boolean isPrivateIP = studentLoginCredential.loadIsPrivateIP();

        // Exactly one button is pre-checked: private when the stored flag is true, public
        // otherwise.
        if (isPrivateIP) {
            rb_private.setChecked(true);
        }
        else
        {
            rb_public.setChecked(true);
        }


        // The background closes the popup and leaves the stored flag unchanged.
        rlParentForgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rb_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves before finish() so Login's onResume reads the new value.
                studentLoginCredential.saveIsPrivateIP(true);
                finish();

            }
        });

        rb_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                studentLoginCredential.saveIsPrivateIP(false);
                finish();


            }
        });



    }

}
