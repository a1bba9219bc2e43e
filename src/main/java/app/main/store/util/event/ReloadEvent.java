/*
 * Field-less event type; a posted LoginEvent is also an instance of it.
 */
package app.main.store.util.event;

public class ReloadEvent {
}
