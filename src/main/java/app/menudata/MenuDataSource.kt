/*
 * Loads the menu data in one suspending call; the result may be null.
 */
package app.menudata

/** A source of the menu data, loaded on demand (app.dependencies.MenuDataProvider calls it). */
interface MenuDataSource {
    suspend fun load(): Any?
}
