package app.shop.core.util.event;

public class AvatarUpdateEvent {
}
