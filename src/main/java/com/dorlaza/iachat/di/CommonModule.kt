/*
 * Declares the Koin module for app-wide singletons and screen view models. Each get() is resolved
 * by type when its definition is first requested, so a dependency missing from every loaded module
 * fails only at that point. Some singletons are bound to extra interfaces so that several types
 * share one instance.
 */
package com.dorlaza.iachat.di

import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import com.dorlaza.iachat.ui.settings.SettingsViewModel
import io.ktor.client.HttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.BundledPromptsAsset
import unnamed.CatalogBootstrap
import unnamed.ChatIdGenerator
import unnamed.ChatRepository
import unnamed.ShareHandler
import unnamed.ModelManifestFetcher
import unnamed.PromptSeeder
import unnamed.PromptsFetcher
import unnamed.ReportSender
import unnamed.SettingsRepository
import unnamed.SettingsRepositoryHolder
import unnamed.buildJsonFormat
import unnamed.SettingsSource

val commonModule = module {

    // Every get() that asks for this type receives this one configured instance. ignoreUnknownKeys
    // skips fields the target class lacks, and isLenient accepts relaxed JSON input.
    single {
        buildJsonFormat {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    // The two bind calls make lookups of SettingsRepositoryHolder and SettingsSource return this
    // same repository, so settings are never split across separate copies.
    single<SettingsRepository> {
        SettingsRepository(
            dataStore = get()
        )
    } bind SettingsRepositoryHolder::class bind SettingsSource::class

    // Resolving the client still forces its singleton to be built before the generator, and
    // creating the generator fails if no HttpClient definition is loaded.
    single {
        // The client is resolved but not handed to the generator.
        get<HttpClient>()
        ChatIdGenerator()
    }

    // Binding PromptSeeder means prompt seeding goes through this same repository instance.
    single<ChatRepository> {
        ChatRepository(
            conversationDao = get(),
            messageDao = get(),
            json = get()
        )
    } bind PromptSeeder::class

    // singleOf calls the constructor and resolves each parameter by type, so adding a constructor
    // parameter needs a matching definition somewhere.
    singleOf(::ModelManifestFetcher)

    singleOf(::ReportSender)

    singleOf(::BundledPromptsAsset)

    singleOf(::PromptsFetcher)

    singleOf(::CatalogBootstrap)

    single { ShareHandler() }

    // Each viewModel definition builds a new instance for each ViewModel owner rather than a
    // shared singleton, and its named arguments are resolved by type from the loaded modules.
    viewModel {
        SettingsViewModel(
            repo = get(),
            analytics = get(),
            storage = get()
        )
    }
    viewModel {
        ModelsViewModel(
            repo = get(),
            importer = get(),
            sharer = get(),
            storage = get(),
            settings = get(),
            manifestApi = get(),
            orchestrator = get(),
            engine = get(),
            analytics = get(),
            crash = get()
        )
    }
    viewModel {
        ChatViewModel(
            chatRepo = get(),
            modelRepo = get(),
            settings = get(),
            engine = get(),
            attachments = get(),
            audio = get(),
            vectors = get(),
            chatExporter = get(),
            chatShareService = get(),
            chatImporter = get(),
            chatImportSource = get(),
            pendingChatImports = get(),
            promptsProvider = get(),
            analytics = get(),
            crash = get(),
            reportApi = get()
        )
    }
    viewModel {
        ModelCatalogViewModel(
            catalogRepo = get(),
            remoteApi = get(),
            orchestrator = get(),
            modelRepo = get(),
            settings = get(),
            analytics = get()
        )
    }
    viewModel {
        ModelConfigViewModel(
            repo = get(),
            engine = get(),
            analytics = get(),
            crash = get()
        )
    }
}
