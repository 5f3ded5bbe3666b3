package app.idgen

import java.util.UUID

/** Ids for records that must not collide (statistics events). */
object UniqueIdGenerator {
    fun generateId(): String = UUID.randomUUID().toString().replace("-", "")
}
