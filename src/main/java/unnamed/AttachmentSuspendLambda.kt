/*
 * Holds three suspend helpers that share no state. processItems folds a value through the
 * migrations that accept it. attachFile saves bytes as a chat attachment, shows it in the composer
 * and then launches indexing. runMutation claims the current-mutation slot of a MutationMutex,
 * cancels whichever job held it, and only then takes the lock to run its block.
 */
package unnamed

import android.content.SharedPreferences
import com.dorlaza.iachat.ui.chat.ChatViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AttachmentSuspendLambda {

    // Applies each migration that accepts the current data and records its cleanup.
    suspend fun processItems(
        migrations: List<PreferencesMigration>,
        cleanups: ArrayList<Any>,
        initial: Any?
    ): Any? {
        // Each accepted migration sees the previous migration's result, and if none applies the
        // initial value is returned unchanged.
        var accumulator = initial

        for (migration in migrations) {
            if (migration.shouldApply(accumulator)) {
                // The cleanup is recorded before transform runs, so it is listed even if transform
                // throws.
                cleanups.add(MigrationCleanup(migration, null, 0))
                val sharedPref: SharedPreferences = migration.sharedPreferences.value
                val filterProps = migration.keys
                val data = SharedPrefsView(sharedPref, filterProps)
                accumulator = migration.transform(data, accumulator)
            }
        }
        return accumulator
    }

    suspend fun attachFile(
        scope: CoroutineScope,
        model: ChatViewModel,
        bytes: ByteArray,
        fileName: String,
        mimeType: String
    ) {
        val state = model.composerState
        // The chat id is resolved once, before saving, so the stored file and the later ingestion
        // refer to the same chat.
        val chatId = model.ensureChatId()

        // save attachments file
        val saveResult = model.attachmentStore.save(
            sourceBytes = bytes,
            fileName = fileName,
            mimeType = mimeType,
            chatId = chatId,
        )

        saveResult
            .onSuccess { attachment ->
                // Add the attachment to the composer state
                state.update { current ->
                    current.copy(
                        isIndexingDocument = true,
                        attachments = current.attachments + attachment,
                    )
                }

                // Ingestion is launched in the passed scope and not awaited, so attachFile returns
                // once the attachment is shown, and isIndexingDocument is not cleared here.
                scope.launch {
                    model.ingestAttachment(
                        attachment = attachment,
                        chatId = chatId,
                    )
                }
            }
            .onFailure { error ->
                state.update { current ->
                    current.copy(
                        errorMessage = "No se pudo añadir el documento: ${error.message}",
                    )
                }
            }
    }

    suspend fun runMutation(
        scope: CoroutineScope,
        mutex: MutationMutex,
        block: suspend () -> Any?
    ): Any? {
        // The mutation wraps the Job of the caller's scope, and the non-null assertion throws if
        // that scope has no Job.
        val mutation = ActiveMutation(scope.coroutineContext[Job]!!)
        val current = mutex.currentMutation

        // Replace the running mutation, cancelling the one it displaces
        while (true) {
            // This is a compare-and-set loop: if another caller replaces the slot between get and
            // compareAndSet, the loop rereads it and retries until this mutation is installed.
            val previous = current.get()
            if (previous != null) {
                val priority = MutationPriority.Default
                if (priority < priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            if (current.compareAndSet(previous, mutation)) {
                if (previous != null) {
                    previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                }
                break
            }
        }

        val lock = mutex.lock
        lock.lock()
        try {
            try {
                return block()
            } finally {
                // The slot is cleared only if it still holds this mutation, so a newer mutation
                // that has displaced it stays in place.
                current.compareAndSet(mutation, null)
            }
        } finally {
            lock.unlock(null)
        }
    }
}
