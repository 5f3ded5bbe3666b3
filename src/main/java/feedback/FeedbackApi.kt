/*
 * Retrofit interface for the comment service. Form-encoded POSTs create and list comments, and a
 * multipart POST uploads an image; each returns an RxJava Observable. Callers get the
 * implementation through Holder, which builds it once via ServiceLocator.
 */
package feedback

import com.zalnevan.feedback.objects.FeedbackCommitResult
import com.zalnevan.feedback.objects.FeedbackContentResult
import com.zalnevan.feedback.objects.FeedbackUploadResult
import app.network.ServiceLocator
import okhttp3.MultipartBody
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {

    companion object {

        const val URL_CREATE_COMMENT = "https://msg.service.example/api/comment/create"
        const val URL_LIST_COMMENT = "https://msg.service.example/api/comment/list"
        const val URL_MY_COMMENT = "https://msg.service.example/api/comment/mine"
        const val URL_COMMENT_IMAGE = "https://msg.service.example/api/comment/images"

    }

    object Holder {
        /**
         * Volatile, so a thread that reads outside the lock sees a fully set instance.
         */
        @Volatile
        private var INSTANCE: FeedbackApi? = null

        /**
         * Double-checked: the lock is taken only while no instance exists, and the second check
         * stops two racing threads from each creating one.
         */
        fun get(): FeedbackApi =
            INSTANCE
                ?: synchronized(this) {
                    INSTANCE ?: ServiceLocator.create(FeedbackApi::class.java).also { INSTANCE = it }
                }

    }

    /**
     * Each map entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST(URL_CREATE_COMMENT)
    fun createComment(@FieldMap params: Map<String, String>): Observable<FeedbackCommitResult>

    @FormUrlEncoded
    @POST(URL_LIST_COMMENT)
    fun listComments(@FieldMap params: Map<String, String>): Observable<FeedbackContentResult>

    @FormUrlEncoded
    @POST(URL_MY_COMMENT)
    fun myComments(@FieldMap params: Map<String, String>): Observable<FeedbackContentResult>

    /**
     * Sends one file part per call.
     */
    @Multipart
    @POST(URL_COMMENT_IMAGE)
    fun uploadImages(@Part file: MultipartBody.Part): Observable<FeedbackUploadResult>

}
