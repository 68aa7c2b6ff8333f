package unnamed

suspend fun SequenceScope<Any?>.pageSlot(source: PageBuffer, sink: PageSink) {
    val state = source.state
    val slots = state.slots
    var index = state.head
    // Int.MAX_VALUE ends the chain, so a head of Int.MAX_VALUE yields nothing.
    while (index != Int.MAX_VALUE) {
        // The next index in the chain is packed into bits 31..61 of the slot
        val next = (slots[index] shr 31 and 0x7fffffffL).toInt()
        sink.currentSink = index
        yield(source.state.items[index])
        index = next
    }
}
