/*
 * Runs one statement on the models table per invocation. An instance carries an argument and a
 * kind code. Invoking it with a connection prepares, binds and steps that statement, and use
 * closes the statement on success or failure.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Statement bodies on the models table, run through performSuspending; [kind] picks one:
 * 11 reads the row whose id is [arg] (null if none), 12 inserts or replaces the ModelEntity in
 * [arg], 13 deletes the row whose id is [arg].
 */
class StatementBlock(private val arg: Any?, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        11 -> connection.prepare("$MODEL_SELECT WHERE `id` = ?").use { statement ->
            statement.bindText(1, arg as String)
            // Only the first matching row is read; step() returning false means no row, which
            // gives null.
            if (statement.step()) readModel(statement) else null
        }
        12 -> connection.prepare(MODEL_INSERT).use { statement ->
            bindModel(statement, arg as ModelEntity)
            // The step result is discarded and Unit returned, so kinds 12 and 13 report no row
            // count to the caller.
            statement.step()
            Unit
        }
        13 -> connection.prepare("DELETE FROM `models` WHERE `id` = ?").use { statement ->
            statement.bindText(1, arg as String)
            statement.step()
            Unit
        }
        else -> throw IllegalArgumentException("StatementBlock kind $kind")
    }
}
