/*
 * The optional logger of the native library loader; holding one turns its logging on.
 */
package unnamed;

public interface LibraryLogger
{
}
