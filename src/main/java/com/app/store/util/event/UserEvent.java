/*
 * An empty marker type: its instances carry no data, only their class.
 */
package com.app.store.util.event;

public class UserEvent {
}
