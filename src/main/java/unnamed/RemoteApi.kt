package unnamed

/** The catalog view model's remote API: the manifest fetcher. */
typealias RemoteApi = ModelManifestFetcher
