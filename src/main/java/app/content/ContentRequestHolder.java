package app.content;

import url.ContentUrl;

/**
 * Base for requests that pair a content URL with the navigation action to take.
 */
public abstract class ContentRequestHolder {
    public final NavigationAction action;
    public final ContentUrl handler;


    public NavigationAction getAction() {
        return this.action;
    }
    public ContentUrl getHandler() {
        return this.handler;
    }


    public ContentRequestHolder(ContentUrl handler, NavigationAction action) {
        super();
        this.handler = handler;
        this.action = action;
    }

}
