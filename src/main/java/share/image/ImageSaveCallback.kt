package share.image

/** Result of saving a share image: the saved file's path, or a failure. */
interface ImageSaveCallback {
    fun onSuccess(path: String)
    fun onFailure()
}
