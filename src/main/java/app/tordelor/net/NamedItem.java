/*
 * Abstract base holding a fixed name, returned unchanged by getName.
 */
package app.tordelor.net;

public abstract class NamedItem {
    public final String name;

    public NamedItem(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }
}
