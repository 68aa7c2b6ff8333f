package com.dorlaza.iachat.ui.catalog

import unnamed.Analytics
import unnamed.CatalogDaoImpl
import unnamed.CatalogInputState
import unnamed.CatalogRepository
import unnamed.CatalogRepositoryImpl
import unnamed.CatalogUiStateCombiner
import unnamed.ModelCatalogUiState
import unnamed.ModelOrchestrator
import unnamed.ModelOrchestratorImpl
import unnamed.ModelRepository
import unnamed.ModelRepositoryImpl
import unnamed.RemoteApi
import unnamed.SettingsRepository
import unnamed.bs2
import unnamed.d12
import unnamed.hw5
import unnamed.hy4
import unnamed.in6
import unnamed.k00
import unnamed.k6
import unnamed.ln6
import unnamed.ps3
import unnamed.r22
import unnamed.sp1
import unnamed.xv5
import unnamed.yc

class ModelCatalogViewModel(
    val catalogRepo: CatalogRepository,
    val remoteApi: RemoteApi,
    val orchestrator: ModelOrchestrator,
    modelRepo: ModelRepository,
    val settings: SettingsRepository,
    val analytics: Analytics,
) : in6() {

    /**
     * Starts from an empty string, null and false, and is the only source here owned by this class
     * rather than read from a repository.
     */
    val _catalogState: hw5 = ps3.a(CatalogInputState("", null, false))

    val catalogUiState: hy4

    init {
        // The constructor only accepts the Impl classes: any other CatalogRepository,
        // ModelRepository or ModelOrchestrator makes these casts throw ClassCastException.
        val repoImpl = catalogRepo as CatalogRepositoryImpl
        // Flow over the catalog_models table
        val catalogRows: r22 = k6.r(
            (repoImpl.dao as CatalogDaoImpl).db,
            false,
            arrayOf("catalog_models"),
            k00(9.toByte()),
        )
        val cachedCatalog = yc(catalogRows, repoImpl, 1.toByte())
        val localModels = (modelRepo as ModelRepositoryImpl).modelsFlow()
        val rotationStatus: d12 = (orchestrator as ModelOrchestratorImpl).statusFlow()
        val combiner = CatalogUiStateCombiner(this, null)
        // The combiner gets the sources in this order, so reordering the array changes which value
        // lands in which argument.
        val sources = arrayOf<d12>(cachedCatalog, localModels, rotationStatus, _catalogState)
        catalogUiState = bs2.T(
            yc(sources, combiner, 8.toByte()),
            ln6.a(this),
            xv5(5000L, Long.MAX_VALUE),
            ModelCatalogUiState(sp1.b, 0, "", false, null),
        )
    }
}
