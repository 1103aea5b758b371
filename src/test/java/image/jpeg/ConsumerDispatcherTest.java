/*
 * Checks, one kind at a time, that ConsumerDispatcher.accept puts its value on the target it was
 * built with. The value arrives either directly or through a task posted to the main looper or
 * handed to an executor.
 */
package image.jpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import G.l_2;
import G.m_2;

import R3.p;

import T4.w_2;

import W.o_2;

import Y.b_2;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import g0.G_2;
import g0.T_2;
import g0.b0_2;
import g0.v_2;

import h4.r0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y2.j_2;

@RunWith(RobolectricTestRunner.class)
public class ConsumerDispatcherTest {
    @Test
    public void kind1GivesTheViewTheDisplayFeatures() {
        // R3.p is a stub view that keeps the info its setter gets.
        p view = new p();
        j_2 info = new j_2();
        new ConsumerDispatcher(1, view).accept(info);
        assertSame(info, view.windowLayoutInfo);
    }

    @Test
    public void kind2TurnsEachEdgeByItsOutputsRotationOnTheMainThread() {
        o_2 mirrored = new o_2();
        o_2 plain = new o_2();
        // Edge rotation 90 with an output of 270 that is mirrored must give 180; edge 0 with a
        // plain output of 90 must give 270.
        new ConsumerDispatcher(2, Map.of(new b_2(270, true), mirrored)).accept(new m_2(90));
        new ConsumerDispatcher(2, Map.of(new b_2(90, false), plain)).accept(new m_2(0));
        // Still 0 before the looper runs: the update is posted, not applied in accept.
        assertEquals(0, mirrored.rotationDegrees);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(180, mirrored.rotationDegrees);
        assertEquals(270, plain.rotationDegrees);
    }

    @Test
    public void kind3KeepsTheRecordersUri() {
        G_2 recorder = new G_2();
        Uri uri = Uri.parse("file:///video.mp4");
        new ConsumerDispatcher(3, recorder).accept(uri);
        assertSame(uri, recorder.K);
    }

    @Test
    public void kind4SetsTheQualitySelectorAndRejectsNull() {
        v_2 selector = new v_2();
        b0_2 spec = new b0_2();
        new ConsumerDispatcher(4, selector).accept(spec);
        assertSame(selector, spec.a);
        // With a null target the call must throw rather than do nothing.
        assertThrows(NullPointerException.class, () -> new ConsumerDispatcher(4, null).accept(new b0_2()));
    }

    @Test
    public void kind5ClosesTheEncoderSession() {
        Object encoder = new Object();
        T_2 session = new T_2(encoder, new Surface(new SurfaceTexture(0)));
        // The surface result here holds no surface; closing must still clear e, complete k with
        // the encoder and mark the session terminated.
        new ConsumerDispatcher(5, session).accept(new l_2(null));
        assertNull(session.e);
        assertSame(encoder, session.k.value);
        assertTrue(session.terminated);
    }

    @Test
    public void kind6HandsTheEventToTheListenerOnItsExecutor() {
        List<Runnable> executor = new ArrayList<>();
        List<Object> events = new ArrayList<>();
        // A Z_2 with zero stats; only its identity is checked.
        g0.Z_2 event = new g0.Z_2(new g0.RecordingStats(0));
        new ConsumerDispatcher(6, new r0_2(executor::add, events::add)).accept(event);
        // The event waits in the executor's queue until its task runs.
        assertTrue(events.isEmpty());

        executor.get(0).run();
        assertEquals(List.of(event), events);
    }

    @Test
    public void otherKindsGiveTheListenerTheLayoutInfo() {
        w_2 listener = new w_2();
        j_2 info = new j_2();
        new ConsumerDispatcher(7, listener).accept(info);
        assertSame(info, listener.layoutInfo);
    }
}
