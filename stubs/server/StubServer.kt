// Stands in for the app's remote endpoints: the model manifest and prompts and the model files
// (https://api.chat-models.example), the answer reports (https://api.reports.example) and the quota.
// One HTTPS server on the JDK's com.sun.net.httpserver, serving the files of stubs/server/data.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.RandomAccessFile
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Routes (any of the hosts, the query is ignored):
 *  - GET  /models           data/models.json, the manifest (ModelManifestDto)
 *  - GET  /prompts          data/prompts.json (PromptsDto)
 *  - GET  /quota            data/quota.json
 *  - POST /chat/report      records the body, answers 200 {"ok":true}
 *  - GET  /chat/report      the recorded reports as a JSON array
 *  - GET  /files/<name>     a model file, with Range (206) support: data/files/<name> when it
 *                           exists, else the one generated for the manifest
 *
 * Settings (system properties): stubs.server.port (443), stubs.server.address (127.0.0.1; when
 * it is not given and 127.0.0.1 is taken, 127.0.0.2... are tried), stubs.server.dir (work folder,
 * target/stub-server), stubs.server.data (stubs/server/data). The hosts file and the trust store
 * are written where jdk.net.hosts.file and javax.net.ssl.trustStore point.
 */
object StubServer {

    /** The hosts of the code's URLs: the certificate names them and the hosts file maps them. */
    val HOSTS = listOf("api.chat-models.example", "api.reports.example")

    /** Set to "address:port" once a server runs in this JVM, whichever class loader started it. */
    const val RUNNING_PROPERTY = "stubs.server.running"

    private const val ALIAS = "stub-server"

    private val reports = CopyOnWriteArrayList<String>()

    private val dataDir: File
        get() = File(System.getProperty("stubs.server.data") ?: "stubs/server/data")
    private val workDir: File
        get() = File(System.getProperty("stubs.server.dir") ?: "target/stub-server")
    private val storePassword: String
        get() = System.getProperty("javax.net.ssl.trustStorePassword") ?: "changeit"

    /** The report bodies received by this server, oldest first. */
    fun reports(): List<String> = reports.toList()

    /**
     * Starts the server once per JVM and returns "address:port". A second call, also from
     * another class loader (Robolectric's sandbox), returns the running one.
     */
    @JvmStatic
    @Synchronized
    fun ensureStarted(): String {
        System.getProperty(RUNNING_PROPERTY)?.let { return it }
        workDir.mkdirs()
        // The lock keeps another JVM of this worktree from writing the same files meanwhile.
        RandomAccessFile(File(workDir, ".lock"), "rw").use { lockFile ->
            lockFile.channel.lock()
            System.getProperty(RUNNING_PROPERTY)?.let { return it }
            val keyStore = loadOrCreateKeyStore(File(workDir, "server.p12"))
            writeTrustStore(keyStore)
            generateModelFiles()
            val httpsServer = bind()
            val sslContext = SSLContext.getInstance("TLS")
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore, storePassword.toCharArray()) }.keyManagers
            sslContext.init(keyManagers, null, null)
            // Initialises the JDK's TLS classes now: once Robolectric puts Conscrypt first among the
            // security providers, their first use fails on Conscrypt's EC parameters.
            sslContext.createSSLEngine()
            httpsServer.httpsConfigurator = HttpsConfigurator(sslContext)
            httpsServer.createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (t: Throwable) {
                    println("[StubServer] ${exchange.requestMethod} ${exchange.requestURI} failed: $t")
                } finally {
                    exchange.close()
                }
            }
            httpsServer.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            httpsServer.start()
            val running = httpsServer.address.address.hostAddress + ":" + httpsServer.address.port
            writeHostsFile(httpsServer.address.address.hostAddress)
            System.setProperty(RUNNING_PROPERTY, running)
            println("[StubServer] https on $running for ${HOSTS.joinToString(", ")}; data ${dataDir.absolutePath}")
            return running
        }
    }

    private fun bind(): HttpsServer {
        val port = System.getProperty("stubs.server.port")?.toInt() ?: 443
        val given = System.getProperty("stubs.server.address")
        val candidates = given?.let { listOf(it) } ?: (1..16).map { "127.0.0.$it" }
        var failure: BindException? = null
        for (address in candidates) {
            try {
                return HttpsServer.create(InetSocketAddress(InetAddress.getByAddress(parseIpv4(address)), port), 0)
            } catch (e: BindException) {
                // Another JVM (another worktree's tests) holds this address: try the next one.
                failure = e
            }
        }
        throw failure ?: BindException("No address to bind")
    }

    private fun parseIpv4(address: String): ByteArray =
        address.split('.').map { it.toInt().toByte() }.toByteArray()

    /** Reuses the key while its certificate still names every host; else keytool makes a new one. */
    private fun loadOrCreateKeyStore(file: File): KeyStore {
        if (file.isFile) {
            val store = runCatching {
                KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, storePassword.toCharArray()) } }
            }.getOrNull()
            val cert = store?.getCertificate(ALIAS) as? X509Certificate
            val names = cert?.subjectAlternativeNames?.map { it[1].toString() }.orEmpty()
            if (cert != null && names.containsAll(HOSTS) && runCatching { cert.checkValidity() }.isSuccess) {
                return store
            }
        }
        val tmp = File(file.path + ".tmp").apply { delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=${HOSTS[0]}", "-ext", "SAN=" + (HOSTS + "localhost").joinToString(",") { "dns:$it" },
            "-keystore", tmp.path, "-storetype", "PKCS12", "-storepass", storePassword, "-keypass", storePassword,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "keytool failed: $output" }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, storePassword.toCharArray()) } }
    }

    /** The trust store holds only the server's certificate. */
    private fun writeTrustStore(keyStore: KeyStore) {
        val file = File(System.getProperty("javax.net.ssl.trustStore") ?: File(workDir, "truststore.p12").path)
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        trust.setCertificateEntry(ALIAS, keyStore.getCertificate(ALIAS))
        writeAtomically(file) { out -> trust.store(out, storePassword.toCharArray()) }
    }

    /** Maps the code's hosts to the bound address; localhost and this machine's name stay local. */
    private fun writeHostsFile(address: String) {
        val file = File(System.getProperty("jdk.net.hosts.file") ?: File(workDir, "hosts").path)
        val machine = runCatching { File("/proc/sys/kernel/hostname").readText().trim() }.getOrDefault("")
        val text = "127.0.0.1 localhost $machine".trimEnd() + "\n" + address + " " + HOSTS.joinToString(" ") + "\n"
        writeAtomically(file) { it.write(text.toByteArray()) }
    }

    private fun writeAtomically(file: File, write: (java.io.OutputStream) -> Unit) {
        file.absoluteFile.parentFile.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use(write)
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    /**
     * Each manifest model whose file is not in data/files is generated into the work folder: a
     * short text header, then SHA-256 blocks of "<name>:<n>", to its size_bytes. The bytes only
     * depend on the name and size, so the sha256 written in the manifest stays true.
     */
    private fun generateModelFiles() {
        val manifest = Json.parseToJsonElement(File(dataDir, "models.json").readText()).jsonObject
        for (model in manifest["models"]?.jsonArray.orEmpty()) {
            val fields = model.jsonObject
            val name = fields["url"]?.jsonPrimitive?.content?.substringAfterLast('/') ?: continue
            val size = fields["size_bytes"]?.jsonPrimitive?.long ?: continue
            if (File(dataDir, "files/$name").isFile) continue
            val target = File(workDir, "files/$name")
            if (target.isFile && target.length() == size) continue
            writeAtomically(target) { out -> generatedBytes(name, size) { out.write(it) } }
        }
    }

    /** Passes the generated content of the model file [name] in chunks. */
    private fun generatedBytes(name: String, size: Long, sink: (ByteArray) -> Unit) {
        var left = size
        val header = "LITERTLM-STANDIN $name\n".toByteArray()
        sink(header.copyOf(minOf(left, header.size.toLong()).toInt()))
        left -= minOf(left, header.size.toLong())
        val digest = MessageDigest.getInstance("SHA-256")
        var block = 0L
        while (left > 0) {
            val bytes = digest.digest("$name:${block++}".toByteArray())
            sink(bytes.copyOf(minOf(left, bytes.size.toLong()).toInt()))
            left -= minOf(left, bytes.size.toLong())
        }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val status = when {
            path == "/models" && method == "GET" -> sendData(exchange, "models.json")
            path == "/prompts" && method == "GET" -> sendData(exchange, "prompts.json")
            path == "/quota" && method == "GET" -> sendData(exchange, "quota.json")
            path == "/chat/report" && method == "POST" -> {
                reports += exchange.requestBody.readBytes().decodeToString()
                send(exchange, 200, "application/json", "{\"ok\":true}".toByteArray())
            }
            path == "/chat/report" && method == "GET" -> {
                val list = reports.map { runCatching { Json.parseToJsonElement(it) }.getOrElse { _ -> JsonPrimitive(it) } }
                send(exchange, 200, "application/json", JsonArray(list).toString().toByteArray())
            }
            path.startsWith("/files/") && method == "GET" -> sendModelFile(exchange, path.removePrefix("/files/"))
            else -> send(exchange, 404, "text/plain", "Not found: $method $path".toByteArray())
        }
        println("[StubServer] $method ${exchange.requestURI} ${exchange.requestHeaders.getFirst("Range") ?: ""}-> $status")
    }

    private fun sendData(exchange: HttpExchange, name: String): Int =
        send(exchange, 200, "application/json; charset=utf-8", File(dataDir, name).readBytes())

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray): Int {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.write(body)
        return status
    }

    /**
     * The whole file (200), or one range "bytes=a-", "bytes=a-b" or "bytes=-n" (206 with
     * Content-Range, chunked); a range starting past the end is 416. No ETag or Last-Modified is sent.
     */
    private fun sendModelFile(exchange: HttpExchange, name: String): Int {
        val file = listOf(File(dataDir, "files/$name"), File(workDir, "files/$name"))
            .firstOrNull { !name.contains('/') && !name.startsWith(".") && it.isFile }
        if (file == null) {
            return send(exchange, 404, "text/plain", "No such model file: $name".toByteArray())
        }
        val size = file.length()
        val headers = exchange.responseHeaders
        headers.set("Accept-Ranges", "bytes")
        val match = exchange.requestHeaders.getFirst("Range")?.trim()
            ?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it) }
        var start = 0L
        var end = size - 1
        var status = 200
        if (match != null && match.groupValues[1].isEmpty() && match.groupValues[2].isNotEmpty()) {
            // Suffix range: the last n bytes.
            val n = match.groupValues[2].toLong()
            if (n == 0L) return unsatisfiable(exchange, size)
            start = maxOf(0L, size - n)
            status = 206
        } else if (match != null && match.groupValues[1].isNotEmpty()) {
            val first = match.groupValues[1].toLong()
            val last = match.groupValues[2].toLongOrNull()?.coerceAtMost(size - 1) ?: (size - 1)
            if (first >= size) return unsatisfiable(exchange, size)
            if (last >= first) {
                start = first
                end = last
                status = 206
            }
        }
        if (status == 206) headers.set("Content-Range", "bytes $start-$end/$size")
        headers.set("Content-Type", "application/octet-stream")
        val length = end - start + 1
        // A range goes chunked, with no Content-Length, as some servers send it.
        exchange.sendResponseHeaders(status, if (status == 206) 0 else if (length > 0) length else -1)
        RandomAccessFile(file, "r").use { raf ->
            raf.seek(start)
            val buffer = ByteArray(64 * 1024)
            var left = length
            val out = exchange.responseBody
            while (left > 0) {
                val read = raf.read(buffer, 0, minOf(left, buffer.size.toLong()).toInt())
                if (read < 0) break
                out.write(buffer, 0, read)
                left -= read
                // Paced at about 1.3 MB/s, as a network would, so a download shows its progress.
                out.flush()
                Thread.sleep(50)
            }
        }
        return status
    }

    private fun unsatisfiable(exchange: HttpExchange, size: Long): Int {
        exchange.responseHeaders.set("Content-Range", "bytes */$size")
        return send(exchange, 416, "text/plain", ByteArray(0))
    }
}
