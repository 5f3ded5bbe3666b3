package device.register

import ma.d_2
import ma.e_2
import ma.o_2
import r8.k_2

interface RegisterApi {
    @e_2
    @o_2("http://service.example/api/active/register")
    fun registerDevice(
        @d_2 params: Map<String, String>
    ): k_2<String>

    /**
     * Shared instance slot. OaidManager creates it under a lock on this object.
     */
    object RegisterApiHolder {
        @Volatile
        var instance: RegisterApi? = null
    }
}
