/*
 * A single unit of work, run by calling perform.
 */
package f1

interface Action {
    fun perform()
}
