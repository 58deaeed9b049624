/*
 * Callback interface; implementors receive each AppEvent passed to onEvent.
 */
package unnamed;

public interface EventListener {

    void onEvent(AppEvent event);
}
