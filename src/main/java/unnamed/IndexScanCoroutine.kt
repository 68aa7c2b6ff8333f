package unnamed

class IndexScanCoroutine(private val owner: IndexScanner) {
    suspend fun run(scope: YieldScope<Int>) {
        val entries = owner.entries
        // The key runs on across entries, so two 12-int entries give keys 0, 6, 12, 18.
        var key = 0
        for (entry in entries) {
            var i = 0
            // Each record spans six ints; yield the key of every record with a valid offset.
            while (i < entry.size) {
                val value = owner.offsetAt(key)
                if (value != -1) {
                    scope.send(key)
                }
                i += 6
                key += 6
            }
        }
    }
}
