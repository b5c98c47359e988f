package siteconfig

/** The composition root's name for the site's theme, read from the site config reply. */
typealias SiteConfig = app.theme.SiteTheme
