package app.download.progress

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {

    /**
     * Returns an Observable holding the raw ResponseBody for the given url.
     */
    @GET
    @Streaming
    fun download(@Url url: String):  Observable<ResponseBody>
}
