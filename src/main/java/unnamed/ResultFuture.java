/*
 * A future that callbacks can be attached to (FutureUtils.addCallback); the base of the other
 * futures here.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object>
{
}
