package unnamed

/** One earlier message replayed into the engine. */
data class HistoryTurn(val text: String, val isUser: Boolean)
