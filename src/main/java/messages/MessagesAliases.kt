package messages

/** The composition root's name for the snackbar message helper. */
typealias MessageDisplayer = app.snackbar.dismiss.TransientMessageHelper
