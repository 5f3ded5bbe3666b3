/*
 * A mutable name and integer value; the no-argument constructor leaves an empty name and zero.
 */
package app.model

class NamedItem {

    var name: String = ""
    var value: Int = 0

    constructor()

    constructor(name: String, value: Int) {
        this.name = name
        this.value = value
    }

    /** The label a picker shows. */
    override fun toString(): String = name
}
