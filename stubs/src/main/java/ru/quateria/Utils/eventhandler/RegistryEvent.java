// Stand-in for the maker's Utils @RegistryEvent, which marks an event-handling class.
package ru.quateria.Utils.eventhandler;

public @interface RegistryEvent {
}
