package advertise.selfad

/** Told when the user closes a self-served ad view. */
interface ViewDismissListener {
    fun onDismiss()
}
