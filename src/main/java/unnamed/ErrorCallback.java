/*
 * Method-call handler of a channel: receives each decoded call and the result to answer through.
 */
package unnamed;

public interface ErrorCallback
{
    void onMethodCall(MethodInvocation call, Callback result);
}
