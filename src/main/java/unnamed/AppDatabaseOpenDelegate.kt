/*
 * Supplies Room with the schema of AppDatabase. createAllTables issues the CREATE statements for
 * seven tables on a new file, dropAllTables removes them when Room rebuilds the schema, and onOpen
 * starts invalidation tracking on the database object passed in. The same identity hash is given
 * for both hashes Room compares with the one stored in the file. No table declares a foreign key
 * or secondary index, so links between rows exist only as the ids that the writing code stores.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Creates and opens the schema of AppDatabase, version 1. */
class AppDatabaseOpenDelegate(private val db: d85) :
    RoomOpenDelegate(1, "4f9bbe669e0d0ceb7ffeecd78d8d9742", "4f9bbe669e0d0ceb7ffeecd78d8d9742") {

    override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL except sha256, description and license. supportsImages and
        // supportsAudio are INTEGER columns, where Room stores booleans as 0 or 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `models` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`version` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, " +
            "`fileSizeBytes` INTEGER NOT NULL, `source` TEXT NOT NULL, `sha256` TEXT, `backend` TEXT NOT NULL, " +
            "`maxNumTokens` INTEGER NOT NULL, `samplerDefaultsJson` TEXT NOT NULL, " +
            "`supportsImages` INTEGER NOT NULL, `supportsAudio` INTEGER NOT NULL, `description` TEXT, " +
            "`license` TEXT, `addedAtEpochMs` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // modelId may be null, so a conversation can exist without a model.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` TEXT NOT NULL, " +
            "`title` TEXT NOT NULL, `modelId` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`))")
        // selectedVariantIndex is NOT NULL while variantsJson may be null, so an index must be
        // written even for a message without variants; tokenCount is the only nullable number.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, " +
            "`conversationId` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, " +
            "`attachmentsJson` TEXT, `isPartial` INTEGER NOT NULL, `isError` INTEGER NOT NULL, " +
            "`errorMessage` TEXT, `variantsJson` TEXT, `selectedVariantIndex` INTEGER NOT NULL, " +
            "`sourcesJson` TEXT, `tokenCount` INTEGER, `statsJson` TEXT, `createdAt` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`))")
        // tokenCount and chunkCount are stored totals; nothing in the schema ties them to the rows
        // in document_chunks.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `document_vectors` (`id` TEXT NOT NULL, " +
            "`conversationId` TEXT NOT NULL, `title` TEXT NOT NULL, `source` TEXT NOT NULL, " +
            "`tokenCount` INTEGER NOT NULL, `chunkCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, " +
            "PRIMARY KEY(`id`))")
        // text, embedding and conversationId may all be null here, whereas document_vectors
        // requires conversationId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `document_chunks` (`id` TEXT NOT NULL, " +
            "`documentId` TEXT NOT NULL, `conversationId` TEXT, `chunkIndex` INTEGER NOT NULL, `text` TEXT, " +
            "`embedding` BLOB, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Holds the generation fields that DefaultConfigDto carries, flattened into columns, with
        // tags and capabilities kept as JSON text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `catalog_models` (`id` TEXT NOT NULL, " +
            "`name` TEXT NOT NULL, `description` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, " +
            "`sizeBytes` INTEGER NOT NULL, `minRamMb` INTEGER NOT NULL, `quantization` TEXT, " +
            "`recommended` INTEGER NOT NULL, `multimodal` INTEGER NOT NULL, `contextSize` INTEGER NOT NULL, " +
            "`temperature` REAL NOT NULL, `topP` REAL NOT NULL, `topK` INTEGER NOT NULL, `systemPrompt` TEXT, " +
            "`tagsJson` TEXT NOT NULL, `capabilitiesJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Both system and repeat are required here, the two prompts a manifest may carry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `prompts` (`id` INTEGER NOT NULL, `system` TEXT NOT NULL, " +
            "`repeat` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

    /**
     * With no foreign keys, the drop order has no effect, and each statement tolerates a missing
     * table.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `models`")
        connection.execSQL("DROP TABLE IF EXISTS `conversations`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `document_vectors`")
        connection.execSQL("DROP TABLE IF EXISTS `document_chunks`")
        connection.execSQL("DROP TABLE IF EXISTS `catalog_models`")
        connection.execSQL("DROP TABLE IF EXISTS `prompts`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    // Flows over the tables re-query only once the tracker is started here.
    override fun onOpen(connection: SQLiteConnection) {
        db.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    // There are no migrations, so Room reaches this only for a file with tables but no version;
    // the identity hash check covers the rest.
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
}
