package stubs.server

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the stand-in server once per test JVM, before the first test (pom.xml's surefire
 * `listener`), so every test and the start command reach the code's hosts.
 */
class StubServerListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        StubServer.ensureStarted()
    }
}
