/*
 * Holds one process-wide, insertion-ordered map with nullable keys and values.
 */
package media

object Registry2 {

    val cache = LinkedHashMap<Any?, Any?>()

}
