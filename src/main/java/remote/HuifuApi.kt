/*
 * Retrofit service whose three suspending calls each take the whole target through @Url rather
 * than a fixed path, along with per-call headers. Each returns the raw Response<ResponseBody>, so
 * checking the status code and parsing the body are left to the caller.
 */
package remote

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The pay centre, reached by full URL. */
interface HuifuApi {
    @GET
    suspend fun get(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @FormUrlEncoded
    @POST
    suspend fun postForm(@Url url: String, @FieldMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @POST
    suspend fun postBody(@Url url: String, @Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<ResponseBody>
}
