package unnamed

/** Phase of a reply: Prefill while the prompt is read, Decode while tokens stream, Done at the end. */
enum class EngineLoadState { Idle, Prefill, Decode, Done }
