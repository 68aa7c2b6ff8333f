/*
 * Wires the app's storage, networking, speech, sharing and model services into one Koin module,
 * with each binding a single instance per container. Each entry in androidModule delegates to a
 * private provider function that takes the resolving Scope and the caller's parameters, pulls its
 * collaborators from that scope by type and builds the implementation. The Room database is built
 * once, and every DAO binding is read from it, so all DAOs share one database. Serialization
 * settings come from one Json instance resolved from the container and shared by repositories, the
 * chat store, the import and share services and the HTTP client.
 */
package com.dorlaza.iachat.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dorlaza.iachat.data.db.AppDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.io.File
import unnamed.AnalyticsLogger
import unnamed.AnalyticsPort
import unnamed.ShareArchiveCodec
import unnamed.ShareArchiveWriter
import unnamed.ChatDataSource
import unnamed.ChatEngine
import unnamed.ChatEngineApi
import unnamed.AttachmentStore
import unnamed.ChatStore
import unnamed.ConfigSource
import unnamed.ConversationDao
import unnamed.ConversationExporter
import unnamed.ConversationImporter
import unnamed.ConversationStore
import unnamed.CoroutineContextProvider
import unnamed.CoroutineLogger
import unnamed.DefaultConversationStore
import unnamed.DefaultFileSystemStore
import unnamed.DefaultHistoryRepository
import unnamed.DefaultModelCatalogStore
import unnamed.DefaultModelDownloadService
import unnamed.CatalogRepositoryImpl
import unnamed.DefaultProfileRepository
import unnamed.DocumentVectorStore
import unnamed.DeviceHelper
import unnamed.DocumentIndexer
import unnamed.DocumentIndexerPort
import unnamed.DocumentVectorDao
import unnamed.FileDirProvider
import unnamed.FileProvider
import unnamed.FileSystemStore
import unnamed.HistoryRepository
import unnamed.MessageDao
import unnamed.CatalogDao
import unnamed.PromptsRepository
import unnamed.ModelDao
import unnamed.ModelDownloadService
import unnamed.ModelEntityDao
import unnamed.ModelQuery
import unnamed.ModelOrchestrator
import unnamed.CatalogRepository
import unnamed.ProfileRepository
import unnamed.ProfileStore
import unnamed.PromptDao
import unnamed.ModelOrchestratorImpl
import unnamed.ShareDeps
import unnamed.ShareDepsApi
import unnamed.SpeechController
import unnamed.SpeechPort
import unnamed.SpeechRecognitionHelper
import unnamed.SpeechRecognizerPort

/**
 * The DataStore runs reads and writes on its own IO scope with a SupervisorJob, so one failed
 * child job does not cancel the scope for later operations. Keeping this a single binding matters
 * because DataStore allows only one active instance per file in a process.
 */
private fun provideSettingsDataStore(scope: Scope, params: ParametersHolder): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { provideSettingsFile(scope) }
    )

/**
 * DataStore calls this lazily through produceFile, and dataStoreFile places the preferences file
 * in the datastore directory under the app's files directory.
 */
private fun provideSettingsFile(scope: Scope): File =
    scope.androidContext().dataStoreFile("settings.preferences_pb")

private fun provideFileProvider(scope: Scope, params: ParametersHolder): FileProvider =
    FileDirProvider(
        scope.androidContext()
    )

/**
 * The FileProvider passed here is the same FileDirProvider singleton that ModelOrchestratorImpl
 * and AttachmentStore also receive.
 */
private fun provideHistoryRepository(scope: Scope, params: ParametersHolder): HistoryRepository =
    DefaultHistoryRepository(
        scope.androidContext(),
        scope.get<FileProvider>()
    )

private fun provideConversationStore(scope: Scope, params: ParametersHolder): ConversationStore =
    DefaultConversationStore(
        scope.androidContext()
    )

/**
 * Every DAO provider goes through the one AppDatabase singleton, so the first DAO resolved
 * triggers database construction in provideAppDatabase.
 */
private fun provideModelEntityDao(scope: Scope, params: ParametersHolder): ModelEntityDao =
    scope.get<AppDatabase>().getModelDao()

private fun provideConversationDao(scope: Scope, params: ParametersHolder): ConversationDao =
    scope.get<AppDatabase>().getConversationDao()

private fun provideMessageDao(scope: Scope, params: ParametersHolder): MessageDao =
    scope.get<AppDatabase>().getMessageDao()

private fun provideDocumentVectorDao(scope: Scope, params: ParametersHolder): DocumentVectorDao =
    scope.get<AppDatabase>().getDocumentVectorDao()

private fun provideCatalogDao(scope: Scope, params: ParametersHolder): CatalogDao =
    scope.get<AppDatabase>().getCatalogDao()

private fun providePromptDao(scope: Scope, params: ParametersHolder): PromptDao =
    scope.get<AppDatabase>().getPromptDao()

private fun provideCatalogRepository(scope: Scope, params: ParametersHolder): CatalogRepository =
    CatalogRepositoryImpl(
        scope.get<CatalogDao>(),
        scope.get<Json>()
    )

private fun providePromptsRepository(scope: Scope, params: ParametersHolder): PromptsRepository =
    DefaultModelCatalogStore(
        scope.get<PromptDao>()
    )

private fun provideFileSystemStore(scope: Scope, params: ParametersHolder): FileSystemStore =
    DefaultFileSystemStore(
        scope.androidContext()
    )

/**
 * DocumentVectorStore is built inline and is not registered in the module, so only this indexer
 * holds it; it wraps the shared DocumentVectorDao singleton.
 */
private fun provideDocumentIndexer(scope: Scope, params: ParametersHolder): DocumentIndexerPort =
    DocumentIndexer(
        DocumentVectorStore(scope.get<DocumentVectorDao>()),
        scope.get<FileSystemStore>()
    )

/**
 * ModelQuery gets a callback that maps a file path to a Boolean outcome; because deleteFileSafely
 * turns any exception into false, the callback does not throw back into ModelQuery.
 */
private fun provideModelDao(scope: Scope, params: ParametersHolder): ModelDao {

    return ModelQuery(
        scope.get<ModelEntityDao>(),
        scope.get<Json>()
    ) { path -> deleteFileSafely(path) }

}

private fun provideModelOrchestrator(scope: Scope, params: ParametersHolder): ModelOrchestrator {

    return ModelOrchestratorImpl(
        scope.androidContext(),
        scope.get<FileProvider>(),
        scope.get<Json>()
    )

}

private fun provideChatEngineApi(scope: Scope, params: ParametersHolder): ChatEngineApi {

    return ChatEngine(
        scope.androidContext()
    )

}

/**
 * ChatDataSource is built over both the conversation and message DAOs, and the exporter and
 * importer resolve this same ChatStore, so their reads and writes go through those DAO singletons.
 */
private fun provideChatStore(scope: Scope, params: ParametersHolder): ChatStore {

    return ChatDataSource(
        scope.get<ConversationDao>(),
        scope.get<MessageDao>(),
        scope.get<Json>()
    )

}

private fun provideConfigSource(scope: Scope, params: ParametersHolder): ConfigSource =
    AttachmentStore(
        scope.get<FileProvider>()
    )

private fun provideSpeechPort(scope: Scope, params: ParametersHolder): SpeechPort {

    return SpeechController(
        scope.androidContext()
    )

}

private fun provideSpeechRecognizerPort(scope: Scope, params: ParametersHolder): SpeechRecognizerPort {

    return SpeechRecognitionHelper(
        scope.androidContext()
    )

}

private fun provideAnalyticsPort(scope: Scope, params: ParametersHolder): AnalyticsPort =
    AnalyticsLogger(
        scope.androidContext()
    )

private fun provideCoroutineContextProvider(scope: Scope, params: ParametersHolder): CoroutineContextProvider =
    CoroutineLogger()

private fun provideShareArchiveCodec(scope: Scope, params: ParametersHolder): ShareArchiveCodec =
    ShareArchiveWriter()

/**
 * The exporter and importer share the same ChatStore and ConfigSource singletons, so a
 * conversation written out by one is read back through the same storage by the other.
 */
private fun provideConversationExporter(scope: Scope, params: ParametersHolder): ConversationExporter =
    ConversationExporter(
        scope.get<ChatStore>(),
        scope.get<ConfigSource>()
    )

private fun provideConversationImporter(scope: Scope, params: ParametersHolder): ConversationImporter =
    ConversationImporter(
        scope.get<ChatStore>(),
        scope.get<ConfigSource>(),
        scope.get<Json>(),
        scope.get<ShareArchiveCodec>()
    )

/**
 * ShareDeps receives the same ShareArchiveCodec singleton as ConversationImporter, so both work
 * with one ShareArchiveWriter instance.
 */
private fun provideShareDepsApi(scope: Scope, params: ParametersHolder): ShareDepsApi =
    ShareDeps(
        scope.androidContext(),
        scope.get<Json>(),
        scope.get<ShareArchiveCodec>()
    )

private fun provideDeviceHelper(scope: Scope, params: ParametersHolder): DeviceHelper =
    DeviceHelper(
        scope.androidContext()
    )

private fun provideProfileStore(scope: Scope, params: ParametersHolder): ProfileStore =
    ProfileStore(
        scope.androidContext()
    )

private fun provideProfileRepository(scope: Scope, params: ParametersHolder): ProfileRepository =
    DefaultProfileRepository(
        scope.get<ProfileStore>()
    )

private fun provideModelDownloadService(scope: Scope, params: ParametersHolder): ModelDownloadService {

    return DefaultModelDownloadService(
        scope.androidContext()
    )

}

/**
 * One OkHttp-backed client serves the whole app, and ContentNegotiation uses the container's Json,
 * so bodies are encoded and decoded with the same settings as local storage.
 */
private fun provideHttpClient(scope: Scope, params: ParametersHolder): HttpClient {

    return HttpClient(OkHttp) {
        install(ContentNegotiation) {
            json(scope.get<Json>())
        }
        install(HttpTimeout) {
            configureTimeouts(this)
        }
        install(Logging) {
            configureLogging(this)
        }
    }

}

/**
 * requestTimeoutMillis caps a whole call from sending to the full response at 30 s,
 * connectTimeoutMillis caps opening the connection at 15 s, and socketTimeoutMillis caps the idle
 * gap between data packets at 60 s. Exceeding any one of them fails the call with a timeout
 * exception.
 */
private fun configureTimeouts(config: HttpTimeoutConfig) {

    config.requestTimeoutMillis = 30_000L
    config.connectTimeoutMillis = 15_000L
    config.socketTimeoutMillis = 60_000L

}

/**
 * At INFO the Logging plugin records the method, URL and response status of each call, but not
 * headers or bodies.
 */
private fun configureLogging(config: LoggingConfig) {

    config.level = LogLevel.INFO

}

/**
 * Koin creates each single the first time it is resolved, not when the module loads. The order of
 * these lines therefore does not set construction order, and each provider resolves its
 * dependencies by type when it runs. A dependency cycle between bindings would only show up at
 * that first resolution.
 */
val androidModule = module {

    single<DataStore<Preferences>> { provideSettingsDataStore(this, it) }
    single<FileProvider> { provideFileProvider(this, it) }
    single<HistoryRepository> { provideHistoryRepository(this, it) }
    single<ConversationStore> { provideConversationStore(this, it) }
    single<AppDatabase> { provideAppDatabase(this, it) }
    single<ModelEntityDao> { provideModelEntityDao(this, it) }
    single<ConversationDao> { provideConversationDao(this, it) }
    single<MessageDao> { provideMessageDao(this, it) }
    single<DocumentVectorDao> { provideDocumentVectorDao(this, it) }
    single<CatalogDao> { provideCatalogDao(this, it) }
    single<PromptDao> { providePromptDao(this, it) }
    single<CatalogRepository> { provideCatalogRepository(this, it) }
    single<PromptsRepository> { providePromptsRepository(this, it) }
    single<FileSystemStore> { provideFileSystemStore(this, it) }
    single<DocumentIndexerPort> { provideDocumentIndexer(this, it) }
    single<ModelDao> { provideModelDao(this, it) }
    single<HttpClient> { provideHttpClient(this, it) }
    single<ModelOrchestrator> { provideModelOrchestrator(this, it) }
    single<ChatEngineApi> { provideChatEngineApi(this, it) }
    single<ChatStore> { provideChatStore(this, it) }
    single<ConfigSource> { provideConfigSource(this, it) }
    single<SpeechPort> { provideSpeechPort(this, it) }
    single<SpeechRecognizerPort> { provideSpeechRecognizerPort(this, it) }
    single<AnalyticsPort> { provideAnalyticsPort(this, it) }
    single<CoroutineContextProvider> { provideCoroutineContextProvider(this, it) }
    single<ShareArchiveCodec> { provideShareArchiveCodec(this, it) }
    single<ConversationExporter> { provideConversationExporter(this, it) }
    single<ConversationImporter> { provideConversationImporter(this, it) }
    single<ShareDepsApi> { provideShareDepsApi(this, it) }
    single<DeviceHelper> { provideDeviceHelper(this, it) }
    single<ProfileStore> { provideProfileStore(this, it) }
    single<ProfileRepository> { provideProfileRepository(this, it) }
    single<ModelDownloadService> { provideModelDownloadService(this, it) }
}

private fun provideAppDatabase(scope: Scope, params: ParametersHolder): AppDatabase {
    // The context is taken from the global Koin instance, which must already be started.
    val context = GlobalContext.get().get<Context>()
    // getDatabasePath returns a path under the app's databases directory without creating the
    // file; Room opens or creates it by absolute path. The application context is passed so the
    // database never holds a shorter-lived context.
    val databaseFile = context.getDatabasePath("iachat.db")
    // The bundled SQLite driver ships SQLite inside the app instead of using the device's copy.
    // fallbackToDestructiveMigration(true) makes Room drop all tables and recreate the schema when
    // no migration path exists from the stored version to the current one, so stored rows are lost
    // in that case.
    return Room.databaseBuilder<AppDatabase>(
        context.applicationContext,
        databaseFile.absolutePath
    )
        .setDriver(BundledSQLiteDriver())
        .fallbackToDestructiveMigration(true)

        .build()
}

/**
 * File.delete returns false when the file is missing or cannot be removed, and runCatching maps
 * any thrown exception, such as a SecurityException, to false as well. Callers therefore get a
 * plain success flag in every case.
 */
private fun deleteFileSafely(path: String): Boolean = runCatching { File(path).delete() }
    .getOrDefault(false)
