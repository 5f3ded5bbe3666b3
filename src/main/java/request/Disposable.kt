package request

/** A request in flight that its owner can drop. */
interface Disposable {
    fun cancel()
}
