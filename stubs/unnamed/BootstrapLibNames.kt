// Library helpers under the names the app calls: a coroutineScope around a block (FlowUtils) and
// the Mail icon's backing field (ReflectionHelper).
package unnamed

object FlowUtils {
    /** flowScope { } around a transformLatest block. */
    @JvmStatic suspend fun collectScoped(block: DispatchSuspendTask): Any? = kotlinx.coroutines.coroutineScope { block.run(this) }
}

object ReflectionHelper {
    /** The Mail icon, built once (Icons.Default.Mail's backing field). */
    @JvmField var mailIcon: IconImage? = null
}
