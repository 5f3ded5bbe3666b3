/*
 * Holds one shared Random, seeded from the clock when the object first loads.
 */
package advertise

import java.util.Random

object RandomHolder {

    val random: Random = Random(System.currentTimeMillis())

}
