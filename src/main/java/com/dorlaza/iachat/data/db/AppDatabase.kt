package com.dorlaza.iachat.data.db

import unnamed.ConversationDao
import unnamed.DocumentVectorDao
import unnamed.MessageDao
import unnamed.CatalogDao
import unnamed.ModelEntityDao
import unnamed.PromptDao
import unnamed.d85

/**
 * getCatalogDao returns the catalog_models DAO; AppDatabase_Impl serves it from the lazy slot
 * with index 0.
 */
abstract class AppDatabase : d85() {
    abstract fun getModelDao(): ModelEntityDao
    abstract fun getConversationDao(): ConversationDao
    abstract fun getMessageDao(): MessageDao
    abstract fun getDocumentVectorDao(): DocumentVectorDao
    abstract fun getCatalogDao(): CatalogDao
    abstract fun getPromptDao(): PromptDao
}
