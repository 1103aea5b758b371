/*
 * Routes one accepted value to one of eight handlers, chosen by the kind fixed at construction.
 * Each handler casts target to its own receiver type. Kind 0 turns recording events into progress,
 * error or stop results for NativeCameraPlugin. It either answers the plugin's pending result once
 * or posts an event map through the plugin's main handler. The other kinds store the value in a
 * field, post updates for each map entry, clear an encoder session's surface, or hand the value on
 * to another object.
 */
package image.jpeg;

import B.i_2;

import G.m_2;

import P.r_2;

import R3.p;

import T4.w_2;

import W.l_2;
import W.o_2;

import android.net.Uri;
import android.os.Handler;

import b4.k_2;

import g0.G_2;
import g0.T_2;
import g0.V_2;
import g0.Z_2;
import g0.a0_2;
import g0.b0_2;
import g0.v_2;

import h4.r0_2;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import r.B_2;

import y2.j_2;

public final /* synthetic */ class ConsumerDispatcher implements G0.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ConsumerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object receiver = this.target;
        // Each case casts target and obj to its own types, so a kind paired with the wrong target
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                NativeCameraPlugin nativeCameraPlugin = (NativeCameraPlugin) receiver;
                Handler handler = nativeCameraPlugin.mainHandler;
                a0_2 event = (a0_2) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                if (event instanceof Z_2) {
                    // Nanoseconds to milliseconds.
                    long progressMs = ((Z_2) event).b.a / 1000000;
                    handler.post(new i_2(7, nativeCameraPlugin, MapsKt.mapOf(new Pair[]{new Pair("type", "progress"), new Pair("durationMs", Long.valueOf(progressMs))})));
                } else if (event instanceof V_2) {
                    V_2 finalizeEvent = (V_2) event;
                    int errorCode = finalizeEvent.c;
                    // Same nanosecond-to-millisecond division as the progress branch; for example
                    // 2,500,000,000 ns gives 2500 ms, with the remainder truncated.
                    long durationMs = finalizeEvent.b.a / 1000000;
                    // The pending result is taken and cleared, along with the recording, before
                    // any reply. A second finalize event therefore finds null and posts an event
                    // map instead of answering the same result twice.
                    k_2 result = nativeCameraPlugin.pendingResult;
                    nativeCameraPlugin.pendingResult = null;
                    nativeCameraPlugin.recording = null;
                    // A nonzero code fails the waiting result with RECORD_ERROR, or posts an error
                    // event when nothing is waiting. Zero answers with the recording path and
                    // duration, or posts a stopped event.
                    if (errorCode != 0) {
                        if (result != null) {
                            result.a("RECORD_ERROR", "录制失败 code=" + errorCode, null);
                        } else {
                            handler.post(new i_2(7, nativeCameraPlugin, MapsKt.mapOf(new Pair[]{new Pair("type", "error"), new Pair("message", B_2.c(errorCode, "录制失败 code="))})));
                        }
                    } else if (result != null) {
                        result.d(MapsKt.mapOf(new Pair[]{new Pair("path", nativeCameraPlugin.recordingPath), new Pair("durationMs", Long.valueOf(durationMs))}));
                    } else {
                        handler.post(new i_2(7, nativeCameraPlugin, MapsKt.mapOf(new Pair[]{new Pair("type", "stopped"), new Pair("durationMs", Long.valueOf(durationMs))})));
                    }
                }
                return;
            case 1:
                ((p) receiver).setWindowInfoListenerDisplayFeatures((j_2) obj);
                return;
            case 2:
                Map map = (Map) receiver;
                m_2 info = (m_2) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The entry key's g flag flips the sign before normalizing. For example,
                    // info.b 90 and f 30 give 60, or -60 when g is set.
                    int delta = info.b - ((Y.b_2) entry.getKey()).f;
                    if (((Y.b_2) entry.getKey()).g) {
                        delta = -delta;
                    }
                    int normalized = r_2.l(delta);
                    o_2 value = (o_2) entry.getValue();
                    value.getClass();
                    // One task is handed on per map entry, each carrying that entry's value and
                    // its own normalized delta.
                    C.k_2.E(new l_2(value, normalized, -1));
                }
                return;
            case 3:
                ((G_2) receiver).K = (Uri) obj;
                return;
            case 4:
                b0_2 spec = (b0_2) obj;
                spec.getClass();
                v_2 qualitySelector = (v_2) receiver;
                Intrinsics.checkNotNullParameter(qualitySelector, "qualitySelector");
                spec.a = qualitySelector;
                return;
            case 5:
                T_2 session = (T_2) receiver;
                m5.g_2.f("VideoEncoderSession", "Surface can be closed: " + ((G.l_2) obj).b);
                // The session's surface field is cleared before the two follow-up calls run.
                session.e = null;
                session.k.a(session.d);
                session.a();
                return;
            case 6:
                r0_2 recordingRecord = (r0_2) receiver;
                a0_2 recordEvent = (a0_2) obj;
                recordingRecord.a.a_4.k(new h4.a_2(3, recordingRecord, recordEvent));
                return;
            default:
                ((w_2) receiver).g((j_2) obj);
                return;
        }
    }
}
