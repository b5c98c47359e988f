package downloads

/** The composition root's names for the download classes (download). */
typealias DownloadNotifier = download.DownloadResultHandler
typealias DownloadStorage = download.DownloadHelper
