package navigation

import renvitro.RenviTro

/** A place to navigate to inside the app: the page at [url]. */
class UrlDestination(val url: RenviTro)
