/*
 * Factory of camera capture sessions.
 */
package unnamed;

public interface SessionFactory
{
}
