/*
 * DocumentTreeHandler roles that run no Android class.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.*;
import org.junit.Test;

public class DocumentTreeHandlerRolesPlainTest
{
    final DocumentTreeHandlerRolesTest.Rec rec = new DocumentTreeHandlerRolesTest.Rec();

    // Each get() builds a kind-19 instance, slots in order, from freshly provided values
    @Test
    public void getBuildsKind19()
    {
        Executor executor = Runnable::run;
        InstanceProvider[] p = {() -> executor, () -> rec, DocumentTreeHandlerRolesTest.Rec::new};
        var factory = new DocumentTreeHandler(p[0], p[1], p[1], p[2], 0, false);
        var built = (DocumentTreeHandler) factory.get();
        assertEquals(List.of(19, executor, rec, rec), List.of(built.kind, built.first, built.second, built.third));
        assertNotSame(built.fourth, ((DocumentTreeHandler) factory.get()).fourth);
    }

    // Collecting the kind-3 flow yields the instance the provider in first supplies
    @Test
    public void flowSendsProvidedInstance() throws InterruptedException
    {
        var source = new DocumentTreeHandler(() -> "value", rec, rec);
        assertEquals(List.of("value"), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> FlowKt.toList((Flow<Object>) source.fourth, new ArrayList<>(), c)));
    }
}
