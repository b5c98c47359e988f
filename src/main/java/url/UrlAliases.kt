package url

/** The proximity plugin's name for a link made from the app's url providers. */
typealias KgoUrl = renvitro.RenviTroImpl
