/*
 * Encrypts a stored value's bytes with the storage's key.
 */
package unnamed;

public interface ValueCipher
{
    byte[] encrypt(byte[] input) throws Exception;
}
