/*
 * Keeps the logged-in student's session in a private preference file: the raw login JSON, the
 * password, a logged-in flag, a private-IP flag and a stored image string. saveStructure writes
 * the JSON and sets the flag, and each profile getter re-reads that JSON through loadStructure,
 * parses it with Gson into StudentLoginResponse and reads the first Row, and for mapping fields
 * its first UserMappingInfo. Because loadStructure returns "" while the flag is off, those getters
 * yield "" (or 0) after logout until saveStructure runs again. logout removes the session keys but
 * leaves the private-IP flag.
 */
package talvebex.studyzapp.com.studyzapp.credentials.student;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import talvebex.studyzapp.com.studyzapp.pojo.student.login.Row;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.StudentLoginResponse;
import talvebex.studyzapp.com.studyzapp.pojo.student.login.UserMappingInfo;

public class StudentLoginCredential {

    /**
     * Public and static, so other code can open the same preference file by name; changing the
     * value leaves data saved under the old name unreachable.
     */
    public static final String ID = "StudyzAppStudent";
    /**
     * Preference keys; every setter and getter must use the same constant, so changing a value
     * here makes entries saved earlier unreadable.
     */
    private final String isLoggedIn = "isStudentLoggedIn";
    private final String studentJson = "studentJson";
    private final String studentPassword = "studentPassword";
    private final String isPrivate = "isPrivate";
    private final String base64Image = "base64Image";
    private Context context;

    /**
     * Constructor.
     *
     * @param context: Application context.
     */
    public StudentLoginCredential(Context context) {
        // The assignment itself cannot throw; a null context is accepted here and only fails once
        // a method calls getSharedPreferences, which every method catches except loadIsPrivateIP
        // and loadBASE64Image.
        try {
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Save details of structure and password.
     *
     * @param structureDetail: It is a json of structure details fetch
     *                         through network call to the server.
     * @param inputPassword:   A current input password field
     */
    public void saveStructure(String structureDetail, String inputPassword) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(studentJson, structureDetail);
            editor.putString(studentPassword, inputPassword);
            // JSON, password and logged-in flag go through one editor and one commit, so they are
            // written together; commit is synchronous and blocks until the write finishes.
            editor.putBoolean(isLoggedIn, true);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load details of structure.
     *
     * @return: If student is not logged in then it return a "";
     *                        otherwise the saved json string.
     */
    public String loadStructure() {
        try {
            String loadString = "";
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            // The flag gates the read: when it is false the method returns "" even if JSON is
            // still stored, so every parsing getter below depends on this flag.
            Boolean isEmployeeLoggedIn = sharedPreferences.getBoolean(isLoggedIn, false);
            if (isEmployeeLoggedIn)
                loadString = sharedPreferences.getString(studentJson, "");
            else loadString = "";
            return loadString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Save the password.
     *
     * @param password: the password to store.
     */
    public void savePassword(String password) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Only the password is written and the logged-in flag is untouched, so loadPassword
            // keeps returning "" until saveStructure has set the flag.
            editor.putString(studentPassword, password);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveIsPrivateIP(Boolean password) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Written in its own commit and never removed by logout, so the value carries over
            // from one login to the next.
            editor.putBoolean(isPrivate, password);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Boolean loadIsPrivateIP() {
        Boolean loadString;
        SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                Context.MODE_PRIVATE);
        // Defaults to true when never saved. There is no try block here, so an exception from
        // getSharedPreferences reaches the caller, unlike most other loaders.
        loadString = sharedPreferences.getBoolean(isPrivate, true);
        return loadString;
    }

    /**
     * Load the saved password.
     *
     * @return: return password, or "" when not logged in.
     */
    public String loadPassword() {
        try {
            String loadString = "";
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            Boolean isEmployeeLoggedIn = sharedPreferences.getBoolean(isLoggedIn, false);
            // Same flag gate as loadStructure; loadString stays "" when logged out.
            if (isEmployeeLoggedIn)
                loadString = sharedPreferences.getString(studentPassword, "");
            return loadString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Load image Name
     *
     * @return image Name.
     */
    public String loadImageName() {
        try {

            // When logged out loadStructure returns "", which Gson parses to null, so the next
            // line throws and the catch returns "". Only the first row of the response is read.
            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            String loadString = row.getImageName();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return userGUID.
     */
    public String loadUserGUID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            // Same path as loadImageName; the full JSON is parsed again on each call, so reading
            // several fields parses it once per field.
            return row.getUserGUID();
        } catch (Exception e) {
            return "";
        }
    }

    public String loadRegistrationID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            return row.getRegistrationID();
        } catch (Exception e) {
            return "";
        }

    }

    //#for user Id/
    public String loadUserID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            // Returns the first row's getUserName value.
            String loadString = row.getUserName();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    public String loadPrimaryEmail() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            String loadString = row.getPrimaryEmail();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    public String loadInstitutionId() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            // toString turns the institution id into text; if that field is null this throws and
            // the catch returns "".
            String loadString = row.getInstitutionID().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }


    }

    public String loadSxcDeptGrpID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            // Mapping getters take the first UserMappingInfo entry; an empty mapping list throws
            // IndexOutOfBoundsException, which the catch turns into "".
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSxcDeptGrpID().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return SxcSessionID Id
     */
    public String loadSxcSessionID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSxcSessionID().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return SxcStreamID  Id
     */
    public String loadSxcStreamID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSxcStreamID().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return SxcSemesterID  Id
     */
    public String loadSxcSemesterID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSxcSemesterID().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return SxcDeptID Id.
     */
    public String loadSxcDeptID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSxcDeptID().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return Semester Name.
     */
    public String loadSemesterName() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSemesterName().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return Session Name
     */
    public String loadSessionName() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            UserMappingInfo userMappingInfo = row.getUserMappingInfo().get(0);
            String loadString = userMappingInfo.getSessionName().toString();

            return loadString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * @return UMIID of the logged in user.
     */
    public Integer loadUMMID() {
        try {

            StudentLoginResponse structure = new Gson().fromJson(loadStructure(), StudentLoginResponse.class);
            Row row = structure.getRows().get(0);
            // Returns the row's value as is; on any parse or lookup failure, including when logged
            // out, it returns 0 rather than "".
            Integer umiid = row.getUMIID();

            return umiid;
        } catch (Exception e) {
            return 0;
        }

    }


    /**
     * Check the user is loggedIn or not.
     *
     * @return true: for Logged In.
     * false:for Logged Out.
     */

    public Boolean isLoggedIn() {
        try {
            Boolean loadString = false;
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            // Reads the flag directly without parsing JSON; false when the key is missing, as
            // after logout, or on any exception.
            loadString = sharedPreferences.getBoolean(isLoggedIn, false);


            return loadString;
        } catch (Exception e) {
            return false;
        }
    }


    public void saveBASE64Image(String json) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(base64Image, json);
            // Stored apart from the login flag, so loadBASE64Image returns it whether or not the
            // flag is set, until logout removes it.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String loadBASE64Image() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ID,
                Context.MODE_PRIVATE);
        // Returns "" when nothing is stored; there is no try block, so exceptions reach the
        // caller.
        String image = sharedPreferences.getString(base64Image, "");
        return image;
    }

    /**
     * Removes saved data of the student on logout.
     */
    public void logout() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(ID, Context.MODE_PRIVATE);
            // Each removal commits on its own; if one throws, the keys before it are already gone
            // and the later ones remain. The isPrivate key is never removed here.
            sharedPreferences.edit().remove(studentJson).commit();
            sharedPreferences.edit().remove(isLoggedIn).commit();
            sharedPreferences.edit().remove(studentPassword).commit();
            sharedPreferences.edit().remove(base64Image).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String loadStudentRollNo() {
        try {
            StudentLoginResponse loginResponse = new Gson().fromJson(loadStructure(),
                    StudentLoginResponse.class);
            Row row = loginResponse.getRows().get(0);
            UserMappingInfo mappingInfo = row.getUserMappingInfo().get(0);
            // Reads the roll from the first mapping entry, the same lookup path as the Sxc
            // getters, and turns it into text with String.valueOf.
            return String.valueOf(mappingInfo.getStudentRoll());
        } catch (Exception e) {
            return "";
        }
    }

}
