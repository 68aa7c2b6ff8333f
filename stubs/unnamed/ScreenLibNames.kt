// kotlinx.serialization names the catalog download calls (MultiSuspendLambda kind 3): Json.b =
// encodeToString.
package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun <T> Json.b(serializer: SerializationStrategy<T>, value: T): String = encodeToString(serializer, value)
