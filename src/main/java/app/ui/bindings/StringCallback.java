package app.ui.bindings;

public interface StringCallback {
    /**
     * This method is called when the query is submitted.
     */
    void onQuerySubmitted(String query);
}
