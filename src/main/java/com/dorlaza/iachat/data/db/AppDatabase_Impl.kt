/*
 * Implements AppDatabase by serving each of its six DAOs from its own lazy slot, built from this
 * database and a distinct index from 0 to 5. The other overrides return fixed values: an empty
 * list, an empty set, a ts2 over seven table names, an AppDatabaseOpenDelegate wrapping this
 * instance, and a map of the DAO classes.
 */
package com.dorlaza.iachat.data.db

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.AppDatabaseOpenDelegate
import unnamed.ConversationDao
import unnamed.DocumentVectorDao
import unnamed.LazyInitializer
import unnamed.MessageDao
import unnamed.CatalogDao
import unnamed.ModelEntityDao
import unnamed.PromptDao
import unnamed.ts2
import androidx.room.RoomOpenDelegate

class AppDatabase_Impl : AppDatabase() {

    // Each DAO is created on first access
    private val catalogDaoLazy = lazy(LazyInitializer(this, 0))
    /**
     * Kotlin lazy runs its initializer at most once in its default synchronized mode, so
     * concurrent first calls share one DAO.
     */
    private val conversationDaoLazy = lazy(LazyInitializer(this, 1))
    private val documentVectorDaoLazy = lazy(LazyInitializer(this, 2))
    private val messageDaoLazy = lazy(LazyInitializer(this, 3))
    private val modelDaoLazy = lazy(LazyInitializer(this, 4))
    private val promptDaoLazy = lazy(LazyInitializer(this, 5))

    /**
     * Ignores the passed map and returns a new empty list on every call.
     */
    override fun c(map: LinkedHashMap<KClass<out Any>, Any?>): List<Any> = ArrayList()

    /**
     * The table list includes document_chunks, which has no DAO getter here.
     */
    override fun d(): ts2 = ts2(this, LinkedHashMap<String, String>(), LinkedHashMap<String, Set<String>>(),
        "models", "conversations", "messages", "document_vectors", "document_chunks", "catalog_models", "prompts")

    override fun e(): RoomOpenDelegate = AppDatabaseOpenDelegate(this)

    override fun h(): Set<KClass<*>> = LinkedHashSet()

    /**
     * Builds a new map on each call, pairing each of the six DAO classes with an empty list.
     */
    override fun i(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[CatalogDao::class] = emptyList()
        map[ConversationDao::class] = emptyList()
        map[DocumentVectorDao::class] = emptyList()
        map[MessageDao::class] = emptyList()
        map[ModelEntityDao::class] = emptyList()
        map[PromptDao::class] = emptyList()
        return map
    }

    /**
     * The cast throws ClassCastException if a slot's initializer yields another type.
     */
    override fun getModelDao(): ModelEntityDao = modelDaoLazy.value as ModelEntityDao
    override fun getConversationDao(): ConversationDao = conversationDaoLazy.value as ConversationDao
    override fun getMessageDao(): MessageDao = messageDaoLazy.value as MessageDao
    override fun getDocumentVectorDao(): DocumentVectorDao = documentVectorDaoLazy.value as DocumentVectorDao
    override fun getCatalogDao(): CatalogDao = catalogDaoLazy.value as CatalogDao
    override fun getPromptDao(): PromptDao = promptDaoLazy.value as PromptDao
}
