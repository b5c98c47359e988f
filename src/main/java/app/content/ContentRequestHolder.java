/*
 * Base for content requests that pairs a target RenviTro with the NavigationAction to apply; both
 * are fixed when the object is built.
 */
package app.content;

import renvitro.RenviTro;

public abstract class ContentRequestHolder {
    public final NavigationAction action;
    public final RenviTro handler;


    public NavigationAction getAction() {
        return this.action;
    }
    public RenviTro getHandler() {
        return this.handler;
    }


    public ContentRequestHolder(RenviTro handler, NavigationAction action) {
        super();
        this.handler = handler;
        this.action = action;
    }

    /**
     * The URL the request is for.
     */
    public RenviTro target() {
        // Goes through getHandler, so a subclass that overrides getHandler also changes what
        // target returns.
        return getHandler();
    }
}
