/*
 * Supplies TLS socket handling for Android 10 and later by handing per-socket work to the first
 * adapter that matches the socket. It also chooses a certificate chain cleaner based on the trust
 * manager. Cleartext permission is read from the platform network security policy.
 */
package app.network.tls

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.common.CommonUtils
import app.network.cert.BasicCertificateChainCleaner
import app.network.cert.CertificateChainCleaner
import app.network.socket.Api29SocketAdapter
import app.network.socket.ConscryptSocketSupport
import app.network.socket.ExtensionsCertificateChainCleaner
import app.network.socket.JdkSocketSupport
import app.network.socket.OpenSslSocketSupport
import app.network.socket.ReflectionSocketAdapter
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

internal class AndroidSocketAdapterPlatform : PermissionChecker() {

    /**
     * Order matters: lookups take the first supported adapter that matches. The API 29 adapter,
     * added only on Dalvik at SDK 29 or higher, is tried before the reflection-based ones.
     * Unsupported adapters are dropped once, at construction.
     */
    private val socketAdapters = CommonUtils.nonNullListOf(
            if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29) {
                Api29SocketAdapter()
            } else {
                null
            },
            ReflectionSocketAdapter(OpenSslSocketSupport.factory),
            ReflectionSocketAdapter(JdkSocketSupport.factory),
            ReflectionSocketAdapter(ConscryptSocketSupport.factory)
    )
            .filter { it.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
        // managers it cannot wrap; that case falls back to a cleaner built from the trust root
        // index.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (extensions != null) {
            ExtensionsCertificateChainCleaner(trustManager, extensions)
        } else {
            BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
        }
    }

    @Throws(IOException::class)
    override fun configureTlsExtensions(
            sslSocket: SSLSocket,
            hostname: String?,
            protocols: List<Protocol>
    ) {
        // If no adapter matches, no extensions are set and no error is raised.
        val socketAdapter = socketAdapters.find { it.matchesSocket(sslSocket) }

        socketAdapter?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socketAdapter = socketAdapters.find { it.matchesSocket(sslSocket) }
        return socketAdapter?.getSelectedProtocol(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        val isSupported = isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
