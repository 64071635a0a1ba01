/*
 * Thrown when a document tree Uri has no persisted read and write grant.
 */
package unnamed;

public final class UriNotAllowedException extends Exception
{
}
