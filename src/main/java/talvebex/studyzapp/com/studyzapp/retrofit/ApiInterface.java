/*
 * Declares a Retrofit GET call whose URL is supplied per call and that returns the raw response
 * body.
 */
package talvebex.studyzapp.com.studyzapp.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
