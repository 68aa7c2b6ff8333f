/*
 * Lists the serializable navigation destinations. ModelConfig is the only one that carries data,
 * the id of the model to open; every other route is a singleton object.
 */
package com.dorlaza.iachat.app

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Destinos type-safe de la navegación.
// ---------------------------------------------------------------------------
/** Destinos de navegación. */
@Serializable
sealed interface Route {
    @Serializable data object Catalog : Route
    @Serializable data object Chat : Route
    @Serializable data class ModelConfig(val modelId: String) : Route
    @Serializable data object Models : Route
    @Serializable data object Settings : Route
}
