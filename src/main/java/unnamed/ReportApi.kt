package unnamed

/** The chat view model's report API: the report sender. */
typealias ReportApi = ReportSender
