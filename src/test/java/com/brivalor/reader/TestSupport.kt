package com.brivalor.reader

import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.util.DataStoreUtils
import java.io.File
import java.time.Duration
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Lets the main looper and the app's background threads run until the condition holds; the main
 * looper's clock moves on a little each round, so delayed steps come too.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        assertTrue("timed out waiting", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Each test starts with empty settings and an empty database. */
fun clearAppData() = runBlocking<Unit> {
    val app = RuntimeEnvironment.getApplication()
    DataStoreUtils.getDataStore(app).edit { it.clear() }
    AppDatabase.getDataBase(app).clearAllTables()
}

/**
 * HTTPS for the run: one certificate for 127.0.0.1 that the app's HTTP clients trust, so that the
 * feeds, pages and the comic site can be served on this machine.
 */
object TestTls {
    private val certificate: HeldCertificate = HeldCertificate.Builder()
        .addSubjectAlternativeName("127.0.0.1")
        .addSubjectAlternativeName("localhost")
        .build()
    val server: HandshakeCertificates = HandshakeCertificates.Builder().heldCertificate(certificate).build()

    init {
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
        )
        val store = KeyStore.getInstance("PKCS12").apply {
            load(null)
            setCertificateEntry("standin", certificate.certificate)
        }
        val file = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }

    fun mockServer(): MockWebServer = MockWebServer().apply { useHttps(server.sslSocketFactory(), false) }

    /** The comic-site stand-in, over HTTPS on a free port. */
    fun standInSite(): StandInServer = StandInServer(File("stubs/standin/data"), 0, server.sslContext())
}
