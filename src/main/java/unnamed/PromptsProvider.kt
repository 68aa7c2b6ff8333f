package unnamed

/** The chat's prompts source: ChatViewModel holds the PromptsFetcher under this name. */
typealias PromptsProvider = PromptsFetcher
