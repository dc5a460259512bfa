/*
 * Keeps a teacher's login session in a private SharedPreferences file: the raw login response
 * JSON, the password, an image name and a logged-in flag. saveStructure must run first, because it
 * is the only method that sets the flag. loadStructure and loadPassword return data only while
 * that flag is true. Every JSON-based getter re-parses the stored text with Gson into
 * LoginResponse and reads the first row, returning a default when anything fails. logout clears
 * the JSON, flag and password, but the image name is kept.
 */
package talvebex.studyzapp.com.studyzapp.credentials.teacher;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.pojo.teacher.newlogin.LoginResponse;

import java.util.ArrayList;

public class TeacherLoginCredential {

    private Context context;
    /**
     * Name of the preferences file that every method opens; renaming it leaves previously saved
     * sessions unreachable.
     */
    public static final String ID = "StudyzAppTeacher";
    /**
     * Preference keys; each load method must use the same key its save method wrote.
     */
    private String isLoggedIn="isTeacherLoggedIn";
    private String teacherJson="teacherJson";
    private String teacherPassword="teacherPassword";
    private String teacherImageName="ImageName";
    /**
     * The stored context is used by every method to open preferences; if it is null, each method
     * falls into its catch and returns its default.
     */
    public TeacherLoginCredential(Context context)
    {
        try
        {
            this.context=context;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Writes the JSON, the password and the logged-in flag through one editor. commit() writes
     * them synchronously, so a following load sees all three.
     */
    public void saveStructure(String structure,String password)
    {
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(teacherJson,structure);
            editor.putString(teacherPassword,password);
            editor.putBoolean(isLoggedIn,true);
            editor.commit();
        }
        catch(Exception er)
        {
            er.printStackTrace();
        }
    }
    /**
     * Returns "" unless the flag is set, so every getter that parses this text also falls back to
     * its default after logout.
     */
    public String loadStructure()
    {
        String st="";
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            boolean check=prefs.getBoolean(isLoggedIn, false);
            if(check) {
                st=prefs.getString(teacherJson, "");
            }
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Updates only the password; without an earlier saveStructure the flag stays false and
     * loadPassword still returns "".
     */
    public void savePassword(String password)
    {
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(teacherPassword,password);
            editor.commit();
        }
        catch(Exception er)
        {
            er.printStackTrace();
        }
    }
    /**
     * Stored independently of the login flag and not removed by logout, so it survives between
     * sessions.
     */
    public void saveImage(String imageName)
    {
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(teacherImageName,imageName);
            editor.commit();
        }
        catch(Exception er)
        {
            er.printStackTrace();
        }
    }
    public String loadImage()
    {
        String st="";
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
                st=prefs.getString(teacherImageName, "");
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Gated by the same flag as loadStructure; "" means either not logged in or no password saved.
     */
    public String loadPassword()
    {
        String st="";
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            boolean check=prefs.getBoolean(isLoggedIn, false);
            if(check) {
                st=prefs.getString(teacherPassword, "");
            }
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Parses the stored JSON and reads the first row. An empty structure, an empty row list or a
     * null ID throws inside the try, and "" is returned.
     */
    public String loadSxcTeacherID()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getSxcTeacherID().toString();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    public String loadUserName()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getUserName();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Collects the department IDs from the first row's mapping entries, without duplicates and in
     * first-seen order, as one comma-separated string. For example, IDs 3, 5, 3 become the list
     * [3, 5] and then "3, 5", with ArrayList's ", " separator kept.
     */
    public String loadSxcDeptIDArray()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse json = gson.fromJson(loadStructure(), LoginResponse.class);
            // Raw list, so contains() compares IDs with equals(); the order of first appearance is
            // preserved.
            ArrayList listStr = new ArrayList<>();
            for(int i=0;i<json.getRows().get(0).getUserMappingInfo().size();i++)
            {
                if(!listStr.contains(json.getRows().get(0).getUserMappingInfo().get(i).getSxcDeptID()))
                {
                    listStr.add(json.getRows().get(0).getUserMappingInfo().get(i).getSxcDeptID());
                }
            }
            // comma-separated list without the surrounding brackets
            st=listStr.toString().replace("[", "")
                    .replace("]", "");
            System.out.println("loadSxcDeptIDArray "+st);
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Reads the stored structure twice, once for the log line and once for parsing; a failure
     * prints the stack trace and returns "".
     */
    public String loadInstitutionId()
    {
        String st="";
        try
        {
            System.out.println("TeacherLoadStructure: "+loadStructure());
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getInstitutionID().toString();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return st;
    }
    public String loadUMMID()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getUMIID().toString();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Reads the same getUMIID field as loadUMMID and returns the same value.
     */
    public String getTeacherUMMID()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getUMIID().toString();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    public String getTeacherRegistrationID()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getRegistrationID().toString();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    public String loadUserGUID()
    {
        String st="";
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getUserGUID().toString();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Defaults to false on any failure. If the parsed field itself is null, the assignment
     * succeeds and null is returned instead of false.
     */
    public Boolean loadIsAdministrativeDashboard()
    {
        Boolean st=false;
        try
        {
            Gson gson = new Gson();
            LoginResponse loginResponse = gson.fromJson(loadStructure(), LoginResponse.class);
            st=loginResponse.getRows().get(0).getIsAdministrativeDashboard();
        }
        catch(Exception ex)
        {

        }
        return st;
    }
    /**
     * Reports only the flag, not whether a JSON structure is actually present.
     */
    public Boolean isLoggedIn()
    {
        Boolean valReturn=false;
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            valReturn=prefs.getBoolean(isLoggedIn, false);
        }
        catch(Exception ex)
        {
            valReturn=false;
        }
        return valReturn;
    }
    /**
     * Each key is removed in its own committed edit, in the order JSON, flag, password; the image
     * name key is left untouched.
     */
    public void logout()
    {
        try
        {
            SharedPreferences prefs=context.getSharedPreferences(TeacherLoginCredential.ID, Context.MODE_PRIVATE);
            prefs.edit().remove(teacherJson).commit();
            prefs.edit().remove(isLoggedIn).commit();
            prefs.edit().remove(teacherPassword).commit();

        }
        catch(Exception er)
        {
            er.printStackTrace();
        }
    }

}
