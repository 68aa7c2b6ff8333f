/*
 * Declares constructor-only classes for profile, history, conversation and device helpers, each
 * just keeping the Context or collaborator it is given, plus aliases that name three of them.
 */
package unnamed

import android.content.Context

// Bound by the DI module; nothing in the app reads these yet.
typealias ProfileRepository = DefaultProfileRepository
typealias HistoryRepository = DefaultHistoryRepository
typealias ConversationStore = DefaultConversationStore

class ProfileStore(private val context: Context)

class DefaultProfileRepository(private val store: ProfileStore)

class DefaultHistoryRepository(private val context: Context, private val files: FileProvider)

class DefaultConversationStore(private val context: Context)

class DeviceHelper(private val context: Context)
