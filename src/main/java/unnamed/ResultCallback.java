/*
 * The asynchronous outcome of a secure-storage step: success with a value, or failure. Kotlin
 * also knows it as StorageCallback and PendingResult.
 */
package unnamed;

public interface ResultCallback
{
    void onSuccess(Object result);

    void onFailure(Exception error);
}
