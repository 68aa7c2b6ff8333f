package unnamed

// The Models screen's name for the remote model manifest client.
typealias ManifestApi = ModelManifestFetcher
