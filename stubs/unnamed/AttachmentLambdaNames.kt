// Library names under which AttachmentSuspendLambda, a merged suspend-lambda class, holds two
// library bodies beside the chat's attachFile: DataStore's SharedPreferencesMigration run
// (PreferencesMigration, MigrationCleanup, SharedPrefsView) and Compose's MutatorMutex.mutate
// (MutationMutex, ActiveMutation, MutationPriority, InterruptedMutationException). No job runs
// those bodies; these declarations only let the class compile.
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** DataStore's SharedPreferencesMigration. */
abstract class PreferencesMigration {
    abstract val sharedPreferences: Lazy<SharedPreferences>
    abstract val keys: Set<String>?

    abstract suspend fun shouldApply(current: Any?): Boolean

    abstract suspend fun transform(data: SharedPrefsView, current: Any?): Any?
}

/** The cleanup a migration registers (a merged lambda). */
class MigrationCleanup(val migration: PreferencesMigration, completion: Any?, val kind: Int)

/** SharedPreferencesView: the migrated keys of a SharedPreferences. */
class SharedPrefsView(val prefs: SharedPreferences, val keys: Set<String>?)

/** Compose's MutatorMutex. */
class MutationMutex {
    val currentMutation = AtomicReference<ActiveMutation?>(null)
    val lock = Mutex()
}

/** MutatorMutex.Mutator: the running mutation's job. */
class ActiveMutation(val job: Job)

/** MutatePriority. */
enum class MutationPriority { Default, UserInput, PreventUserInput }

/** MutationInterruptedException. */
class InterruptedMutationException(message: String) : CancellationException(message)
