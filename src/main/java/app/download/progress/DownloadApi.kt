package app.download.progress

import okhttp3.ResponseBody

interface DownloadApi {

    /**
     * Returns an r8.k_2 holding the raw ResponseBody for the given url.
     */
    @ma.f_2
    @ma.w_2
    fun download(@ma.y_2 url: String):  r8.k_2<ResponseBody>
}
