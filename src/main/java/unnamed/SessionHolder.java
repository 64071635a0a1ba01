/*
 * Gives access to the VideoRecorder whose encoder session is rebuilt for a surface request.
 */
package unnamed;

public class SessionHolder
{
    public VideoRecorder recorder;
}
