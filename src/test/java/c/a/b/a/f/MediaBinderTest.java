/*
 * Exercises the Binder plumbing of IMediaControllerCallback.Stub and of IMediaSession's Proxy
 * under Robolectric, all inside one process. For the callback side, send writes an interface token
 * and the arguments into a Parcel, rewinds it and calls the stub's onTransact directly. Recorder
 * turns each dispatched call into a "name:argument" string, so one list shows both which method a
 * code reached and what was unmarshalled. For the session side, Session plays the remote Binder:
 * it checks the token, records the argument the Proxy wrote, and writes the reply or an exception
 * that the Proxy reads back.
 */
package c.a.b.a.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaBinderTest {
    /**
     * Interface descriptors: the callback stub accepts only CALLBACK as the token and Session
     * enforces SESSION, so pairing a stub with the wrong one raises SecurityException.
     */
    private static final String CALLBACK = "android.support.v4.media.session.IMediaControllerCallback";
    private static final String SESSION = "android.support.v4.media.session.IMediaSession";

    /** Records each callback as "name:argument". */
    static class Recorder extends IMediaControllerCallback.Stub {
        final List<String> calls = new ArrayList<>();

        /**
         * Reading the "n" entry proves the Bundle arrived with its contents; a null Bundle prints
         * "null".
         */
        public void onEvent(String event, Bundle extras) { calls.add("onEvent:" + event + "," + (extras == null ? null : extras.getInt("n"))); }
        public void onPlaybackStateChanged(PlaybackStateCompat state) { calls.add("onPlaybackStateChanged:" + (state == null ? null : state.getState())); }
        /**
         * Dereferences metadata without a null check, so code 4 is sent here only with a present
         * MediaMetadataCompat.
         */
        public void onMetadataChanged(MediaMetadataCompat metadata) { calls.add("onMetadataChanged:" + metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)); }
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) { calls.add("onQueueChanged:" + queue); }
        public void onQueueTitleChanged(CharSequence title) { calls.add("onQueueTitleChanged:" + title); }
        public void onExtrasChanged(Bundle extras) { calls.add("onExtrasChanged:" + extras); }
        /**
         * Records currentVolume only; ParcelableVolumeInfo(1, 3, 2, 10, 4) sent with code 8 is
         * expected to show 4.
         */
        public void onVolumeInfoChanged(ParcelableVolumeInfo info) { calls.add("onVolumeInfoChanged:" + (info == null ? null : info.currentVolume)); }
        public void onSessionDestroyed() { calls.add("onSessionDestroyed"); }
        public void onRepeatModeChanged(int repeatMode) { calls.add("onRepeatModeChanged:" + repeatMode); }
        public void onCaptioningEnabledChanged(boolean enabled) { calls.add("onCaptioningEnabledChanged:" + enabled); }
        /**
         * The boolean is read from an int, so code 10's 5 arrives as true, since any non-zero
         * value counts.
         */
        public void onShuffleModeChangedRemoved(boolean enabled) { calls.add("onShuffleModeChangedRemoved:" + enabled); }
        public void onShuffleModeChanged(int value) { calls.add("onShuffleModeChanged:" + value); }
        public void onSessionReady() { calls.add("onSessionReady"); }
    }

    /**
     * Writes the token before the arguments because the stub checks it first. The rewind to
     * position 0 is needed because writing leaves the position at the end, where the stub would
     * read nothing. The reply Parcel is not inspected, and the returned value is onTransact's
     * handled flag.
     */
    private static boolean send(Recorder stub, int code, String token, Consumer<Parcel> args) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        args.accept(data);
        data.setDataPosition(0);
        return stub.onTransact(code, data, Parcel.obtain(), 0);
    }

    /**
     * Prefixes a Parcelable with the int 1 that the stub reads as "present"; writing 0 instead
     * makes the stub pass null, as code 7 shows.
     */
    private static void flagged(Parcel p, android.os.Parcelable value) {
        p.writeInt(1);
        value.writeToParcel(p, 0);
    }

    @Test
    public void everyTransactionCodeReachesItsMethodWithItsArguments() throws Exception {
        Recorder stub = new Recorder();
        Bundle bundle = new Bundle();
        bundle.putInt("n", 7);
        // Codes follow the order of the expected list: 1 onEvent, 2 onSessionDestroyed, 3 playback
        // state and so on to 13 onSessionReady, with 10 going to the removed-shuffle method and 11
        // to captioning.
        send(stub, 1, CALLBACK, p -> { p.writeString("ev"); flagged(p, bundle); });
        send(stub, 2, CALLBACK, p -> { });
        // STATE_PLAYING is recorded as its numeric value, 3.
        send(stub, 3, CALLBACK, p -> flagged(p, new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build()));
        send(stub, 4, CALLBACK, p -> flagged(p, new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "song").build()));
        // A list length of -1 in place of a queue is read as a null list, so onQueueChanged
        // receives null.
        send(stub, 5, CALLBACK, p -> p.writeInt(-1));
        // The presence flag 1 comes before the CharSequence written by TextUtils, the same layout
        // that flagged uses for Parcelables.
        send(stub, 6, CALLBACK, p -> { p.writeInt(1); android.text.TextUtils.writeToParcel("title", p, 0); });
        // Flag 0 means absent, so onExtrasChanged gets null.
        send(stub, 7, CALLBACK, p -> p.writeInt(0));
        send(stub, 8, CALLBACK, p -> flagged(p, new ParcelableVolumeInfo(1, 3, 2, 10, 4)));
        send(stub, 9, CALLBACK, p -> p.writeInt(2));
        send(stub, 10, CALLBACK, p -> p.writeInt(5));
        send(stub, 11, CALLBACK, p -> p.writeInt(0));
        // A negative mode is passed through unchanged; nothing range-checks it.
        send(stub, 12, CALLBACK, p -> p.writeInt(-3));
        // Only the last send's result is checked; true means the stub handled the code.
        assertTrue(send(stub, 13, CALLBACK, p -> { }));
        assertEquals(List.of("onEvent:ev,7", "onSessionDestroyed", "onPlaybackStateChanged:3", "onMetadataChanged:song", "onQueueChanged:null", "onQueueTitleChanged:title", "onExtrasChanged:null", "onVolumeInfoChanged:4",
                "onRepeatModeChanged:2", "onShuffleModeChangedRemoved:true", "onCaptioningEnabledChanged:false", "onShuffleModeChanged:-3", "onSessionReady"), stub.calls);
    }

    @Test
    public void wrongTokenIsRefusedAndOtherCodesGoToBinder() throws Exception {
        Recorder stub = new Recorder();
        // The right code with the session's token is refused with SecurityException before any
        // argument is read, so nothing is recorded.
        assertThrows(SecurityException.class, () -> send(stub, 9, SESSION, p -> p.writeInt(1)));
        // An unknown code falls through to Binder's default handling, which answers false.
        assertFalse(send(stub, 99, CALLBACK, p -> { }));
        assertTrue(stub.calls.isEmpty());
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION needs no token in data; the stub answers it by writing its own
        // descriptor into the reply.
        stub.onTransact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        reply.setDataPosition(0);
        assertEquals(CALLBACK, reply.readString());
    }

    /** A remote session: records what arrives and answers as the code expects. */
    static class Session extends Binder {
        /**
         * got holds each argument in arrival order; failure, once set, makes every later call
         * answer with that exception instead of a normal reply.
         */
        final List<Object> got = new ArrayList<>();
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException unless the Proxy wrote SESSION first, so a Proxy that used
            // another token would fail every call here.
            data.enforceInterface(SESSION);
            if (code == 2) {
                // Code 2 carries a presence flag and then a KeyEvent; only the event's key code,
                // or null, is kept.
                got.add(data.readInt() != 0 ? KeyEvent.CREATOR.createFromParcel(data).getKeyCode() : null);
            } else {
                // Every other code is taken to carry one Binder, as registerCallbackListener
                // sends.
                got.add(data.readStrongBinder());
            }
            // The argument is recorded before the failure is written, so a failing call still
            // appears in got.
            if (failure != null) {
                reply.writeException(failure);
                return true;
            }
            reply.writeNoException();
            // Only code 2 has a result: the int 1, which the Proxy turns into true.
            if (code == 2) reply.writeInt(1);
            return true;
        }
    }

    @Test
    public void clientIsNullLocalOrAProxyThatMarshalsItsCalls() throws Exception {
        // asInterface maps a null Binder to a null client.
        assertNull(IMediaSession.Stub.asInterface(null));
        Binder local = new Binder();
        // An empty subclass of Proxy, attached as the local interface of a plain Binder, lets
        // asInterface find it by descriptor and return it as it is, with no Proxy wrapped around
        // it.
        IMediaSession localSession = new IMediaSession.Stub.Proxy(local) {
        };
        local.attachInterface(localSession, SESSION);
        assertSame(localSession, IMediaSession.Stub.asInterface(local));

        Session remote = new Session();
        // Session attaches no local interface, so asInterface must wrap it in a Proxy, whose calls
        // then go through Session.onTransact.
        IMediaSession proxy = IMediaSession.Stub.asInterface(remote);
        assertTrue(proxy instanceof IMediaSession.Stub.Proxy);
        assertTrue(proxy.sendMediaButton(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
        // A null KeyEvent is sent as flag 0 and recorded as null.
        proxy.sendMediaButton(null);
        Recorder callback = new Recorder();
        proxy.registerCallbackListener(callback);
        proxy.registerCallbackListener(null);
        // The test expects readStrongBinder to give back the Recorder itself, since both ends live
        // in this process, and null for the null listener.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_MEDIA_PLAY, null, callback, null), remote.got);

        remote.failure = new IllegalStateException("remote");
        // The exception that Session writes is rethrown by the Proxy with its type kept.
        assertThrows(IllegalStateException.class, () -> proxy.sendMediaButton(null));
    }
}
