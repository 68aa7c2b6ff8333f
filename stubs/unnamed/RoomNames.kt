// Joins the short-named Room names that AppDatabase, AppDatabase_Impl and the DAOs call to the real androidx.room classes.
package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/** RoomDatabase, with the generated overrides under short names. */
abstract class d85 : RoomDatabase() {
    /** The coroutine scope (a) and connection manager (e) as the close case reads them; f = the close step. */
    @JvmField var a: DatabaseScope? = null
    @JvmField var e: RoomConnectionManager? = null

    open fun f() {}

    /** createAutoMigrations. */
    abstract fun c(map: LinkedHashMap<KClass<out Any>, Any?>): List<Any>

    /** createInvalidationTracker. */
    abstract fun d(): ts2

    /** createOpenDelegate. */
    abstract fun e(): RoomOpenDelegate

    /** getRequiredAutoMigrationSpecClasses. */
    abstract fun h(): Set<KClass<*>>

    /** getRequiredTypeConverterClasses. */
    abstract fun i(): Map<KClass<*>, List<KClass<*>>>

    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = c(LinkedHashMap<KClass<out Any>, Any?>(autoMigrationSpecs)) as List<Migration>

    override fun createInvalidationTracker(): InvalidationTracker = d()

    override fun createOpenDelegate(): RoomOpenDelegateMarker = e()

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        h() as Set<KClass<out AutoMigrationSpec>>

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = i()

    /** Deletes every row of the tables the tracker watches. */
    override fun clearAllTables() = performClear(false, *(invalidationTracker as ts2).watchedTables)

    /** Lets the open delegate start the tracker in onOpen, as the generated one does. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}

/** InvalidationTracker(db, shadowTablesMap, viewTables, tableNames); keeps the names for clearAllTables. */
class ts2(
    database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg tableNames: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tableNames) {
    /**
     * clearAllTables passes these names to performClear with the foreign-key flag fixed at false.
     * Room's generated code passes true when the schema has foreign keys, which defers foreign-key
     * checks during the deletes.
     */
    val watchedTables: Array<String> = arrayOf(*tableNames)
}

/** Room's DBUtil.performSuspending. */
object DbExecutor {
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}

/** Room's StringUtil.appendPlaceholders: "?,?,?" for count 3. */
object SqlPlaceholders {
    fun append(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
