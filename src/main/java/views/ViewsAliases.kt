package views

/** The composition root's name for the snackbar helper that keeps messages above the bottom navigation. */
typealias BottomNavigationProvider = app.snackbar.dismiss.TransientMessageHelper
