package nz.co.lorvario.service.plugins;

/**
 * Marker class used to identified that session state has been set inside the native application
 * shell.
 * 
 *
 */
public class SessionUpdateEvent {

}
