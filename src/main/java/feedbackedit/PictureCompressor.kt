package feedbackedit

/** Names the compressed feedback pictures that ImageCompressor writes under "propic". */
object PictureCompressor {
    @JvmField
    var fileIndex = 0
}
